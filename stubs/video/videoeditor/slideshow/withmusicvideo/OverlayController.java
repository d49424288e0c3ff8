// Stand-in for an ad-SDK piece: shows the ad overlay; shows none
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

final class OverlayController {
    static void show(Context context, AdOverlayInfoParcel info, boolean newTask) {}
}
