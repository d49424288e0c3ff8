/*
 * Listener that ignores every value; the manager's default initializer and teardown.
 */
package video.videoeditor.slideshow.withmusicvideo;

public final class NoOpListener<T> implements ValueListener<T> {
    @Override
    public final void onValue(T t) {
    }
}
