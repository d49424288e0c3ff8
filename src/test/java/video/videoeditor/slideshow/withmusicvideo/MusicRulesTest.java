/*
 * Checks the music rules. A hand-built catalogue goes through TrackXmlParser to test which entries
 * survive and how local paths and download URLs are formed. Every bundled genre list must load at
 * least one track, and every library track's local file name must end in a single .mp3.
 */
package video.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Xml;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** The rules the music jobs rest on: the catalogue parser and the saved file names. */
@RunWith(RobolectricTestRunner.class)
public class MusicRulesTest {
    /**
     * One catalogue entry. A null url or file leaves that element out.
     */
    private static String value(String url, String file) {
        return "<value><track_title>T</track_title>" + (url == null ? "" : "<track_url>" + url + "</track_url>")
                + (file == null ? "" : "<track_file>" + file + "</track_file>") + "</value>";
    }

    @Test
    public void parserKeepsOnlyTracksWithHttpUrlAndFileInsideBase() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // Only the first entry is complete and valid. The others lack a URL, lack a file, use ftp,
        // or climb out of the base with "..".
        parser.setInput(new StringReader("<data><dataset>"
                + value("http://h/a", "music/a.mp3")
                + value(null, "music/b.mp3")
                + value("http://h/c", null)
                + value("ftp://h/d", "music/d.mp3")
                + value("http://h/e", "../../e.mp3")
                + "</dataset></data>"));
        ArrayList<MusicTrack> tracks = new TrackXmlParser("/base/project").parse(parser);
        assertEquals(1, tracks.size());
        // The local path is the base joined with track_file, and the download URL is track_url
        // with "/download" appended.
        assertEquals("/base/project/music/a.mp3", tracks.get(0).getLocalPath());
        assertEquals("http://h/a/download", tracks.get(0).getDownloadUrl());
    }

    @Test
    public void bundledGenreListsParse() {
        Context context = RuntimeEnvironment.getApplication();
        for (GenreList.Genre genre : GenreList.GENRES) {
            List<MusicTrack> tracks = new TrackListLoader(context, genre.id).load(context);
            // The genre's name labels the failure.
            assertFalse(genre.name, tracks.isEmpty());
        }
    }

    @Test
    public void christmasTracksSaveUnderTheirMp3Name() {
        for (MusicTrack track : MusicLibrary.getTracks(RuntimeEnvironment.getApplication())) {
            String name = new File(track.getLocalPath()).getName();
            // Fails on a doubled ".mp3.mp3" as well as on any other ending.
            assertTrue(name, name.endsWith(".mp3") && !name.endsWith(".mp3.mp3"));
        }
    }
}
