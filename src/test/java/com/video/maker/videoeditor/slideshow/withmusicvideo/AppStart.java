/*
 * Drives the app end to end under Robolectric. It installs media shadows, starts a local file
 * server, grants storage permissions and writes sample photos. It then launches the splash screen
 * and walks each later screen by clicking views, using follow to build whichever activity each
 * step started. Each screen goes through show, which idles the looper, prints the visible texts
 * and saves a PNG. The server is stopped in finally.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.SavSuccessFragment;

import media.HostMedia;
import media.LocalMediaProvider;
import media.MediaScanner;
import server.LocalFileServer;

/**
 * The start command (README): launches the app as the launcher would and follows its own flow,
 * printing what each screen shows and writing a PNG of it under target/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {MediaScanner.class, HostMedia.Codec.class, HostMedia.Egl.class, HostMedia.EglExt.class,
        HostMedia.Extractor.class, HostMedia.Muxer.class})
public class AppStart {

    @Test
    public void start() throws Exception {
        // Set up before any activity is built, so every screen below runs with them in place.
        HostMedia.install();
        LocalFileServer server = LocalFileServer.start(LocalFileServer.defaultRoot());
        // Granted before launch, so the app finds read and write storage access already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        makePhotos(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"));
        // Resets LocalMediaProvider.folder, then registers the provider under
        // MediaStore.AUTHORITY, so the app's MediaStore queries are answered by it.
        LocalMediaProvider.folder = null;
        Robolectric.setupContentProvider(LocalMediaProvider.class, MediaStore.AUTHORITY);
        try {
            // An explicit MAIN/LAUNCHER intent for Splash1, matching what a launcher sends.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.video.maker.videoeditor.slideshow.withmusicvideo",
                            Splash1.class.getName());
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its views can be clicked and drawn.
            Activity splash = Robolectric.buildActivity(Splash1.class, launch).setup().get();
            show(splash, "1-terms");
            System.out.println("> ticking the terms box and pressing start");
            splash.findViewById(R.id.Ckeckbox).performClick();
            splash.findViewById(R.id.start).performClick();

            Activity newStart = follow(splash);
            show(newStart, "2-loading");
            System.out.println("> waiting 5 s for the interstitial");
            // Moves the main looper's clock 5 s ahead and runs the delayed posts due by then, so
            // the loading screen's timer can start the next activity.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);

            Activity home = follow(newStart);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            show(home, "3-home");

            System.out.println("> pressing \"" + ((TextView) home.findViewById(R.id.start)).getText() + "\"");
            home.findViewById(R.id.start).performClick();
            Activity picker = follow(home);
            show(picker, "4-photos");
            // Only the most recent dialog is checked, and only a showing one is closed; the cast
            // assumes that the guide is an AlertDialog.
            Dialog guide = ShadowDialog.getLatestDialog();
            if (guide != null && guide.isShowing()) {
                System.out.println("> closing the guide dialog");
                ((AlertDialog) guide).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
            GridView grid = (GridView) picker.findViewById(R.id.list);
            // Taps every child the grid has laid out so far; idling after each tap runs the work
            // it posted.
            for (int i = 0; i < grid.getChildCount(); i++) {
                System.out.println("> tapping photo " + (i + 1));
                grid.performItemClick(grid.getChildAt(i), i, i);
                ShadowLooper.idleMainLooper();
            }
            show(picker, "5-photos-picked");
            System.out.println("> pressing next");
            picker.findViewById(R.id.next_btn).performClick();

            Activity editor = follow(picker);
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            show(editor, "6-editor");

            System.out.println("> pressing confirm: the video is exported");
            // Fires the options item confirm as if picked from the action bar; idling lets it
            // start the saving activity.
            shadowOf(editor).clickMenuItem(R.id.confirm);
            ShadowLooper.idleMainLooper();
            FragmentActivity saving = (FragmentActivity) follow(editor);
            show(saving, "7-saving");
            // Polls up to 2400 times at 25 ms apart, about 60 s, until SavSuccessFragment fills
            // the container. Sleeping lets other threads progress, and idling runs what they post.
            // If the fragment never appears, the screen is captured anyway.
            for (int i = 0; i < 2400 && !(saving.getSupportFragmentManager().findFragmentById(R.id.container)
                    instanceof SavSuccessFragment); i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            show(saving, "8-saved");

            System.out.println("> pressing home");
            saving.findViewById(R.id.btn_home).performClick();
            ShadowLooper.idleMainLooper();
            Activity homeAgain = follow(saving);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            show(homeAgain, "9-home-with-video");
        } finally {
            // Runs even when a step throws, so the server never outlives the run.
            server.stop();
        }
    }

    /** The user's photos: a few plain pictures of different colours. */
    private static void makePhotos(File dir) throws Exception {
        dir.mkdirs();
        int[] colors = {Color.rgb(229, 57, 53), Color.rgb(67, 160, 71), Color.rgb(30, 136, 229)};
        for (int i = 0; i < colors.length; i++) {
            // Three 320 x 240 bitmaps, each filled with one colour and saved as photo1.jpg to
            // photo3.jpg at JPEG quality 90.
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + (i + 1) + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Modification times one second apart give the files distinct, increasing timestamps.
            new File(dir, "photo" + (i + 1) + ".jpg").setLastModified(1700000000000L + i * 1000L);
        }
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    static Activity follow(Activity from) {
        // Takes the next started intent off the shadow, so each call uses up one activity start.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getLocalClassName() + " started no activity");
        }
        try {
            // The intent's component names the class, which is built and set up with that same
            // intent.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Prints the visible texts of the screen and writes it as target/screen-NAME.png. */
    static void show(Activity activity, String name) throws Exception {
        // Idles first, so pending layout and posted work finish before texts and pixels are read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getLocalClassName() + " (" + name + ")");
        printTexts(root);
        // Clamps each side to at least 1 px, because createBitmap rejects a zero size, such as a
        // root that is not yet laid out.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target", "screen-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   (picture: " + out.getPath() + ")");
    }

    private static void printTexts(View view) {
        // Skips invisible and gone views together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Prints each non-empty TextView, buttons included, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
