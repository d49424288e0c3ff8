/*
 * Abstract starter of a task whose completion is reported as a Void future.
 */
package video.videoeditor.slideshow.withmusicvideo;

@SdkComponent
public abstract class TaskFactory {
  public abstract ListenableFuture<Void> startTask();
}
