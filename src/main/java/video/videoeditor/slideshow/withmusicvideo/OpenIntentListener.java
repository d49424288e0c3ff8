/*
 * Dialog click handler that builds an intent from its IntentLauncher and starts it with that
 * launcher's context, whichever button was clicked.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenIntentListener implements DialogInterface.OnClickListener {
    private final IntentLauncher launcher;

    OpenIntentListener(IntentLauncher intent) {
        this.launcher = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int clickedOption) {
        Intent intent = this.launcher.createIntent();
        // AdSettings is notified after the intent is built and before it is launched.
        AdSettings.onIntentOpen();
        ActivityLauncher.launch(this.launcher.context, intent);
    }
}
