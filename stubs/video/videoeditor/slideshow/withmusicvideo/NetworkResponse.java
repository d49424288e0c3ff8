// Stand-in for an ad-SDK piece: a disk-cache entry
package video.videoeditor.slideshow.withmusicvideo;

import java.util.List;
import java.util.Map;

final class NetworkResponse {
    String etag;
    long serverDate, lastModified, ttl, softTtl, ttlExtra;
    List<Header> headerList;
    Map<String, String> headerMap;
    byte[] data;
}
