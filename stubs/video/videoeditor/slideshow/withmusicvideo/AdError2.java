// Stand-in for an ad-SDK piece: public ad result listeners
package video.videoeditor.slideshow.withmusicvideo;

interface AdError2 {
    interface AdResultListener { void onAdResult(Object result); }
    interface AppEventListener { void onAppEvent(Object result, String name); }
}
