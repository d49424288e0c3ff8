/*
 * Stand-in for the device's media scanner under Robolectric, whose own shadow never calls back.
 * Each existing file is entered into the media store's video table by name, and the callback gets
 * the entry's content Uri (null for a missing file) on the main thread, as the app expects. Tests
 * and the start command register it with @Config(shadows = MediaScanner.class).
 */
package media;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class MediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            final MediaScannerConnection.OnScanCompletedListener callback) {
        for (final String path : paths) {
            Uri uri = null;
            File file = new File(path);
            if (file.isFile()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
            final Uri result = uri;
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, result));
            }
        }
    }
}
