// Stand-in for an ad-SDK piece: video type enum check
package video.videoeditor.slideshow.withmusicvideo;

final class VideoType {
    static int validate(int value) {
        if (value < 0 || value > 3) {
            throw new IllegalArgumentException(value + " is not a valid video type");
        }
        return value;
    }
}
