// Stand-in for an ad-SDK piece: handler of the ad JS HTTP requests; fetches nothing
package com.google.android.gms.ads.internal.gmsg;

import android.content.Context;
import java.util.Map;
import video.videoeditor.slideshow.withmusicvideo.SdkVersionInfo;

public final class HttpClient implements video.videoeditor.slideshow.withmusicvideo.GmsgHandler<Object> {
    public HttpClient(Context context, SdkVersionInfo version) {}
    @Override
    public void handle(Object target, Map<String, String> params) {}
}
