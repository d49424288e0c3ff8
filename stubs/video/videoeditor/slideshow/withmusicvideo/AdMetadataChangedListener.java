// Stand-in for an ad-SDK piece: ad metadata listener
package video.videoeditor.slideshow.withmusicvideo;

interface AdMetadataChangedListener {
    void onAdMetadataChanged();
}
