package video.videoeditor.slideshow.withmusicvideo;

import java.io.IOException;

/**
 * Plays one track, a local file or a streamed URL, over android.media.MediaPlayer. It serves the
 * preview dialog and the editor's music. getDuration and getPosition are seconds, getTotalSeconds
 * is the track length in milliseconds.
 */
public class MusicPlayer implements android.media.MediaPlayer.OnPreparedListener,
        android.media.MediaPlayer.OnCompletionListener, android.media.MediaPlayer.OnErrorListener,
        android.media.MediaPlayer.OnBufferingUpdateListener {

    public enum PlayerState {
        Stopped, Preparing, Playing, Pause
    }

    public interface MusicPlayerListener {
        default void onPrepared(MusicPlayer player) {
        }

        void onStart(MusicPlayer player);

        void onPaused(MusicPlayer player);

        void onStop(MusicPlayer player);

        void onCompleted(MusicPlayer player);

        default void onError(MusicPlayer player) {
        }

        void onProgress(int progress);

        void onBuffer(int percent);
    }

    private android.media.MediaPlayer player;
    private MusicPlayerListener listener;
    private PlayerState state = PlayerState.Stopped;
    private String path;
    private int startPosition;
    private boolean prepared;

    public void setListener(MusicPlayerListener listener) {
        this.listener = listener;
    }

    /** Only stores the path; start() opens it. */
    public void setDataSource(String path) {
        this.path = path;
    }

    /** Milliseconds; before start() it is kept and applied once the track is prepared. */
    public void seekTo(int position) {
        if (state == PlayerState.Playing || state == PlayerState.Pause) {
            player.seekTo(position);
        } else {
            startPosition = position;
        }
    }

    /** Resumes a paused track, otherwise opens the data source and plays it once prepared. */
    public void start() throws IOException {
        if (state == PlayerState.Pause) {
            if (!prepared) {
                state = PlayerState.Preparing;
                return;
            }
            player.start();
            state = PlayerState.Playing;
            if (listener != null) listener.onStart(this);
            return;
        }
        if (state != PlayerState.Stopped) {
            return;
        }
        release();
        player = new android.media.MediaPlayer();
        prepared = false;
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setDataSource(path);
        state = PlayerState.Preparing;
        player.prepareAsync();
    }

    public void pause() {
        if (state == PlayerState.Playing) {
            player.pause();
        } else if (state != PlayerState.Preparing) {
            return;
        }
        // A pause while preparing keeps the prepared track from starting.
        state = PlayerState.Pause;
        if (listener != null) listener.onPaused(this);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
            boolean wasStopped = state == PlayerState.Stopped;
            state = PlayerState.Stopped;
            if (!wasStopped && listener != null) listener.onStop(this);
        }
    }

    public PlayerState getState() {
        return state;
    }

    public int getDuration() {
        return getTotalSeconds() / 1000;
    }

    public int getPosition() {
        return player == null ? 0 : player.getCurrentPosition() / 1000;
    }

    /** The length in milliseconds, whatever the name says. */
    public int getTotalSeconds() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public void onPrepared(android.media.MediaPlayer mp) {
        if (listener != null) listener.onPrepared(this);
        prepared = true;
        if (startPosition > 0) {
            mp.seekTo(startPosition);
        }
        if (state != PlayerState.Preparing) {
            return;
        }
        mp.start();
        // Playing is set before onStart: the listener's progress ticks only run while Playing.
        state = PlayerState.Playing;
        if (listener != null) listener.onStart(this);
    }

    @Override
    public void onCompletion(android.media.MediaPlayer mp) {
        state = PlayerState.Stopped;
        if (listener != null) listener.onCompleted(this);
    }

    @Override
    public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
        state = PlayerState.Stopped;
        if (listener != null) listener.onError(this);
        return true;
    }

    @Override
    public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
        if (listener != null) listener.onBuffer(percent);
    }
}
