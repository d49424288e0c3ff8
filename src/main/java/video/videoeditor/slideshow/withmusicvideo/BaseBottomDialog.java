package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;

/**
 * The editor's picker sheet: the design library's bottom-sheet dialog, whose content view sits in
 * the sheet that BottomSheetBehavior.from finds.
 */
public class BaseBottomDialog extends BottomSheetDialog {

    public BaseBottomDialog(Context context) {
        super(context);
    }
}
