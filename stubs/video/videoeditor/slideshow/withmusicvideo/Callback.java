// Stand-in for an ad-SDK piece: RTB result callback
package video.videoeditor.slideshow.withmusicvideo;

interface Callback<A, B> {
    void onSuccess(String result);
}
