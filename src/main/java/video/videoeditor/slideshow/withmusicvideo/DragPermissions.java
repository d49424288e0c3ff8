/*
 * Wraps the drag-and-drop permissions that the platform grants an activity for a DragEvent, but
 * only on API level N or later.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.os.Build;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

public final class DragPermissions {
    private Object permissions;

    private DragPermissions(Object permissions) {
        this.permissions = permissions;
    }

    /**
     * Returns null below API level N or when the platform returns no permissions, so every caller
     * must check for null before using the result.
     */
    public static DragPermissions request(Activity activity, DragEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DragAndDropPermissions permissions = activity.requestDragAndDropPermissions(event);
            if (permissions != null) {
                return new DragPermissions(permissions);
            }
        }

        return null;
    }

}
