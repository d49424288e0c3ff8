/*
 * Pairs a music track with start and end times that bound the part of it used as background music.
 */
package video.videoeditor.slideshow.withmusicvideo;

public class AudioClip {
    private MusicTrack track;
    private int startTime = 0;
    private int endTime;

    public AudioClip(MusicTrack track) {
        this.track = track;
        // The end time is seeded from the track's id at construction. ProjectLoader builds the
        // clip before it sets the id, so there the end time comes only from an "endtime" key.
        endTime = track.getId();
    }

    public int getStartTime() {
        return startTime;
    }

    public String getFilePath() {
        // A clip without a track has no file path, and callers get null.
        if (track == null) {
            return null;
        }

        return track.getLocalPath();
    }

    public MusicTrack getTrack() {
        return track;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
