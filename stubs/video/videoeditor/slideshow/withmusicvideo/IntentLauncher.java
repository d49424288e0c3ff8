// Stand-in for an ad-SDK piece: builds the intent that an ad dialog opens
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.content.Intent;

final class IntentLauncher {
    Context context;
    Intent createIntent() { return new Intent(); }
}
