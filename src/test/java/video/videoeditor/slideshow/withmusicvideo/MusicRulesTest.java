package video.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Message;
import android.util.Xml;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

/** The rules the music jobs rest on: the catalogue parser, the trim bounds and mute. */
@RunWith(RobolectricTestRunner.class)
public class MusicRulesTest {
    private static String value(String url, String file) {
        return "<value><track_title>T</track_title>" + (url == null ? "" : "<track_url>" + url + "</track_url>")
                + (file == null ? "" : "<track_file>" + file + "</track_file>") + "</value>";
    }

    @Test
    public void parserKeepsOnlyTracksWithHttpUrlAndFileInsideBase() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<data><dataset>"
                + value("http://h/a", "music/a.mp3")
                + value(null, "music/b.mp3")
                + value("http://h/c", null)
                + value("ftp://h/d", "music/d.mp3")
                + value("http://h/e", "../../e.mp3")
                + "</dataset></data>"));
        ArrayList<MusicTrack> tracks = new TrackXmlParser("/base/project").parse(parser);
        assertEquals(1, tracks.size());
        assertEquals("/base/project/music/a.mp3", tracks.get(0).getLocalPath());
        assertEquals("http://h/a/download", tracks.get(0).getDownloadUrl());
    }

    @Test
    public void bundledGenreListsParse() {
        Context context = RuntimeEnvironment.getApplication();
        for (GenreList.Genre genre : GenreList.GENRES) {
            List<MusicTrack> tracks = new TrackListLoader(context, genre.id).load(context);
            assertFalse(genre.name, tracks.isEmpty());
        }
    }

    @Test
    public void christmasTracksSaveUnderTheirMp3Name() {
        for (MusicTrack track : MusicLibrary.getTracks(RuntimeEnvironment.getApplication())) {
            String name = new java.io.File(track.getLocalPath()).getName();
            assertTrue(name, name.endsWith(".mp3") && !name.endsWith(".mp3.mp3"));
        }
    }

    private final List<Integer> messages = new ArrayList<>();

    private MusicMenu menu(int startMs, int endMs) {
        MusicTrack track = new MusicTrack();
        track.setTitle("Song");
        track.setId(endMs);
        AudioClip clip = new AudioClip(track);
        clip.setStartTime(startMs);
        Project.getInstance().setBgm(clip);
        Project.getInstance().setBgmMute(false);
        return new MusicMenu(RuntimeEnvironment.getApplication(), new MusicMenu.MusicHandler() {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }

            @Override
            public void onBack() {
            }

            @Override
            public void onStartDrag() {
            }

            @Override
            public void onSearch() {
            }
        });
    }

    @Test
    public void trimStartStaysBetweenZeroAndTrackEnd() {
        MusicMenu menu = menu(1500, 4000);
        SeekBar seekBar = menu.getView().findViewById(R.id.seekbar);
        assertEquals(4000, seekBar.getMax());
        assertEquals("1.500 s", ((TextView) menu.getView().findViewById(R.id.tv_starttime)).getText().toString());
        assertEquals("4.000 s", ((TextView) menu.getView().findViewById(R.id.tv_endtime)).getText().toString());
        seekBar.setProgress(9000);
        assertEquals(4000, Project.getInstance().getBgm().getStartTime());
        seekBar.setProgress(-10);
        assertEquals(0, Project.getInstance().getBgm().getStartTime());
    }

    @Test
    public void muteTogglesProjectAndClosesMenu() {
        MusicMenu menu = menu(0, 2000);
        menu.getView().findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Project.getInstance().isBgmMute());
        assertEquals(List.of(0), messages);
        menu.getView().findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(Project.getInstance().isBgmMute());
        assertEquals(List.of(0), messages);
    }
}
