// Stand-in for an ad-SDK piece: HTTP-assets loader
package video.videoeditor.slideshow.withmusicvideo;

interface HttpAssetsCacheProvider {
    CachedHttpAssetResponse loadHttpAssets(AdRequestInfo2<?> request) throws AdException;
}
