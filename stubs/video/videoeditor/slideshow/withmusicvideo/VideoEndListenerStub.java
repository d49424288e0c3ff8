// Stand-in for an ad-SDK piece: receiving side of the video end listener
package video.videoeditor.slideshow.withmusicvideo;

abstract class VideoEndListenerStub extends ServiceStub implements VideoEndListener {
    VideoEndListenerStub() { super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks"); }
}
