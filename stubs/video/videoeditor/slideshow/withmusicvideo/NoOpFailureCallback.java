// Stand-in for an ad-SDK piece: failure callback that does nothing
package video.videoeditor.slideshow.withmusicvideo;

final class NoOpFailureCallback implements FailureCallback {
    @Override
    public void onFailure() {}
}
