/*
 * A dialog that previews a music track and starts playing it as soon as it is built. The
 * constructor binds the track's source, thumbnail and text, and then starts the player.
 * MusicPlayer callbacks reach PlayerListener, which sends message codes to ControlHandler to
 * switch the play/pause icon, hide the loading spinner and enable the positive button. On start,
 * it also posts ProgressUpdater, which updates the bar and time text once a second while the state
 * is Playing. Dismissing the dialog only pauses playback, and release() dismisses the dialog and
 * releases the player.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;

public class MusicPlayerView extends BaseDialog{
    private MusicPlayer.MusicPlayerListener listener = new PlayerListener();
    private MusicPlayer player = new MusicPlayer();
    private MusicTrack currentItem;
    private View contentView = LayoutInflater.from(context).inflate(R.layout.view_music_play, null);
    private ProgressBar progressBar;
    private ProgressBar loadingProgressBar;
    private TextView timeText;
    private TextView titleText;
    private TextView subtitleText;
    private TextView subtitle2Text;
    private TextView trackUrlText;
    private TextView licensesUrlText;
    private TextView artistUrlText;
    private LinearLayout descriptionFrame;
    private ImageButton controlButton;
    private ImageView thumbnail;
    /**
     * Pixel size from a dimension resource, used as both the width and the height of the
     * thumbnail.
     */
    private int thumbnailSize;
    private Handler handler;
    private Handler controlHandler;
    private ProgressUpdater progressUpdater;

    public MusicPlayerView(Context context, MusicTrack item){
        super(context);

        // A Handler built without a Looper uses the constructing thread's Looper, so
        // ProgressUpdater runs on that thread.
        handler = new Handler();
        player.setListener(listener);

        thumbnail = (ImageView)contentView.findViewById(R.id.thumnail);
        titleText = (TextView)contentView.findViewById(R.id.tv_title);
        subtitleText = (TextView) contentView.findViewById(R.id.tv_sub);
        subtitle2Text = (TextView)contentView.findViewById(R.id.tv_sub2);
        descriptionFrame = (LinearLayout)contentView.findViewById(R.id.description_frame);
        controlButton = (ImageButton) contentView.findViewById(R.id.btn_control);
        progressBar = (ProgressBar)contentView.findViewById(R.id.progressbar);
        loadingProgressBar = (ProgressBar)contentView.findViewById(R.id.progressbar_loading);
        timeText = (TextView) contentView.findViewById(R.id.tv_time);
        trackUrlText = (TextView)contentView.findViewById(R.id.tv_trackurl);
        licensesUrlText = (TextView)contentView.findViewById(R.id.tv_licensesurl);
        artistUrlText = (TextView)contentView.findViewById(R.id.tv_artisturl);

        controlButton.setOnClickListener(new PlayPauseClickListener());

        // Placeholder maximum; ProgressUpdater replaces it with the player's duration on its first
        // tick.
        progressBar.setMax(1000);

        progressUpdater = new ProgressUpdater(progressBar, timeText);
        thumbnailSize = this.context.getResources().getDimensionPixelSize(R.dimen.photo_thumnail_size);
        // ControlHandler also calls the no-argument Handler constructor, so player callbacks are
        // turned into control updates on this thread. It receives the positive button so it can
        // re-enable it once playback starts.
        controlHandler = new ControlHandler(controlButton, loadingProgressBar, positiveButton);

        // bindItem sets the player's data source, so it must run before play() starts the player.
        bindItem(item);
        setNegativeButton(new EmptyHideListener());
        setOnCancelCallback(new EmptyShowListener());
        // Dismissing pauses the player rather than releasing it, so a dismissed dialog still holds
        // the player until release() is called.
        setOnDismissCallback(new PauseListener());
        play();
    }

    private void bindItem(MusicTrack item){
        this.currentItem  = item;
        String path;

        // A local file is used only when its path is non-null and the file exists on disk.
        // Otherwise the track is loaded from its download URL.
        if (item.getLocalPath() != null && new File(item.getLocalPath()).exists()){
            path = item.getLocalPath();
        } else {
            path = item.getDownloadUrl();
        }

        Logger2.log("Music Item path = " + path);

        player.setDataSource(path);
        ImageLoader.with(context).load(item.getUri()).resize(thumbnailSize, thumbnailSize).centerCrop().crossFade().into(thumbnail);

        titleText.setText(item.getTitle());
        subtitleText.setText(item.getArtist());

        // The link block is shown only when the page URL, the license and the homepage are all
        // non-null. If any one is missing, the second subtitle shows the local path instead.
        if (currentItem.getPageUrl() != null && currentItem.getLicense() != null && currentItem.getHomepage() != null){
            descriptionFrame.setVisibility(View.VISIBLE);
            subtitle2Text.setVisibility(View.GONE);
            trackUrlText.setText(currentItem.getPageUrl());
            licensesUrlText.setText(currentItem.getLicense());
            artistUrlText.setText(currentItem.getHomepage());
        } else {
            descriptionFrame.setVisibility(View.GONE);
            subtitle2Text.setVisibility(View.VISIBLE);
            subtitle2Text.setText(currentItem.getLocalPath());
        }

        setCustomView(contentView);
    }

    /**
     * While loading, the positive button is greyed out and disabled, and the spinner replaces the
     * control button until onStart sends message 1. If start throws IOException, only a toast
     * appears and the controls are left as they were.
     */
    private void play(){
        try {
            player.start();
            positiveButton.setTextColor(ContextCompat.getColor(context, R.color.disabled_dark_text));
            positiveButton.setEnabled(false);
            controlButton.setImageResource(R.drawable.ic_pause);
            controlButton.setVisibility(View.GONE);
            loadingProgressBar.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            Toast.makeText(context, R.string.error_music_start, Toast.LENGTH_SHORT).show();
        }
    }

    public MusicTrack getCurrentItem(){
        return currentItem;
    }

    public void pause(){
        player.pause();
    }

    /**
     * Dismisses the dialog first and then releases the player.
     */
    public void release(){
        dismiss();
        player.release();
    }

    class PlayPauseClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Playing pauses, and Pause or Stopped restarts through play(). Any other state falls
            // through the switch and does nothing.
            switch (player.getState()){
                case Playing:
                    pause();
                    break;
                case Pause:
                case Stopped:
                    play();
                    break;
            }
        }
    }

    /**
     * Holds the bar and the time text through weak references and skips a view once its reference
     * has been cleared.
     */
    class ProgressUpdater implements Runnable{
        private WeakReference<ProgressBar> progressBarRef;
        private WeakReference<TextView> viewRef;

        public ProgressUpdater(ProgressBar progressBar, TextView timeTextView){
            progressBarRef = new WeakReference<>(progressBar);
            viewRef = new WeakReference<>(timeTextView);
        }

        @Override
        public void run() {
            ProgressBar progressBar = progressBarRef.get();
            TextView view = viewRef.get();

            // Does work and reschedules itself only while Playing, so a pause or stop ends the
            // chain until the next onStart posts it again.
            if (player.getState() == MusicPlayer.PlayerState.Playing){
                int duration = player.getDuration();
                int position = player.getPosition();

                currentItem.setId(player.getTotalSeconds());

                // The duration text is formatted only once, on the first tick that finds it null.
                if (currentItem.getDuration() == null){
                    currentItem.setDuration(DurationFormatter.formatDuration(player.getTotalSeconds()));
                }

                if (progressBar != null){
                    // The bar's maximum is set to the player's duration, so the bar and the
                    // position use the same unit.
                    if (progressBar.getMax() != duration) {
                        progressBar.setMax(duration);
                    }

                    progressBar.setProgress(position);
                }

                if (view != null){
                    // Position is split as seconds: 125 gives min 2 and sec 5, shown as "02:05/"
                    // followed by the formatted duration.
                    int min = position / 60;
                    int sec = position % 60;

                    view.setText(String.format(Locale.US, "%02d:%02d/%s", min, sec, currentItem.getDuration()));
                }

                handler.postDelayed(this, 1000);
            }
        }
    }

    /**
     * Completion, pause and stop all send 0 (play icon). Start sends 1 and begins the progress
     * updates. Buffer, progress and error callbacks do nothing.
     */
    class PlayerListener implements MusicPlayer.MusicPlayerListener {
        @Override
        public void onCompleted(MusicPlayer player) {
            controlHandler.sendEmptyMessage(0);
        }

        @Override
        public void onBuffer(int buffer) {

        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onPaused(MusicPlayer player) {
            controlHandler.sendEmptyMessage(0);
        }

        @Override
        public void onStop(MusicPlayer player) {
            controlHandler.sendEmptyMessage(0);
        }

        @Override
        public void onError(MusicPlayer player) {

        }

        @Override
        public void onStart(MusicPlayer player) {
            controlHandler.sendEmptyMessage(1);
            handler.post(progressUpdater);
        }
    }

    /**
     * Message 0 shows the play icon. Message 1 shows the pause icon and enables the positive
     * button in the accent colour. Either way the control button becomes visible and the loading
     * spinner is hidden. If any referenced view has been cleared, the message is ignored.
     */
    class ControlHandler extends Handler{
        private WeakReference<ProgressBar> progressBarRef;
        private WeakReference<ImageButton> buttonRef;
        private WeakReference<Button> buttonTextRef;

        public ControlHandler(ImageButton btn, ProgressBar progressBar, Button buttonText){
            progressBarRef = new WeakReference<>(progressBar);
            buttonRef = new WeakReference<>(btn);
            buttonTextRef = new WeakReference<>(buttonText);
        }

        @Override
        public void handleMessage(Message msg) {
            ProgressBar progressBar = progressBarRef.get();
            ImageButton btn = buttonRef.get();
            Button buttonText = buttonTextRef.get();

            if (progressBar != null && btn != null && buttonText != null){
                switch (msg.what){
                    case 0:
                        btn.setImageResource(R.drawable.ic_play_arrow);
                        break;
                    case 1:
                        btn.setImageResource(R.drawable.ic_pause);
                        buttonText.setTextColor(ContextCompat.getColor(context, R.color.accent));
                        buttonText.setEnabled(true);
                        break;
                }

                btn.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                super.handleMessage(msg);
            }
        }
    }

    class PauseListener implements BaseDialog.DismissCallback{
        @Override
        public void onDismiss() {
            pause();
        }
    }

    class EmptyShowListener implements BaseDialog.CancelCallback{
        @Override
        public void onCancel() {

        }
    }

    class EmptyHideListener implements BaseDialog.ActionCallback{
        @Override
        public void onClick() {

        }
    }
}
