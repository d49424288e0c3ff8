/*
 * Stand-in for the ad SDK's banner size (renamed class); only the standard banner size is used.
 */
package video.videoeditor.slideshow.withmusicvideo;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE = new BannerAdSize();
}
