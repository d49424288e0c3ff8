package video.videoeditor.slideshow.withmusicvideo;

@Keep
public final class JavascriptEngineException extends Exception {
    public JavascriptEngineException(String detailMessage) {
        super(detailMessage);
    }

    public JavascriptEngineException() {
    }
}
