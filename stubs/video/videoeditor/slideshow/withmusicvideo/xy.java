// Stand-in for the Google Mobile Ads banner size (AdSize) under its shrunk name.
package video.videoeditor.slideshow.withmusicvideo;

public class xy {
    /** The standard 320x50 banner. */
    public static final xy g = new xy();
}
