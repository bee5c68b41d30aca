/*
 * Drives the app's two screens under Robolectric. The launcher splash has no title, ignores Back
 * and hands over to the typing screen. Views there are sized as fractions of the screen, the
 * screen releases its player when recreated, and letter, space, erase, clear and search buttons
 * act on the text that both views show. Each test reaches the typing screen through StartApp, just
 * as a launch would.
 */
package com.pelrorel.hechizosminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The typing screen as the app reaches it: launcher splash, then the intent it sends. */
    private static MainActivity typingScreen() throws Exception {
        // The splash is started from the manifest's launch intent, and the intent it sends after
        // finishing is started in turn.
        return (MainActivity) StartApp.start(StartApp.awaitHandOver(StartApp.startLauncher()));
    }

    private static void press(Activity activity, int id) {
        // performClick runs the button's click listener synchronously, so the result can be
        // checked right after.
        activity.findViewById(id).performClick();
    }

    /** The text both views show; they must show the same. */
    private static String shown(Activity activity) {
        String gal = ((TextView) activity.findViewById(R.id.Galactico)).getText().toString();
        // Asserting here makes every test that reads the text also check that the two views stay
        // in step.
        assertEquals(gal, ((TextView) activity.findViewById(R.id.Espanol)).getText().toString());
        return gal;
    }

    @Test
    public void splashHasNoTitleIgnoresBackAndHandsOverToTypingScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest must name Splash as the launcher activity for the hand-over path to start
        // there.
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // Back is pressed right after onCreate, well inside the splash's one second.
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, launch).create();
        Splash splash = controller.get();
        // The no-title feature has to be requested in onCreate, so it is already set before start.
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        splash.onBackPressed();
        // Back did not finish the splash.
        assertFalse(splash.isFinishing());
        // The rest of the lifecycle must run before the hand-over can be awaited. awaitHandOver
        // then polls isFinishing for up to three seconds.
        controller.start().resume().visible();
        Intent next = StartApp.awaitHandOver(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void typingScreenStylesItsViewsForTheScreen() throws Exception {
        MainActivity main = typingScreen();
        assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        TextView a = main.findViewById(R.id.A);
        TextView search = main.findViewById(R.id.search);
        TextView espanol = main.findViewById(R.id.Espanol);
        // Robolectric's default screen is mdpi, 320x470 pixels
        assertEquals((int) (320 * 0.115), a.getLayoutParams().width);
        assertEquals((int) (320 * 0.115), search.getLayoutParams().height);
        // Text sizes scale with screen height in pixels: 470 * 0.041 = 19.27, 470 * 0.035 = 16.45
        // and 470 * 0.09 = 42.3, each within 0.01.
        assertEquals(470 * 0.041, a.getTextSize(), 0.01);
        assertEquals(470 * 0.035, search.getTextSize(), 0.01);
        assertEquals(470 * 0.09, espanol.getTextSize(), 0.01);
        // A typeface other than the default shows that a custom font was applied.
        assertNotEquals(Typeface.DEFAULT, espanol.getTypeface());
    }

    @Test
    public void recreatingTypingScreenReleasesItsTrack() throws Exception {
        MainActivity main = typingScreen();
        // The field is read before recreate, because recreate replaces the activity instance and
        // its player.
        MediaPlayer first = main.player;
        main.recreate();
        // recreate is posted to the main looper, and idling runs it so the old instance is
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        // END is the shadow player's state after release, so the old track must have been
        // released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    /** 400 dpi is listed with its own scales; 420 dpi is not listed. */
    @Test
    public void textStaysReadableAtCommonPhoneDensities() throws Exception {
        for (String density : new String[] {"400dpi", "420dpi"}) {
            // The new qualifiers apply to the next activity built, so each pass starts a fresh
            // typing screen.
            RuntimeEnvironment.setQualifiers(density);
            MainActivity main = typingScreen();
            // scaledDensity converts sp to pixels, so 9 sp is the floor, expressed in pixels for
            // this density.
            float sp = main.getResources().getDisplayMetrics().scaledDensity;
            for (int id : new int[] {R.id.Galactico, R.id.Espanol, R.id.A, R.id.search}) {
                // The density string serves as the failure message, naming which pass failed.
                assertTrue(density, ((TextView) main.findViewById(id)).getTextSize() >= 9 * sp);
            }
        }
    }

    @Test
    public void letterButtonsTypeTheirLabelInBothFonts() throws Exception {
        MainActivity main = typingScreen();
        TextView galactico = main.findViewById(R.id.Galactico);
        Typeface before = galactico.getTypeface();
        press(main, R.id.H);
        press(main, R.id.O);
        assertEquals("HO", shown(main));
        // The test expects the Galactico view to carry a different Typeface object once text is
        // typed.
        assertNotEquals(before, galactico.getTypeface());
    }

    @Test
    public void spaceButtonTypesTwoSpaces() throws Exception {
        MainActivity main = typingScreen();
        ArrayList<View> found = new ArrayList<>();
        // The space button is found by its label text rather than by id.
        main.getWindow().getDecorView().findViewsWithText(found, "Espacio", View.FIND_VIEWS_WITH_TEXT);
        press(main, R.id.A);
        found.get(0).performClick();
        // One A and one press of space give three characters: A followed by two spaces.
        assertEquals("A  ", shown(main));
    }

    @Test
    public void eraseRemovesLastCharacterAndNothingWhenEmpty() throws Exception {
        MainActivity main = typingScreen();
        press(main, R.id.A);
        press(main, R.id.B);
        press(main, R.id.erase);
        assertEquals("A", shown(main));
        press(main, R.id.erase);
        // These two presses run on empty text and must neither throw nor change anything.
        press(main, R.id.erase);
        // The typed field and both views must all be empty, so the views reflect the field.
        assertEquals("", main.typed);
        assertEquals("", shown(main));
    }

    @Test
    public void clearEmptiesTheText() throws Exception {
        MainActivity main = typingScreen();
        press(main, R.id.A);
        press(main, R.id.clear);
        assertEquals("", shown(main));
        // After clear, typing starts fresh, so B gives "B" and not "AB".
        press(main, R.id.B);
        assertEquals("B", shown(main));
    }

    @Test
    public void searchOpensWebSearchForTypedText() throws Exception {
        MainActivity main = typingScreen();
        press(main, R.id.O);
        press(main, R.id.K);
        press(main, R.id.search);
        // Robolectric records started activities instead of opening them, and
        // getNextStartedActivity returns the recorded search intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The typed text goes into the q parameter unchanged.
        assertEquals(Uri.parse("https://www.google.com/search?q=OK"), intent.getData());
    }
}
