// Stand-in for an ad-SDK piece: a request to the ad cache service
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;

final class CacheRequest {
    CacheRequest(String mimeType, long timeoutMs, String adInfoJson, String adMetaInfo, String url, Bundle extras, boolean testMode, long width) {}
}
