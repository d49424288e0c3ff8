/*
 * Callback handed to AdEngineFactory that attaches the loader's three message handlers to a web
 * view.
 */
package video.videoeditor.slideshow.withmusicvideo;

public final class GmsgRegisterer implements ObjectCallback {
    @Override
    public final void accept(Object value) {
        SdkLessAdLoader.registerHandlers((AdWebViewApi) value);
    }
}
