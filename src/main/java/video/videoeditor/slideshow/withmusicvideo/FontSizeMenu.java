/*
 * Builds the menu for editing a text overlay's size and outline width, writing each change
 * straight into the overlay and telling the caller through a Handler. The font size bar is offset
 * by 25 from the stored size, while the outline bar maps one to one and is shown only for fonts
 * that FontManager reports as free. The back button sends message 0 and each user change sends
 * message 1, which the abstract handler routes to onBack and onChanged. When the menu's view
 * leaves the window, the final size and outline width are saved to AppSettings.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

public class FontSizeMenu implements SeekBar.OnSeekBarChangeListener {
    private Context context;
    private View view;
    private ImageButton backButton;
    private TextView notSupportText;
    private SeekBar fontSizeSeekBar;
    private SeekBar outlineSeekBar;
    private FontSizeHandler handler;
    private TextOverlay data;

    public FontSizeMenu(Context context, TextOverlay data, FontSizeHandler handler) {
        this.context = context;
        this.handler = handler;
        this.data = data;
        setUp();
    }

    private void setUp() {
        view = LayoutInflater.from(context).inflate(R.layout.view_edit_font_size, null);
        backButton = (ImageButton) view.findViewById(R.id.menu_back);

        fontSizeSeekBar = (SeekBar) view.findViewById(R.id.seekbar_fontsize);
        outlineSeekBar = (SeekBar) view.findViewById(R.id.seekbar_outlinesize);
        notSupportText = (TextView) view.findViewById(R.id.tv_not_support_edit);

        backButton.setOnClickListener(new FontSizeBackListener());


        // fontsize
        fontSizeSeekBar.setMax(100);
        // The bar starts at the stored text size less 25, so a size of 55 starts at progress 30.
        fontSizeSeekBar.setProgress(data.getTextSize() - 25);

        // outline
        if (FontManager.isFreeFont(context, data.getTypeface())) {
            // Fonts that are not free get the outline bar disabled and replaced by a notice.
            outlineSeekBar.setEnabled(true);

            notSupportText.setVisibility(View.GONE);
            outlineSeekBar.setVisibility(View.VISIBLE);
        } else {
            outlineSeekBar.setEnabled(false);

            outlineSeekBar.setVisibility(View.GONE);
            notSupportText.setVisibility(View.VISIBLE);
        }
        // Outline width 0..25 maps directly to progress.
        outlineSeekBar.setMax(25);
        outlineSeekBar.setProgress(data.getOutlineWidth());

        // Listeners are attached after the initial progress values are set, so opening the menu
        // writes nothing back.
        fontSizeSeekBar.setOnSeekBarChangeListener(this);
        outlineSeekBar.setOnSeekBarChangeListener(this);
        view.addOnAttachStateChangeListener(new FontSizeDetachListener());
    }

    /**
     * The size travels as the message object, but the handler below only looks at the message id.
     */
    private void setFontSize(int size) {
        data.setTextSize(size);
        if (handler != null) {
            handler.obtainMessage(1, size).sendToTarget();
        }
    }

    private void setOutlineSize(int size) {
        data.setOutlineWidth(size);
        if (handler != null) {
            handler.obtainMessage(1, size).sendToTarget();
        }
    }

    public View getView() {
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Programmatic progress changes are skipped; only user drags update the overlay.
        if (!b) {
            return;
        }
        // Any bar other than the font size bar is treated as the outline bar.
        if (seekBar.getId() == R.id.seekbar_fontsize) {
            // Progress 30 becomes size 55.
            setFontSize(i + 25);
        } else {
            setOutlineSize(i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Messages 0 and 1 go to onBack and onChanged on the thread of the handler's looper; other ids
     * only reach the base Handler.
     */
    public static abstract class FontSizeHandler extends Handler {
        public abstract void onBack();

        public abstract void onChanged();

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // back
                    onBack();
                    break;

                case 1:
                    onChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    class FontSizeBackListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Saving happens on detach, so AppSettings gets the values once the menu view leaves its
     * window, not on each drag; whether the overlay is a LetterItem picks which pair of settings
     * is written.
     */
    class FontSizeDetachListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            String message;
            if (data instanceof LetterItem) {
                AppSettings.getInstance(context).setTextSize(data.getTextSize());
                AppSettings.getInstance(context).setTextOutlineSize(data.getOutlineWidth());

                message = "Subtitle Data";
            } else {
                AppSettings.getInstance(context).setLetterTextSize(data.getTextSize());
                AppSettings.getInstance(context).setLetterOutlineSize(data.getOutlineWidth());

                message = "LetterData Data";
            }
            Logger2.log(message);
        }
    }
}
