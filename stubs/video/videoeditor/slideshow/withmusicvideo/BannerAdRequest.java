/*
 * Stand-in for the ad SDK's banner ad request and its builder (renamed classes); it carries nothing.
 */
package video.videoeditor.slideshow.withmusicvideo;

public class BannerAdRequest {
    public static class Builder {
        public BannerAdRequest build() {
            return new BannerAdRequest();
        }
    }
}
