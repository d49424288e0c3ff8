// Stand-in for an ad-SDK piece: task exception base
package video.videoeditor.slideshow.withmusicvideo;

class TaskErrorBase extends Exception {
    TaskErrorBase(String message) { super(message); }
}
