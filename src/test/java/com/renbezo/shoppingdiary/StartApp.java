/*
 * Walks the app from launch through each bottom tab and prints what it finds, asserting almost
 * nothing. It starts the Backend server and builds the splash from a launcher intent. It then
 * moves the main looper's clock past the splash delay, builds MainActivity from the intent the
 * splash started, and clicks the category, community and Me tabs in turn. After each step, show
 * prints the step's name, the activity class, what Screens.picture returned and the screen's
 * texts.
 */
package com.renbezo.shoppingdiary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.Backend;

/**
 * The start (README): does Android's part under Robolectric. With the backend stand-in running it
 * launches the launcher activity, lets the splash hand over to the main screen, taps through the
 * four tabs, and prints and pictures each screen it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() alone does not pass the delay, because the splash's hand-over waits on the
        // looper clock.
        Activity splash = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        show(splash, "1-splash");
        Screens.settle(500);
        // The splash hands over from a 2 s postDelayed; the paused main looper runs it only when
        // its clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // If no hand-over happened, the run stops here instead of failing later on a null intent.
        if (next == null) {
            throw new AssertionError("the splash started nothing");
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.settle(3000);
        show(main, "2-home");
        // tabs and names are parallel arrays: names[i] labels the screen reached by clicking
        // tabs[i].
        int[] tabs = {R.id.iv_sort2, R.id.iv_community2, R.id.iv_myself2};
        String[] names = {"3-category", "4-community", "5-me"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Screens.settle(2000);
            show(main, names[i]);
            // Each tab's check of started activities is read and cleared right after its click, so
            // an intent is never carried over to the next tab.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null) {
                // The Me tab opens the log-in screen while nobody is logged in.
                Activity opened = Robolectric.buildActivity(
                        Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                        started).setup().get();
                Screens.settle(1000);
                show(opened, names[i] + "-opens");
            }
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ") -> "
                + Screens.picture(activity, name));
        // All texts go on a single line joined by " | ", so every step prints as two lines.
        System.out.println("  " + String.join(" | ", Screens.texts(activity)));
    }
}
