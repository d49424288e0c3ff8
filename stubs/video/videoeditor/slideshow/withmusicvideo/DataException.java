// Stand-in for an ad-SDK piece: checked SDK exception
package video.videoeditor.slideshow.withmusicvideo;

class DataException extends Exception {
    DataException(String message) { super(message); }
}
