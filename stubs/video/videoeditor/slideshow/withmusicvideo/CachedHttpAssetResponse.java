// Stand-in for an ad-SDK piece: an HTTP-assets response
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class CachedHttpAssetResponse {
    final int statusCode;
    final byte[] data;
    final Map<String, String> headers;
    final boolean notModified;
    final long networkTimeMs;
    CachedHttpAssetResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }
}
