// Stand-in for an ad-SDK piece: the adapter-less ad engine; loads nothing
package video.videoeditor.slideshow.withmusicvideo;

final class AdEngine {
    void load(SuccessCallback success, FailureCallback failure) { failure.onFailure(); }
    void cancel() {}
}
