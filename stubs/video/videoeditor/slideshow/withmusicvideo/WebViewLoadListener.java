// Stand-in for an ad-SDK piece: web view load listener
package video.videoeditor.slideshow.withmusicvideo;

interface WebViewLoadListener {
    void onPageFinished(boolean isAd);
}
