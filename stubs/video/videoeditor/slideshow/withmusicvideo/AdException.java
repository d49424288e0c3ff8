// Stand-in for an ad-SDK piece: failure of an HTTP-assets request
package video.videoeditor.slideshow.withmusicvideo;

class AdException extends Exception {
    AdException(String message) { super(message); }
}
