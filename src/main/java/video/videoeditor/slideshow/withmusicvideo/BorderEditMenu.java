/*
 * Builds a panel with two 0–100 sliders, one for the project's border size and one for its corner
 * rounding, plus a back button. The sliders start from the values held by the Project singleton.
 * Each progress change updates the matching number label and posts a message carrying the new
 * value to the supplied BorderEditHandler. That handler runs on its own looper and turns the
 * message codes back into onBorderSizeChanged, onRoundSizeChanged or onReset calls, so callers
 * only subclass it and add getRootView() to their layout.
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

public class BorderEditMenu implements SeekBar.OnSeekBarChangeListener {
    private Context context;
    private View rootView;
    private SeekBar borderSeekBar, roundSeekBar;
    private TextView borderSizeText, roundSizeText;
    private BorderEditHandler listener;
    private ImageButton backButton;

    public BorderEditMenu(Context context, BorderEditHandler listener) {
        this.context = context;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the root's XML layout params take effect only once the
        // caller adds the view to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_edit_menu_border, null);
        borderSeekBar = (SeekBar) rootView.findViewById(R.id.seekbar_border);
        roundSeekBar = (SeekBar) rootView.findViewById(R.id.seekbar_round);
        borderSizeText = (TextView) rootView.findViewById(R.id.tv_bordersize);
        roundSizeText = (TextView) rootView.findViewById(R.id.tv_roundsize);
        backButton = (ImageButton) rootView.findViewById(R.id.menu_back);
        backButton.setOnClickListener(new BorderBackClickListener());
        borderSeekBar.setOnSeekBarChangeListener(this);
        borderSeekBar.setMax(100);
        roundSeekBar.setOnSeekBarChangeListener(this);
        roundSeekBar.setMax(100);
        // The listener is attached before these setProgress calls, and SeekBar reports any real
        // change in progress, so a stored size such as 20 already posts EVENT_SIZE_CHANGED with 20
        // during construction. A stored size above 100 is clamped by the bar, but the label set
        // just after still shows the stored number.
        Project project = Project.getInstance();
        int borderSize = project.getBorderSize();
        borderSeekBar.setProgress(borderSize);
        borderSizeText.setText(String.valueOf(borderSize));
        int cornerSize = project.getCornerSize();
        roundSeekBar.setProgress(cornerSize);
        roundSizeText.setText(String.valueOf(cornerSize));
    }

    private void updateBorderSize(int progress) {
        borderSizeText.setText(String.valueOf(progress));
        if (listener != null) {
            // The value travels boxed as the message object, and the handler receives it later on
            // its looper's thread, not inside this call.
            listener.obtainMessage(BorderEditHandler.EVENT_SIZE_CHANGED, progress).sendToTarget();
        }
    }

    private void updateRoundSize(int progress) {
        roundSizeText.setText(String.valueOf(progress));
        if (listener != null) {
            listener.obtainMessage(BorderEditHandler.EVENT_ROUND_CHANGED, progress).sendToTarget();
        }
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any bar other than the border bar is treated as the rounding bar. fromUser is ignored,
        // so programmatic setProgress calls are reported too.
        if (seekBar.getId() == R.id.seekbar_border) {
            updateBorderSize(progress);
        } else {
            updateRoundSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    class BorderBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.sendEmptyMessage(BorderEditHandler.EVENT_BACK_CLICKED);
            }
        }
    }

    public static abstract class BorderEditHandler extends Handler {
        public final static int EVENT_BACK_CLICKED = 0;
        public final static int EVENT_SIZE_CHANGED = 1;
        public final static int EVENT_ROUND_CHANGED = 2;

        public abstract void onRoundSizeChanged(int size);

        public abstract void onBorderSizeChanged(int size);

        public abstract void onReset();

        @Override
        public void handleMessage(Message msg) {
            // The Integer casts rely on the sender boxing an int into obj, as updateBorderSize and
            // updateRoundSize do.
            switch (msg.what) {
                case EVENT_BACK_CLICKED:
                    onReset();
                    break;
                case EVENT_SIZE_CHANGED:
                    onBorderSizeChanged((Integer) msg.obj);
                    break;
                case EVENT_ROUND_CHANGED:
                    onRoundSizeChanged((Integer) msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
