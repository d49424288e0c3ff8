// Stand-in for an ad-SDK piece: receiving side of the rewarded-ad callbacks
package video.videoeditor.slideshow.withmusicvideo;

abstract class AdCallbacksStub extends ServiceStub implements AdCallbacks {
    AdCallbacksStub() { super("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener"); }
}
