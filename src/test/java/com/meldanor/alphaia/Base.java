/*
 * Helpers for Robolectric tests of the app's screens. They seed and read the shared preferences
 * file and the files in the app's files directory, open activities through a full lifecycle, and
 * drive the main looper so that posted work runs. They also follow the intents each screen starts,
 * so a click is usually followed by next(), which checks the started screen and reopens it with
 * that same intent. Clicks, key presses and sheet clicks all idle the looper afterwards, so a test
 * can check the result on the very next line.
 */
package com.meldanor.alphaia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Helpers shared by the tests: screens are opened with the intents that the app itself sends. */
@RunWith(RobolectricTestRunner.class)
public abstract class Base {

    /**
     * Application context that every helper uses for preferences and files.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Tests seed and check settings through this one preferences file, so the name must match the
     * one the screens read.
     */
    SharedPreferences prefs() {
        return app.getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
    }

    void put(String key, String value) {
        // commit() writes synchronously, so the value is stored before a screen that reads it on
        // create is opened.
        prefs().edit().putString(key, value).commit();
    }

    String read(String file) throws Exception {
        // Throws if the file does not exist, which makes a missing file fail the test.
        return new String(Files.readAllBytes(new File(app.getFilesDir(), file).toPath()), "UTF-8");
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so the returned screen has its layout and
        // listeners in place.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent of the last screen that the app started, or null. */
    static Intent started() {
        // The looper is idled first so a start that was posted to it has already happened;
        // getNextStartedActivity removes the intent it returns, so each start is seen only once.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen started from a timer thread, waited for up to 15 s. */
    static Intent awaitStarted() throws InterruptedException {
        Intent next = started();
        // Polls 150 times every 100 ms (15 s in all), because a start made on another thread does
        // not come through by idling the looper.
        for (int i = 0; next == null && i < 150; i++) {
            Thread.sleep(100);
            next = started();
        }
        return next;
    }

    /** Opens the screen that the app has just started, with the app's own intent. */
    static <T extends Activity> T next(Class<T> screen) {
        Intent intent = started();
        // Fails with a NullPointerException when nothing was started, and with an assertion when a
        // different screen was started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Reopening with the app's own intent carries its extras through to the new screen.
        return open(screen, intent);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void later(int seconds) {
        // Advances the main looper's clock, which runs any delayed tasks that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    static void pressKey(Activity screen) {
        // Calls onKeyDown directly with a single key-down and sends no key-up.
        screen.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        idle();
    }

    /** Presses and releases Back, as the device hands it to the screen. */
    static void back(Activity screen) {
        // Both halves go through dispatchKeyEvent, so handlers that react to the press or to the
        // release both see it.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static Dialog sheet() {
        // The most recently created dialog; bottom sheets are found this way too.
        return ShadowDialog.getLatestDialog();
    }

    static void clickInSheet(int id) {
        sheet().findViewById(id).performClick();
        idle();
    }
}
