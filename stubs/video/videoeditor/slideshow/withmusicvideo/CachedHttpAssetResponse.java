// Stand-in for an ad-SDK piece: an HTTP-assets response
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class CachedHttpAssetResponse {
    CachedHttpAssetResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {}
}
