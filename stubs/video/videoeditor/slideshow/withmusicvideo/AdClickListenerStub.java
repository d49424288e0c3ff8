// Stand-in for an ad-SDK piece: receiving side of the ad click listener
package video.videoeditor.slideshow.withmusicvideo;

abstract class AdClickListenerStub extends ServiceStub implements AdClickListener {
    AdClickListenerStub() { super("com.google.android.gms.ads.internal.client.IAdClickListener"); }
}
