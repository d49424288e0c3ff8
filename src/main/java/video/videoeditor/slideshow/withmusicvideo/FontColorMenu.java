/*
 * Builds a color picker panel for a text overlay, with one horizontal color list for the fill and
 * one for the outline. A pick writes the color straight into the shared TextOverlay, then posts a
 * payload-free EVENT_CHANGE_COLOR to the ColorMenuHandler. The handler's onColorsChanged must
 * therefore read the new values back from that same object. The back button posts EVENT_DIMISS,
 * and when the panel's root view leaves the window the current pair of colors is written to
 * AppSettings.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

public class FontColorMenu {
    private Context context;
    private View rootView;
    private TextOverlay data;
    private ColorMenuHandler listener;
    private ImageButton backButton;
    private RecyclerView fontColorList, outlineList;

    public FontColorMenu(Context context, TextOverlay data, ColorMenuHandler listener) {
        this.context = context;
        this.listener = listener;
        this.data = data;
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, so the caller attaches getRootView() to its own layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_edit_font_color, null);
        backButton = (ImageButton) rootView.findViewById(R.id.menu_back);
        fontColorList = (RecyclerView) rootView.findViewById(R.id.recycler_view_font_color);
        outlineList = (RecyclerView) rootView.findViewById(R.id.recycler_view_font_outline);
        backButton.setOnClickListener(new ColorMenuBackListener());
        fontColorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        fontColorList.setHasFixedSize(true);
        // Each adapter gets the current color, and each list scrolls to that color's palette index
        // so the selection is in view when the panel opens.
        fontColorList.setAdapter(new ColorFontAdapter(new FontColorListener(), data.getColor()));
        fontColorList.scrollToPosition(ColorPalette.indexOfColor(data.getColor()));
        outlineList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        outlineList.setHasFixedSize(true);
        outlineList.setAdapter(new ColorFontAdapter(new OutlineColorListener(), data.getOutlineColor()));
        outlineList.scrollToPosition(ColorPalette.indexOfColor(data.getOutlineColor()));
        // Registered last, so detaching the panel by any route triggers the save below.
        rootView.addOnAttachStateChangeListener(new AttachStateListener());


    }

    public View getRootView() {
        return rootView;
    }

    class FontColorListener implements ColorFontAdapter.OnColorChangedListener {

        @Override
        public void onColorChanged(int color) {
            data.setColor(color);
            if (listener != null) {
                listener.sendEmptyMessage(ColorMenuHandler.EVENT_CHANGE_COLOR);
            }
        }
    }

    // saves the chosen colors as defaults once the menu is closed
    class AttachStateListener implements View.OnAttachStateChangeListener {

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // A LetterItem saves through the text color setters, and every other TextOverlay saves
            // through the letter color setters.
            if(data instanceof LetterItem) {
                AppSettings.getInstance(context).setTextInColor(data.getColor());
                AppSettings.getInstance(context).setTextOutColor(data.getOutlineColor());
                Logger2.log("Subtitle Data");
            } else {
                AppSettings.getInstance(context).setLetterInColor(data.getColor());
                AppSettings.getInstance(context).setLetterOutColor(data.getOutlineColor());
                Logger2.log("LetterData Data");
            }
        }
    }

    class OutlineColorListener implements ColorFontAdapter.OnColorChangedListener {

        @Override
        public void onColorChanged(int color) {
            data.setOutlineColor(color);
            if (listener != null) {
                // Fill and outline picks post the same event code, so the handler cannot tell
                // which of the two changed.
                listener.sendEmptyMessage(ColorMenuHandler.EVENT_CHANGE_COLOR);
            }
        }
    }

    public static abstract class ColorMenuHandler extends Handler {
        public final static int EVENT_DIMISS = 0;
        public final static int EVENT_CHANGE_COLOR = 1;

        public abstract void onDismiss();

        public abstract void onColorsChanged();

        @Override
        public void handleMessage(Message msg) {
            // Codes arrive later on the handler's looper, after the click or pick that posted them
            // has returned.
            switch (msg.what) {
                case EVENT_DIMISS:
                    onDismiss();
                    break;
                case EVENT_CHANGE_COLOR:
                    onColorsChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    class ColorMenuBackListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.sendEmptyMessage(ColorMenuHandler.EVENT_DIMISS);
            }
        }
    }
}
