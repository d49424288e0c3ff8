/*
 * Builds the menu for the total project length in whole seconds, with an upper bound of 420. A
 * seek bar, previous and next buttons and a preset spinner all set the Project duration. After
 * each finished change, applyTimeChange scales the start and end times of every letter item and of
 * the origin letter overlay by the ratio of new to old duration. The lower bound depends on photo
 * count, and the bar stores seconds minus that bound. Drag starts and spinner picks send message
 * 1, and the back button message 0, to TimeHandler.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.Locale;

public class TimeMenu implements SeekBar.OnSeekBarChangeListener {
    private Context context;
    private View view;
    private Spinner spinner;
    private ImageButton backButton;
    private SeekBar seekBar;
    private TextView totalTimeText;
    /**
     * Holds the Project duration as getDuration returns it, not divided by 1000, and serves as the
     * old duration in the next scaling.
     */
    private int baseSeconds;
    /**
     * Lowest allowed length in seconds; bar progress is seconds minus this value.
     */
    private int offsetSeconds;
    private TimeHandler handler;
    private TextView maxTimeText;

    public TimeMenu(Context context, TimeHandler handler) {
        this.context = context;
        this.handler = handler;
        setUp();
    }

    /**
     * 125 seconds gives "02:05"; minutes are not capped at two digits.
     */
    private String formatSeconds(int seconds) {
        int minutes = seconds / 60;
        int second = seconds % 60;
        return String.format(Locale.US, "%02d:%02d", minutes, second);
    }

    private void setUp() {
        view = LayoutInflater.from(context).inflate(R.layout.view_edit_menu_time, null);
        backButton = (ImageButton) view.findViewById(R.id.menu_back);

        maxTimeText = (TextView) view.findViewById(R.id.max_time_tv);
        // 420000 milliseconds is the 420 second upper bound used below.
        maxTimeText.setText(DurationFormatter.formatDuration(420000L));

        seekBar = (SeekBar) view.findViewById(R.id.seekbar);
        totalTimeText = (TextView) view.findViewById(R.id.tv_totaltime);

        backButton.setOnClickListener(new TimeBackListener());
        ((ImageButton) view.findViewById(R.id.time_pre)).setOnClickListener(new TimePrevListener());
        ((ImageButton) view.findViewById(R.id.time_next)).setOnClickListener(new TimeNextListener());

        // Project duration is in milliseconds, so seconds is it divided by 1000 with the fraction
        // dropped.
        baseSeconds = (int) Project.getInstance().getDuration();
        int seconds = (int) (Project.getInstance().getDuration() / 1000);
        totalTimeText.setText(formatSeconds(seconds));


        // One tenth of a second per photo, rounded up, with a floor of 1: 25 photos give 3, and 5
        // or 0 photos give 1.
        offsetSeconds = (int) Math.ceil(Project.getInstance().getPhotoCount() * 100 / 1000f);
        offsetSeconds = offsetSeconds < 1 ? 1 : offsetSeconds;

        // Progress 0..max maps to seconds offsetSeconds..420; with offset 3 the max is 417.
        int max = 420 - offsetSeconds;
        // The listener is attached before setProgress, so setting the start position can call
        // onProgressChanged and write the duration back in whole seconds.
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setMax(max);
        seekBar.setProgress(seconds - offsetSeconds);

        spinner = (Spinner) view.findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(new TimeSpinnerListener());
    }

    /**
     * Scales all letter timings by new duration over baseSeconds, so it must run after the Project
     * duration is updated; going from 30000 to 60000 gives ratio 2, moving a letter at 5000..10000
     * to 10000..20000.
     */
    private void applyTimeChange() {
        long duration = Project.getInstance().getDuration();

        float ratio = (float) duration / (float) baseSeconds;
        Logger2.log("Subtutle change ratio = " + ratio);

        for (LetterItem letterData : Project.getInstance().getLetters()) {
            long start = letterData.getStartTime();
            long end = letterData.getEndTime();

            long newStart = (long) (start * ratio);
            long newEnd = (long) (end * ratio);

            Logger2.log("newStart = " + newStart);
            Logger2.log("newEnd = " + newEnd);

            // An end that equals the old duration stays pinned to the new one instead of being
            // scaled.
            newEnd = (end == baseSeconds) ? duration : newEnd;

            letterData.setStartTime(newStart);
            letterData.setEndTime(newEnd);
        }

        // The origin overlay is scaled the same way, with the same pinning of an end that matched
        // the old duration.
        TextOverlay letterData = Project.getInstance().getLetterOrigin();
        if (letterData != null) {
            long start = letterData.getStartTime();
            long end = letterData.getEndTime();

            long newStart = (long) (start * ratio);
            long newEnd = (long) (end * ratio);

            Logger2.log("newStart = " + newStart);
            Logger2.log("newEnd = " + newEnd);

            newEnd = (end == baseSeconds) ? duration : newEnd;

            letterData.setStartTime(newStart);
            letterData.setEndTime(newEnd);
        }
        // The next change scales against the duration set now.
        baseSeconds = (int) duration;
    }

    public View getView() {
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Sets the Project duration on every change but leaves letter timings alone; scaling waits
        // for the drag end, the buttons or the spinner.
        int seconds = i + offsetSeconds;
        Project.getInstance().setDuration(seconds * 1000L);
        totalTimeText.setText(formatSeconds(seconds));
        // A user drag resets the spinner to its first entry; that entry returns early in the
        // spinner listener, so no extra scaling runs.
        if (b) {
            spinner.setSelection(0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Logger2.log("onStartTrackingTouch");
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Logger2.log("onStopTrackingTouch ");

        // Letter timings are rescaled once per drag, after the last progress update has set the
        // new duration.
        applyTimeChange();
    }

    /**
     * Message 0 routes to onBack and 1 to onStartDrag; other ids only reach the base Handler.
     */
    public static abstract class TimeHandler extends Handler {
        public abstract void onBack();

        public abstract void onStartDrag();

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onBack();
                    break;

                case 1:
                    onStartDrag();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Entry 0 changes nothing, entry 1 matches the background clip length, and entries 2 to 7 pick
     * fixed lengths of 6, 15, 30, 60, 180 and 420 seconds.
     */
    class TimeSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Starts from the current bar value, so an entry that sets nothing keeps it.
            int seconds = seekBar.getProgress() + offsetSeconds;
            switch (i) {
                case 0:

                    return;

                case 1:
                    boolean hasBgm = false;

                    AudioClip bgm = Project.getInstance().getBgm();
                    if (bgm != null && bgm.getTrack() != null) {
                        hasBgm = true;
                        // The background clip window is converted to seconds. Start 2000 and end
                        // 47500 give 46. The result is clamped to offsetSeconds..420.
                        seconds = (int) Math.ceil((bgm.getEndTime() - bgm.getStartTime()) / 1000.0);
                        seconds = seconds > 420 ? 420 : seconds;
                        seconds = seconds < offsetSeconds ? offsetSeconds : seconds;
                    }

                    // Without a background track the user sees an alert and the spinner goes back
                    // to entry 0; the duration is not changed.
                    if (!hasBgm) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
                        builder.setTitle(R.string.common_confirm);
                        builder.setMessage(R.string.music_alert);

                        builder.setCancelable(true);
                        builder.setPositiveButton(R.string.common_ok, new TimeConfirmListener());

                        builder.create().show();

                        spinner.setSelection(0);
                        return;
                    }
                    break;

                case 2:
                    seconds = 6;
                    break;

                case 3:
                    seconds = 15;
                    break;

                case 4:
                    seconds = 30;
                    break;

                case 5:
                    seconds = 60;
                    break;

                case 6:
                    seconds = 180;
                    break;

                case 7:
                    seconds = 420;
                    break;
            }

            // Message 1 tells the caller a change is starting, as a drag start does.
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }

            // SeekBar clamps progress to 0..max, so a preset below offsetSeconds ends at
            // offsetSeconds: with offset 8, picking 6 seconds gives 8. Any resulting progress
            // change sets the duration before applyTimeChange reads it.
            seekBar.setProgress(seconds - offsetSeconds);
            applyTimeChange();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

        /**
         * The OK button only closes the alert.
         */
        class TimeConfirmListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }
    }

    class TimeBackListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * One second shorter, stopping at offsetSeconds because the bar clamps at 0; the spinner goes
     * back to its first entry before scaling.
     */
    class TimePrevListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            seekBar.setProgress(seekBar.getProgress() - 1);
            spinner.setSelection(0);
            applyTimeChange();
        }
    }

    /**
     * One second longer, stopping at 420 because the bar clamps at its max.
     */
    class TimeNextListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            seekBar.setProgress(seekBar.getProgress() + 1);
            spinner.setSelection(0);
            applyTimeChange();
        }
    }
}
