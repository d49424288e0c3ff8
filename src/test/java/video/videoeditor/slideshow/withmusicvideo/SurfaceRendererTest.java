/*
 * Drives SurfaceRenderer the way an export does, then checks what its EventListener hears. The
 * first test loads a two-photo project with a sticker, a letter and a title, and steps through 13
 * frames. It then taps at set points and checks which item each tap selects, and that the selected
 * sticker's close handle removes it. The second test taps before any frame is rendered and expects
 * no selection. Callbacks are inspected only after the main looper is drained.
 */
package video.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The renderer as the export drives it (GL draws nothing under Robolectric, the logic runs):
 * loading reports progress, a tap selects the sticker before the photo under it, the close
 * handle removes the selected sticker.
 */
@RunWith(RobolectricTestRunner.class)
public class SurfaceRendererTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each callback appends a short string, so the exact order of show, progress and hide can be
     * compared as one list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The items passed to the selection and removal callbacks, in arrival order.
     */
    private final List<BaseItem> items = new ArrayList<>();

    private final EventListener listener = new EventListener() {
        @Override
        public void onSelectionChanged(BaseItem item) {
            events.add("select");
            items.add(item);
        }

        @Override
        public void onItemRemoved(BaseItem item) {
            events.add("remove");
            items.add(item);
        }

        @Override
        public void onShow(int count) {
            events.add("show " + count);
        }

        @Override
        public void onProgress(int count) {
            events.add("progress " + count);
        }

        @Override
        public void onHide() {
            events.add("hide");
        }
    };

    @Test
    public void rendersAndSelects() throws Exception {
        File photo = new File(context.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Project project = Project.createProject(context);
        ArrayList<PhotoItem> photos = new ArrayList<>();
        photos.add(new PhotoItem(photo.getPath()));
        photos.add(new PhotoItem(photo.getPath()));
        project.setPhotos(photos);
        project.setDuration(6000);
        project.setTransition(2);
        project.setBorderSize(10);
        project.setCornerSize(20);
        Sticker sticker = new Sticker(R.drawable.sticker_bar_1, "sticker_bar_1");
        project.addSticker(sticker);
        LetterItem letter = new LetterItem("Hi");
        letter.setSize(320, 320);
        letter.setStartTime(0);
        letter.setEndTime(6000);
        project.addLetter(letter);
        TextOverlay origin = new TextOverlay("Title");
        origin.setSize(320, 320);
        origin.setEndTime(6000);
        project.setLetterOrigin(origin);

        SurfaceRenderer renderer = new SurfaceRenderer(context);
        renderer.setEventListener(listener);
        // A 640 x 640 viewport puts its centre at (320, 320), where the sticker is placed.
        renderer.setup(null, new Viewport(640, 640, 640, 640));
        renderer.setSlideshowData(project);
        renderer.setPlaying(true);
        // Steps from 0 to 6000 ms in 500 ms steps, 13 frames in all, covering the whole 6000 ms
        // project.
        for (long t = 0; t <= 6000; t += 500) {
            renderer.setCurrentTime(t);
            renderer.render();
            // The millisecond time is scaled by 1,000,000 to nanoseconds; 500 ms becomes
            // 500,000,000.
            renderer.setPresentationTime(t * 1000000L);
            renderer.swapBuffers();
        }
        // Runs whatever the renderer posted to the main thread, so the listener calls have
        // happened before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Loading reports two photos as show 2, then one progress call per photo, then hide.
        assertEquals("[show 2, progress 1, progress 2, hide]", events.toString());
        // The sticker was fitted into 256 x 256 around the centre.
        assertEquals(320, sticker.getPosX(), 0.01);

        // Playing is turned off and the time is held at 4000 ms, so the taps below are resolved
        // against that frame.
        renderer.setPlaying(false);
        renderer.setCurrentTime(4000);
        // The first tap, at the centre, lands on the sticker, which wins over the photo under it;
        // the second, near a corner, hits only the photo. The assertions expect the second photo
        // at 4000 ms.
        renderer.onTap(320, 320);
        renderer.onTap(5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(sticker, items.get(0));
        assertSame(photos.get(1), items.get(1));

        // With the sticker selected, its close handle at the top-left corner removes it.
        renderer.setSelected(sticker);
        renderer.render();
        // A sprite built from the same sticker gives the bounds the renderer uses, so its top-left
        // corner is where the close handle sits.
        SpriteItem sprite = new SpriteItem(sticker);
        renderer.onTap(sprite.getBounds().left, sprite.getBounds().top);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("remove", events.get(events.size() - 1));
        renderer.destroy();
    }

    @Test
    public void tapBeforeThePhotosAreLoadedSelectsNothing() {
        // Nothing is rendered before the tap, so no photo has been loaded and the tap at the
        // centre must leave items empty.
        SurfaceRenderer renderer = new SurfaceRenderer(context);
        renderer.setEventListener(listener);
        renderer.setup(null, new Viewport(640, 640, 640, 640));
        renderer.setSlideshowData(Project.createProject(context));
        renderer.setCurrentTime(0);
        renderer.onTap(320, 320);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, items.size());
        renderer.destroy();
    }
}
