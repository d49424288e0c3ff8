// Stand-in for an ad-SDK piece: receiving side of the content ad listener
package video.videoeditor.slideshow.withmusicvideo;

abstract class ContentAdLoadedListenerStub extends ServiceStub {
    ContentAdLoadedListenerStub() { super("com.google.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener"); }
    public abstract void onContentAdLoaded(ContentAdParcel ad);
}
