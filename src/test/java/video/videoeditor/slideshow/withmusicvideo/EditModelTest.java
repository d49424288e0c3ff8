/*
 * Checks the editing model apart from the activity. Projects come from Project.createProject with
 * photo paths that need not exist. The tests then drive the time and font-size menus, photo and
 * sticker transforms, the sprite that wraps a sticker, and sticker copying and ordering. Duration
 * changes must rescale photo slots, subtitles and the title overlay in proportion. Transforms must
 * add, multiply and reset as traced in each test.
 */
package video.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Duration changes, item transforms and sticker copies, and the renderer's selection.
 */
@RunWith(RobolectricTestRunner.class)
public class EditModelTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a project of count photos named by index and the given total duration.
     */
    private Project projectWithPhotos(int count, long duration) {
        Project p = Project.createProject(context);
        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            photos.add(new PhotoItem("/photo" + i + ".jpg"));
        }
        p.setPhotos(photos);
        p.setDuration(duration);
        return p;
    }

    @Test
    public void durationChangeKeepsProportions() {
        Project p = projectWithPhotos(4, 10000);
        LetterItem letter = new LetterItem("sub");
        letter.setStartTime(2000);
        letter.setEndTime(4000);
        p.addLetter(letter);
        TextOverlay origin = new TextOverlay("title");
        origin.setEndTime(10000);
        // The overlay ends with the project, so scaling must keep it at the project's end.
        p.setLetterOrigin(origin);

        TimeMenu menu = new TimeMenu(context, null);
        menu.getView().findViewById(R.id.time_next).performClick();
        menu.getView().findViewById(R.id.time_next).performClick();

        // Two steps of one second scale 10 s to 12 s once, not 1.1 twice over.
        assertEquals(12000, p.getDuration());
        // Each of the 4 photos gets 12000 / 4 = 3000 ms. The subtitle scales by 12000 / 10000 =
        // 1.2, from 2000 to 2400 and from 4000 to 4800.
        assertEquals(3000, p.getPhotoDuration());
        assertEquals(2400, letter.getStartTime());
        assertEquals(4800, letter.getEndTime());
        assertEquals(12000, origin.getEndTime());

        // The music preset takes the clip's length rounded up: 45.5 s gives 46 s.
        MusicTrack track = new MusicTrack();
        AudioClip bgm = new AudioClip(track);
        bgm.setStartTime(2000);
        bgm.setEndTime(47500);
        p.setBgm(bgm);
        ((Spinner) menu.getView().findViewById(R.id.spinner)).setSelection(1);
        // The spinner's selection listener is posted to the paused looper and runs only on idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(46000, p.getDuration());
        // The factor 46000 / 12000 takes the start from 2400 to 9200.
        assertEquals(9200, letter.getStartTime());
        assertEquals(46000, origin.getEndTime());
    }

    @Test
    public void sizeBarAndTimeLabelsMatchTheValues() {
        LetterItem letter = new LetterItem("sub");
        letter.setTextSize(60);
        FontSizeMenu menu = new FontSizeMenu(context, letter, null);
        android.widget.SeekBar bar = menu.getView().findViewById(R.id.seekbar_fontsize);
        // Touching the bar where it starts leaves the size as it was.
        menu.onProgressChanged(bar, bar.getProgress(), true);
        // The bar starts at the value matching size 60, so reporting that position back must not
        // shift the size.
        assertEquals(60, letter.getTextSize());

        // Seconds are rounded rather than cut off: 59.5 s shows as 01:00, and 59.0 s stays 00:59.
        assertEquals("01:00", DurationFormatter.formatDuration(59500));
        assertEquals("00:59", DurationFormatter.formatDuration(59000));
    }

    @Test
    public void photoTransformsAndReset() {
        Viewport viewport = new Viewport(1080, 1080, 640, 640);
        PhotoItem fill = new PhotoItem("/wide.jpg");
        // A 1000 x 500 image on a 640-unit square. With scale type 1 the height fills 640 and the
        // 2:1 width follows at 1280. With type 2 the width fits at 640 by 320, centred at 320.
        fill.loadThumbnail(viewport, 1000, 500, 1, 1);
        assertEquals(1280, fill.getWidth(), 0.01);
        assertEquals(640, fill.getHeight(), 0.01);
        PhotoItem fit = new PhotoItem("/wide.jpg");
        fit.loadThumbnail(viewport, 1000, 500, 2, 1);
        assertEquals(640, fit.getWidth(), 0.01);
        assertEquals(320, fit.getHeight(), 0.01);
        assertEquals(320, fit.getPosX(), 0.01);

        // Photo menu: rotate 90 then 10, mirror, zoom in, move left (moveBy +1 subtracts).
        fit.rotate(90);
        fit.rotate(10);
        fit.scale(-1, 1);
        fit.scale(1.1f, 1.1f);
        fit.moveBy(1, 0);
        fit.moveBy(0, -1);
        // Angles add, 90 + 10 = 100. Scales multiply, -1 x 1.1 = -1.1. moveBy subtracts, giving x
        // 320 - 1 = 319 and y 320 + 1 = 321.
        assertEquals(100, fit.getAngle(), 0.01);
        assertEquals(-1.1f, fit.getScaleX(), 1e-4);
        assertEquals(1.1f, fit.getScaleY(), 1e-4);
        assertEquals(319, fit.getPosX(), 1e-4);
        assertEquals(321, fit.getPosY(), 1e-4);

        // A later fit (scale type changed, or first draw after loading) keeps the transform.
        fit.loadThumbnail(viewport, 1000, 500, 1, 1);
        assertEquals(319, fit.getPosX(), 1e-4);

        // remove() undoes the user's transform and returns the photo to its fitted state: angle 0,
        // scale 1, centre 320, 320.
        fit.remove();
        assertEquals(0, fit.getAngle(), 0.01);
        assertEquals(1, fit.getScaleX(), 1e-4);
        assertEquals(320, fit.getPosX(), 1e-4);
        assertEquals(320, fit.getPosY(), 1e-4);
    }

    @Test
    public void spriteFollowsItsItem() {
        Sticker sticker = new Sticker(R.drawable.sticker_bar_1, "sticker_bar_1");
        sticker.loadThumbnail(new Viewport(640, 640, 640, 640), 512, 256, 3, 256);
        sticker.rotate(90);
        SpriteItem sprite = new SpriteItem(sticker);

        // 256 x 128 turned a quarter: 128 wide, 256 tall around the centre.
        assertEquals(256, sprite.getBounds().left, 0.01);
        assertEquals(192, sprite.getBounds().top, 0.01);
        assertTrue(sprite.hitTest(320, 200));
        assertFalse(sprite.hitTest(200, 320));

        // Sprite offsets use the drag convention and stack on the item's position.
        sprite.translate(-10, 0);
        assertEquals(330, sprite.getBounds().centerX(), 0.01);
        // Clears the sprite's own offset, so setPosition alone sets the centre.
        sprite.resetTransform();
        sprite.setPosition(100, 50);
        assertEquals(100, sprite.getBounds().centerX(), 0.01);
    }

    @Test
    public void stickerCopyAndLayer() {
        Project p = projectWithPhotos(1, 3000);
        Sticker a = new Sticker(R.drawable.sticker_bar_1, "sticker_bar_1");
        a.setEffect(3);
        a.setDuration(250);
        // Angle 15 at position 100, 100.
        a.setTransform(1, 15, 2, 2, 100, 100);
        p.addSticker(a);
        Sticker b = a.copy();
        b.moveBy(10, 10);
        p.addSticker(b);

        assertNotSame(a, b);
        assertEquals(3, b.getEffect());
        assertEquals(250, b.getDuration());
        assertEquals(15, b.getAngle(), 0.01);
        // moveBy subtracts, so the copy is at 100 - 10 = 90 while the original keeps 100, which
        // shows the two do not share a position.
        assertEquals(90, b.getPosX(), 0.01);
        assertEquals(100, a.getPosX(), 0.01);

        // Layer down puts the copy first, layer up puts it back on top.
        p.removeSticker(b);
        p.insertSticker(0, b);
        assertSame(b, p.getStickers().get(0));
        p.removeSticker(b);
        p.addSticker(b);
        assertSame(b, p.getLastSticker());
    }
}
