/* Stand-in for the ad SDK's banner size (TextInFragment's banner). */
package video.videoeditor.slideshow.withmusicvideo;

public class AdSize3 {
    public static final AdSize3 BANNER_SIZE = new AdSize3();
}
