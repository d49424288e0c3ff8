/*
 * Forwards onComplete to the wrapped callback. Each call to wrap returns a new object, so
 * registering the same callback twice registers two distinct wrappers.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class CompletionWrapper implements CompletionCallback {

  private final CompletionCallback completion;

  private CompletionWrapper(CompletionCallback completion) {
    this.completion = completion;
  }

  static CompletionCallback wrap(CompletionCallback completion) {
    return new CompletionWrapper(completion);
  }

  @Override
  public final void onComplete() {
    completion.onComplete();
  }
}
