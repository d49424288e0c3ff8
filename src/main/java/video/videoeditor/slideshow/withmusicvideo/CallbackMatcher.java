/*
 * Identifies registered message callbacks by comparing the handler they wrap with a given handler.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class CallbackMatcher implements Matcher {

  private final GmsgHandler callback;

  CallbackMatcher(GmsgHandler callback) {
    this.callback = callback;
  }

  @Override
  public final boolean matches(Object o) {
    // A non-GmsgHandler argument throws ClassCastException here; null passes the cast and then
    // fails the instanceof test.
    GmsgHandler that = (GmsgHandler) o;
    return (that instanceof JsMessageCallback)
            && ((JsMessageCallback) that).handler.equals(callback);
  }
}
