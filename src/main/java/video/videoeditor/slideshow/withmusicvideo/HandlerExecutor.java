package video.videoeditor.slideshow.withmusicvideo;

import android.os.Handler;

import java.util.concurrent.Executor;

/** An {@link Executor} that posts {@link Runnable} tasks to the given {@link Handler}. */
final class HandlerExecutor implements Executor {
  private final Handler handler;

  HandlerExecutor(ExecutorResponseDelivery owner, Handler handler) {
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable command) {
    // Queues the command on the handler's thread; post's result is ignored, so a rejected command
    // is dropped.
    handler.post(command);
  }
}
