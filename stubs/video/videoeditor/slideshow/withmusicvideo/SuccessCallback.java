// Stand-in for an ad-SDK piece: success callback
package video.videoeditor.slideshow.withmusicvideo;

interface SuccessCallback<T> {
    void onSuccess(T value);
}
