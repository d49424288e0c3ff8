package video.videoeditor.slideshow.withmusicvideo;

/**
 * Interface for listening to completed ads.
 */
public interface AdRenderListener {
    /**
     * This method is called by implementors of {@link AdRenderer} when an ad is ready or the render
     * fails.
     * @param ad Data about the ad to be shown on screen.
     */
    void onAdRendered(AdResponse ad);
}
