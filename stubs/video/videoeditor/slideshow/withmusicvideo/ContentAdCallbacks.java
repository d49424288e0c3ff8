// Stand-in for an ad-SDK piece: content ad callbacks
package video.videoeditor.slideshow.withmusicvideo;

interface ContentAdCallbacks {
    interface Listener { void onContentAdLoaded(ContentAdWrapper ad); }
}
