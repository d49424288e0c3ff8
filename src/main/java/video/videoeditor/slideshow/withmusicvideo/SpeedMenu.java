/*
 * Builds a menu whose seek bar sets the duration of the Project's origin letter overlay, shown as
 * a number beside the bar. The bar is reversed: progress is 2500 minus the duration, so dragging
 * right shortens the duration. The back button sends Handler message 0, which SpeedHandler routes
 * to onChanged. The final duration is saved to AppSettings as the letter speed when the view
 * detaches.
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

public class SpeedMenu implements SeekBar.OnSeekBarChangeListener {
    private Context context;
    private View view;
    private ImageButton backButton;
    private TextView valueText;
    private SpeedHandler handler;
    private SeekBar speedSeekBar;

    public SpeedMenu(Context context, SpeedHandler handler) {
        this.context = context;
        this.handler = handler;
        setUp();
    }

    private void setUp() {
        view = LayoutInflater.from(context).inflate(R.layout.view_edit_menu_speed, null);
        backButton = (ImageButton) view.findViewById(R.id.menu_back);
        speedSeekBar = (SeekBar) view.findViewById(R.id.seekbar);
        valueText = (TextView) view.findViewById(R.id.seekbar_value);

        backButton.setOnClickListener(new SpeedBackListener());

        // The Project needs an origin letter overlay when the menu is built.
        int duration = Project.getInstance().getLetterOrigin().getDuration();
        speedSeekBar.setOnSeekBarChangeListener(this);
        // With max 2000, durations run from 2500 at progress 0 down to 500 at progress 2000; a
        // duration of 1000 starts at progress 1500.
        speedSeekBar.setMax(2000);
        speedSeekBar.setProgress(2500 - duration);

        valueText.setText(String.valueOf(duration));

        view.addOnAttachStateChangeListener(new SpeedDetachListener());
    }

    public View getView() {
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Every change, user or programmatic, is written to the overlay; progress 700 gives 1800.
        int duration = 2500 - i;
        Project.getInstance().getLetterOrigin().setDuration(duration);
        valueText.setText(String.valueOf(duration));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only message 0 is routed, to onChanged; other ids only reach the base Handler.
     */
    public static abstract class SpeedHandler extends Handler {
        public abstract void onChanged();

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    class SpeedBackListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    class SpeedDetachListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        /**
         * Saved once when the view detaches, after all drags.
         */
        @Override
        public void onViewDetachedFromWindow(View view) {
            AppSettings.getInstance(context).setLetterSpeed(Project.getInstance().getLetterOrigin().getDuration());
        }
    }
}
