/*
 * Builds the background music menu: the current clip's title, its start and end times, a seek bar
 * that moves the start time, and a mute toggle. Reads and writes go straight to the Project
 * singleton's background clip and mute flag. Back, drag start and search reach the caller as
 * Handler messages 0, 1 and 2, which MusicHandler routes to onBack, onStartDrag and onSearch.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.Locale;

public class MusicMenu implements SeekBar.OnSeekBarChangeListener {
    private Context context;
    private View view;
    private ImageButton backButton;
    private ImageButton volumeButton;
    private LinearLayout searchButton;
    private TextView searchText;
    private TextView startTimeText;
    private TextView endTimeText;
    private SeekBar seekBar;
    private boolean isMuted;
    private MusicHandler handler;

    public MusicMenu(Context context, MusicHandler handler) {
        this.context = context;
        this.handler = handler;
        setUp();
    }

    /**
     * Milliseconds to seconds with three decimals in US format: 12345 becomes "12.345 s".
     */
    private String formatTime(int time) {
        return String.format(Locale.US, "%.3f s", time / 1000f);
    }

    private void setUp() {
        view = LayoutInflater.from(context).inflate(R.layout.view_edit_menu_music, null);
        backButton = (ImageButton) view.findViewById(R.id.menu_back);
        volumeButton = (ImageButton) view.findViewById(R.id.btn_delete);
        seekBar = (SeekBar) view.findViewById(R.id.seekbar);
        searchButton = (LinearLayout) view.findViewById(R.id.btn_search);
        searchText = (TextView) view.findViewById(R.id.text_search);
        startTimeText = (TextView) view.findViewById(R.id.tv_starttime);
        endTimeText = (TextView) view.findViewById(R.id.tv_endtime);

        backButton.setOnClickListener(new MusicBackListener());
        volumeButton.setOnClickListener(new MusicVolumeListener());

        // The Project must already hold a background clip with a track when the menu is built,
        // since its title is read here.
        AudioClip bgm = Project.getInstance().getBgm();
        searchText.setText(bgm.getTrack().getTitle());
        searchButton.setOnClickListener(new MusicSearchListener());

        int start = bgm.getStartTime();
        startTimeText.setText(formatTime(start));

        int end = bgm.getEndTime();
        endTimeText.setText(formatTime(end));

        // The bar runs from 0 to the clip's end time, so the start can move anywhere up to the
        // end; the end label is set once and dragging does not change it.
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setMax(end);
        // The listener is already attached, so this initial setProgress can call
        // onProgressChanged, which writes the start back.
        seekBar.setProgress(start);

        // The starting icon follows the Project mute flag.
        volumeButton.setImageResource(Project.getInstance().isBgmMute() ? R.drawable.ic_volume_off : R.drawable.ic_volume_on);
        isMuted = false;
    }

    public View getView() {
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // User and programmatic changes alike set the clip start, in milliseconds, and refresh the
        // start label.
        Project.getInstance().getBgm().setStartTime(i);

        Logger2.log("progress i = " + i);
        startTimeText.setText(formatTime(i));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


    }

    /**
     * Message ids: 0 back, 1 drag start, 2 search; other ids only reach the base Handler.
     */
    public static abstract class MusicHandler extends Handler {
        public abstract void onBack();

        public abstract void onStartDrag();

        public abstract void onSearch();

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onBack();
                    break;
                case 1:
                    onStartDrag();
                    break;
                case 2:
                    onSearch();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    class MusicBackListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Toggles the Project mute flag and swaps the icon to match the new state.
     */
    class MusicVolumeListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            boolean mute = Project.getInstance().isBgmMute();

            if (mute) {
                volumeButton.setImageResource(R.drawable.ic_volume_on);
                Project.getInstance().setBgmMute(false);
            } else {
                volumeButton.setImageResource(R.drawable.ic_volume_off);
                Project.getInstance().setBgmMute(true);
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }

    class MusicSearchListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (handler != null) {
                handler.sendEmptyMessage(2);
            }
        }
    }
}
