/* Stand-in for the ad SDK's banner request and its builder (TextInFragment's banner). */
package video.videoeditor.slideshow.withmusicvideo;

public class AdRequest {
    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
