/*
 * Defers a handler call together with its parameters.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class ResponseRunnable implements Runnable {
  private final ResponseHolder holder;
  private final GmsgHandler callback;
  private final Map params;

  ResponseRunnable(ResponseHolder holder, GmsgHandler callback, Map params) {
    this.holder = holder;
    this.callback = callback;
    this.params = params;
  }

  @Override
  public final void run() {
    // The response is read from the holder when the task runs, not when it is constructed.
    this.callback.handle(this.holder.getResponse(), this.params);
  }
}
