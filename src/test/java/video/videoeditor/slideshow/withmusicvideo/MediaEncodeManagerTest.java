/*
 * Runs the real encoder against host shadows of the codec, EGL, extractor and muxer that
 * HostMedia.install sets up. Each test saves a project the way the editor does, reloads it and
 * encodes it through setup and then encodeAll. The tests then check the output's size and duration
 * and the progress values the callback collected. saveProject and wav are public and static, so
 * other tests can build the same project.
 */
package video.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import media.HostMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The encoder's rules: frames from the duration, and progress split between decoding and encoding. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostMedia.Codec.class, HostMedia.Egl.class, HostMedia.EglExt.class,
        HostMedia.Extractor.class, HostMedia.Muxer.class})
public class MediaEncodeManagerTest {
    /** 2 photos in 1000 ms at 25 fps; the host encoder writes 8 bytes a frame. */
    public static final int FRAMES = 25, FRAME_BYTES = 8;

    private Context context;
    // Every value the encoder reports, in order. Each test starts with a new instance, so the list
    // starts empty.
    private final List<Float> progress = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        HostMedia.install();
    }

    /** A project with photos, a subtitle, a sticker and music (a WAV file, or junk when !wav), saved as the editor saves it. */
    public static void saveProject(Context context, boolean mute, boolean wav) throws IOException {
        // Two real 64 x 48 PNGs in the files directory, so the photos decode.
        File dir = context.getFilesDir();
        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File photo = new File(dir, "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(new PhotoItem(photo.getPath()));
        }
        Project project = Project.createProject(context);
        project.setDuration(1000);
        project.setPhotos(photos);
        LetterItem letter = new LetterItem("Hello");
        letter.setStartTime(0);
        letter.setEndTime(800);
        project.addLetter(letter);
        project.addSticker(new Sticker(R.drawable.spinner, "spinner"));
        File music = new File(dir, wav ? "music.wav" : "music.mp3");
        try (FileOutputStream out = new FileOutputStream(music)) {
            // When wav is false, four bytes that form no audio file.
            out.write(wav ? wav(8000, 1, 2) : new byte[]{1, 2, 3, 4});
        }
        MusicTrack track = new MusicTrack();
        track.setLocalPath(music.getPath());
        track.setId(2000);
        project.setBgm(new AudioClip(track));
        project.setBgmMute(mute);
        // Saved under the temp suffix, and the tests read it back with Project.loadProject.
        project.save(context, AppStorage.tempDataSuffix);
    }

    /** A silent 16-bit PCM WAV file. */
    static byte[] wav(int rate, int channels, int seconds) {
        // Bytes of samples: rate x channels x 2 bytes x seconds. For 8000 Hz mono over 2 s this is
        // 32000.
        int data = rate * channels * 2 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The standard 44-byte header: RIFF size 36 + data, a 16-byte fmt chunk, format 1 (PCM),
        // byte rate, block align and 16 bits per sample. The data stays zero, which is silence.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt(data);
        return b.array();
    }

    private File encode(Project project, AudioClip music) throws Exception {
        File out = new File(context.getCacheDir(), "out.mp4");
        // Records each progress value and returns false every time.
        MediaEncodeManager manager = new MediaEncodeManager(context, value -> {
            progress.add(value);
            return false;
        });
        // setup must come before encodeAll, which writes the whole file in one call.
        manager.setup(project, out.getPath(), music);
        manager.encodeAll();
        return out;
    }

    @Test
    public void framesFollowTheProjectDurationAt25PerSecond() throws Exception {
        saveProject(context, true, true);
        Project project = Project.loadProject(context);
        project.setDuration(1200);
        File video = encode(project, null);
        // 2 photos of 600 ms: 30 frames 40 ms apart, so the video lasts 1200 ms
        assertEquals(30 * FRAME_BYTES, video.length());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(video.getPath());
        // The retriever reads the duration that the host muxer wrote.
        assertEquals("1200", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // The last report is exactly 1.
        assertEquals(1.0f, progress.get(progress.size() - 1), 0);
    }

    @Test
    public void decodingTakesTheFirstThirdOfTheProgress() throws Exception {
        saveProject(context, false, true);
        Project project = Project.loadProject(context);
        File video = encode(project, project.getBgm());
        // Music is not muted here, so the file holds more than the 25 x 8 bytes that the video
        // frames alone would take.
        assertTrue(video.length() > FRAMES * FRAME_BYTES);

        int decoded = 0;
        // Finds the first value that reaches one third, allowing 1e-6 of rounding.
        while (progress.get(decoded) < 1 / 3f - 1e-6) {
            decoded++;
        }
        // More than one value comes before it, so decoding reports steps along the way, not a
        // single jump.
        assertTrue(decoded > 1);
        assertEquals(1 / 3f, progress.get(decoded), 1e-6);
        // After decoding ends, progress never drops back below one third.
        for (float later : progress.subList(decoded, progress.size())) {
            assertTrue(later >= 1 / 3f - 1e-6);
        }
        assertEquals(1.0f, progress.get(progress.size() - 1), 0);
    }
}
