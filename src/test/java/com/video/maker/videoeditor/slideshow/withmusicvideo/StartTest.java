/*
 * Robolectric tests of the first two screens: the terms screen, Splash1, which only moves on once
 * its checkbox is ticked and remembers that, and NewStart, which waits for its interstitial and
 * then opens MainActivity. Each test builds a fresh activity and checks which activity it starts
 * next, whether it is finishing, or what text its window shows. The main looper is advanced by
 * hand, so timed steps run only when a test idles it.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start path: the terms gate, then NewStart's wait for the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startWithoutTheTickShowsTheSnackbarAndStays() {
        Splash1 splash = Robolectric.setupActivity(Splash1.class);
        splash.findViewById(R.id.start).performClick();
        // Runs what the click posted, so the message is already in the window when it is searched.
        ShadowLooper.idleMainLooper();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The search starts at the decor view, so text shown anywhere in the window is found, not
        // only text inside the content layout.
        assertTrue(hasText(splash.getWindow().getDecorView(), "Please Accept terms of Service to Continue"));
    }

    @Test
    public void startWithTheTickOpensNewStartAndLaterLaunchesSkipTheTerms() {
        Splash1 splash = Robolectric.setupActivity(Splash1.class);
        // Ticking the box first is what lets the start click through; the first test shows the
        // same click without it starting nothing.
        splash.findViewById(R.id.Ckeckbox).performClick();
        splash.findViewById(R.id.start).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewStart.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch in the same test still sees the acceptance stored by the first one, so
        // the checkbox is left out and NewStart is opened at once.
        Splash1 again = Robolectric.setupActivity(Splash1.class);
        assertNull(again.findViewById(R.id.Ckeckbox));
        assertEquals(NewStart.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newStartOpensTheHomeScreenAfterFiveSecondsWhenNoAdLoaded() {
        NewStart newStart = Robolectric.setupActivity(NewStart.class);
        // Three seconds in, nothing has started yet; two more seconds make five, and only then
        // does the home screen open.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(newStart).getNextStartedActivity());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(newStart).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(newStart.isFinishing());
    }

    @Test
    public void leavingNewStartDuringTheWaitOpensNoHomeScreen() {
        ActivityController<NewStart> controller = Robolectric.buildActivity(NewStart.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        controller.get().onBackPressed();
        controller.pause().stop().destroy();

        // Idling to seven seconds in all passes the five-second mark, so a launch still pending
        // after the activity left would have run by now.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /**
     * Walks the view tree depth first and stops at the first match; contentEquals compares the
     * characters, so styled text with the same letters also matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
