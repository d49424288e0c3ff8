/*
 * Round-trips a fully populated Project through its save format and checks what comes back.
 * fullProject builds one project with a non-default value in each field, two items meant to be
 * dropped on load, and real photo and music files in the cache folder. Each test saves that
 * project, either as the editor's working copy or under a name in the project folder. It then
 * reads it back through loadProject or checkProjectFiles and compares fields, transforms and the
 * items that survive.
 */
package video.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Saving a project and loading it back: the editor's working copy and a saved project re-opened
 * by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectFileTest {

    /**
     * Robolectric's application context; its cache folder holds every file these tests create.
     */
    private Context context;
    /**
     * Real files on disk, since checkProjectFiles judges a saved project by whether its photo
     * files exist.
     */
    private File photoA;
    private File photoB;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        photoA = file("a.jpg");
        photoB = file("b.jpg");
    }

    /**
     * Writes three bytes so the file exists and is not empty; an existing file of the same name is
     * overwritten.
     */
    private File file(String name) throws Exception {
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    /**
     * Sets every field to a value no fresh project has, so a field lost on save or load fails an
     * assertion. At least one photo path is required because the first photo gets a transform.
     */
    private Project fullProject(String... photoPaths) throws Exception {
        Project p = Project.createProject(context);
        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (String path : photoPaths) {
            photos.add(new PhotoItem(path));
        }
        p.setPhotos(photos);
        // Six distinct transform values; assertTransform later compares the loaded first photo
        // against these.
        photos.get(0).setTransform(0.5f, 30f, 1.5f, -1.5f, 100f, 200f);
        p.setDuration(12000);
        p.setFilter(3);
        p.setTransition(12);
        p.setBorderSize(10);
        p.setCornerSize(5);
        p.setBackgroundColor(0xFF123456);
        p.setBgmMute(true);
        MusicTrack track = new MusicTrack();
        track.setTitle("Song");
        track.setArtist("Artist");
        // The music file really exists in the cache folder, like the photos.
        track.setLocalPath(file("song.mp3").getPath());
        track.setDuration("03:00");
        track.setPageUrl("http://music.example/track");
        track.setLicense("http://music.example/license");
        track.setHomepage("http://music.example/artist");
        track.setUri(Uri.parse("http://music.example/cover.jpg"));
        track.setId(180000);
        AudioClip bgm = new AudioClip(track);
        bgm.setStartTime(2000);
        bgm.setEndTime(90000);
        p.setBgm(bgm);

        // The first sticker resolves its drawable by name, so its id matches a real resource.
        Sticker sticker = new Sticker(DrawableResolver.getDrawableId(context, "sticker_bar_1"), "sticker_bar_1");
        sticker.setEffect(2);
        sticker.setDuration(800);
        sticker.setTransform(0.8f, -45f, 2f, 2f, 50f, 60f);
        p.addSticker(sticker);
        // A sticker whose name resolves to no drawable, expected to be gone after loading.
        p.addSticker(new Sticker(1, "no_such_sticker"));

        LetterItem letter = new LetterItem("Hello\nworld");
        letter.setSize(320f, 320f);
        letter.setEffect(5);
        letter.setDuration(900);
        letter.setTextSize(70);
        letter.setColor(0xFFFF0000);
        letter.setOutlineColor(0xFF00FF00);
        letter.setOutlineWidth(3);
        letter.setTypeface("Serif");
        letter.setAlignment(2);
        letter.setStartTime(1000);
        letter.setEndTime(4000);
        p.addLetter(letter);
        // An empty letter, expected to be gone after loading.
        p.addLetter(new LetterItem(""));

        TextOverlay origin = new TextOverlay("Title");
        origin.setSize(320f, 320f);
        origin.setDuration(1500);
        origin.setEndTime(12000);
        p.setLetterOrigin(origin);
        return p;
    }

    @Test
    public void workingCopyKeepsEveryField() throws Exception {
        Project saved = fullProject(photoA.getPath(), photoB.getPath());
        // Saving with tempDataSuffix writes the working copy, which loadProject reads back without
        // a name.
        saved.save(context, AppStorage.tempDataSuffix);

        Project loaded = Project.loadProject(context);

        assertEquals(12000, loaded.getDuration());
        assertEquals(3, loaded.getFilter());
        assertEquals(12, loaded.getTransition());
        assertEquals(10, loaded.getBorderSize());
        assertEquals(5, loaded.getCornerSize());
        assertEquals(0xFF123456, loaded.getBackgroundColor());
        // fullProject never sets the scale type, so this checks the value a loaded project ends up
        // with.
        assertEquals(1, loaded.getScaleType());
        assertTrue(loaded.isBgmMute());

        AudioClip bgm = loaded.getBgm();
        assertEquals(2000, bgm.getStartTime());
        assertEquals(90000, bgm.getEndTime());
        MusicTrack track = bgm.getTrack();
        assertEquals("Song", track.getTitle());
        assertEquals("Artist", track.getArtist());
        // Compared against the saved track rather than a literal, because the cache path differs
        // between environments.
        assertEquals(saved.getBgm().getTrack().getLocalPath(), track.getLocalPath());
        assertEquals("03:00", track.getDuration());
        assertEquals("http://music.example/track", track.getPageUrl());
        assertEquals("http://music.example/license", track.getLicense());
        assertEquals("http://music.example/artist", track.getHomepage());
        assertEquals(Uri.parse("http://music.example/cover.jpg"), track.getUri());
        assertEquals(180000, track.getId());

        // Photo order must survive: photoA first, photoB second.
        assertEquals(Arrays.asList(photoA.getPath(), photoB.getPath()),
                Arrays.asList(loaded.getPhotos().get(0).getPath(), loaded.getPhotos().get(1).getPath()));
        assertTransform(saved.getPhotos().get(0), loaded.getPhotos().get(0));

        // The sticker whose name resolves to no drawable is dropped.
        assertEquals(1, loaded.getStickerCount());
        Sticker sticker = loaded.getStickers().get(0);
        assertEquals("sticker_bar_1", sticker.getName());
        // Resource ids are generated, so the saved sticker's id is the reference.
        assertEquals(saved.getStickers().get(0).getResId(), sticker.getResId());
        assertEquals(2, sticker.getEffect());
        assertEquals(800, sticker.getDuration());
        assertTransform(saved.getStickers().get(0), sticker);

        // The letter with empty text is dropped.
        assertEquals(1, loaded.getLetters().size());
        LetterItem letter = loaded.getLetters().get(0);
        LetterItem expected = saved.getLetters().get(0);
        assertEquals("Hello\nworld", letter.getText());
        assertEquals(5, letter.getEffect());
        assertEquals(900, letter.getDuration());
        assertEquals(70, letter.getTextSize());
        assertEquals(0xFFFF0000, letter.getColor());
        assertEquals(0xFF00FF00, letter.getOutlineColor());
        assertEquals(3, letter.getOutlineWidth());
        assertEquals("Serif", letter.getTypeface());
        assertEquals(2, letter.getAlignment());
        assertEquals(1000, letter.getStartTime());
        assertEquals(4000, letter.getEndTime());
        assertTransform(expected, letter);

        TextOverlay origin = loaded.getLetterOrigin();
        assertEquals("Title", origin.getText());
        assertEquals(1500, origin.getDuration());
        assertEquals(12000, origin.getEndTime());
        assertTransform(saved.getLetterOrigin(), origin);
    }

    /**
     * Compares the six transform floats within 1e-4 each, so a tiny float difference still passes.
     */
    private static void assertTransform(BaseItem expected, BaseItem actual) {
        assertEquals(expected.getAlpha(), actual.getAlpha(), 1e-4);
        assertEquals(expected.getAngle(), actual.getAngle(), 1e-4);
        assertEquals(expected.getScaleX(), actual.getScaleX(), 1e-4);
        assertEquals(expected.getScaleY(), actual.getScaleY(), 1e-4);
        assertEquals(expected.getPosX(), actual.getPosX(), 1e-4);
        assertEquals(expected.getPosY(), actual.getPosY(), 1e-4);
    }

    @Test
    public void reEditByNameChecksThePhotoFiles() throws Exception {
        File dir = AppStorage.getProjectDir(context);
        // mkdirs returns false without throwing when the folder already exists.
        dir.mkdirs();
        fullProject(photoA.getPath(), photoB.getPath()).save(context, "20240101_120000");
        // A project whose photo files all exist passes, and it becomes Project.getInstance() with
        // both photos.
        assertTrue(Project.checkProjectFiles(context, dir.getPath() + "/20240101_120000.dat"));
        assertEquals(2, Project.getInstance().getPhotoCount());

        // gone.jpg is never written, so this project refers to a missing photo and must fail the
        // check.
        fullProject(photoA.getPath(), new File(context.getCacheDir(), "gone.jpg").getPath()).save(context, "missing");
        assertFalse(Project.checkProjectFiles(context, dir.getPath() + "/missing.dat"));
        // A project file that was never saved also fails the check rather than throwing.
        assertFalse(Project.checkProjectFiles(context, dir.getPath() + "/never_saved.dat"));
    }

    @Test
    public void noWorkingCopyLoadsNothing() throws Exception {
        // Deletes any working copy left by an earlier test; delete returns false when there is
        // none.
        AppStorage.getTempDataFile(context).delete();
        assertNull(Project.loadProject(context));
    }
}
