/*
 * Robolectric tests that build the two pad screens, MainActivity and Main3Activity, and check them
 * through their views and through a private SoundPool field named drakePool, read by reflection. A
 * shared helper clicks sixteen pad views found by resource name and checks, on the shadow of that
 * pool, that each expected raw sample was played only after its own click. Other tests check that
 * Main3Activity has a launcher entry, that back finishes each screen, and that recreating a screen
 * releases the pool it held before.
 */
package com.fentavel.pad.machine.beat.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PadScreensTest {

    /** Taps pads 1 to 16 in turn; each must play its own sample, not heard before the tap. */
    private static void assertPadsPlay(Activity screen, String idPrefix, int... samples) {
        // The field is read by its exact name, so renaming drakePool in either activity breaks
        // every test that uses it.
        SoundPool pool = ReflectionHelpers.getField(screen, "drakePool");
        for (int pad = 1; pad <= 16; pad++) {
            // Samples are matched by position, not by the number in their names: in the bass kit,
            // pad 7 expects bass16 and pad 2 expects trommelyd.
            int sample = samples[pad - 1];
            // Checking before the click proves the sample was not already played during setup or
            // by an earlier pad.
            assertFalse("pad " + pad, shadowOf(pool).wasResourcePlayed(sample));
            // With prefix "i" and pad 3 this looks up the view id named i3; an unknown name yields
            // 0, and the click below then fails on a null view.
            int id = screen.getResources().getIdentifier(idPrefix + pad, "id", screen.getPackageName());
            screen.findViewById(id).performClick();
            assertTrue("pad " + pad, shadowOf(pool).wasResourcePlayed(sample));
        }
    }

    @Test
    public void bassKitPadsPlayTheirSamples() {
        assertPadsPlay(Robolectric.buildActivity(MainActivity.class).setup().get(), "i",
                R.raw.bass1, R.raw.trommelyd, R.raw.bass3, R.raw.bass4, R.raw.bass5, R.raw.bass6,
                R.raw.bass16, R.raw.bass7, R.raw.bass8, R.raw.bass9, R.raw.bass10, R.raw.bass11,
                R.raw.bass12, R.raw.bass13, R.raw.bass14, R.raw.bass15);
    }

    @Test
    public void secondKitStartsFromItsLauncherEntryAndPadsPlayTheirSamples() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        Intent entry = null;
        // Only activities in this package that answer MAIN with LAUNCHER are listed, so a match
        // means Main3Activity is declared as a launcher entry.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(Main3Activity.class.getName())) {
                entry = new Intent(launcher).setClassName(context, info.activityInfo.name);
            }
        }
        assertTrue("Main3Activity has a launcher entry", entry != null);
        // The launcher intent is handed to the activity so it starts the same way a launcher would
        // start it.
        assertPadsPlay(Robolectric.buildActivity(Main3Activity.class, entry).setup().get(), "ii",
                R.raw.a1, R.raw.a2, R.raw.a3, R.raw.a4, R.raw.a5, R.raw.a6, R.raw.a16, R.raw.a7,
                R.raw.a8, R.raw.a9, R.raw.a10, R.raw.a11, R.raw.a12, R.raw.a13, R.raw.a14, R.raw.a15);
    }

    @Test
    public void backClosesBassKit() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backClosesSecondKit() {
        Main3Activity screen = Robolectric.buildActivity(Main3Activity.class).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rotatingEitherScreenReleasesTheOldPool() {
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, Main3Activity.class)) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen).setup();
            SoundPool pool = ReflectionHelpers.getField(controller.get(), "drakePool");
            // Recreation destroys the old instance, so the pool taken above belongs to the screen
            // that is gone.
            controller.recreate();
            // SoundPool keeps its player state in PlayerBase.mState; release() sets it to RELEASED.
            assertEquals(screen.getSimpleName(), AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
                    (int) ReflectionHelpers.getField(pool, "mState"));
        }
    }
}
