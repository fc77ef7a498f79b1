/*
 * Runs the example outside a device. Robolectric builds Screen1 through its lifecycle, then idle
 * advances the main looper, and the slider tests import idle as their only way to move time on.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The start: opens the example Screen under Robolectric (the Android host here) and lets its main looper
 * run for 10 seconds, so that the photos slide on by themselves and the Screen prints their events.
 * Run by the README's start command; the tests' command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        // setup takes the Screen through create, start and resume, so onCreate, and Initialize
        // with it, have run before idling starts.
        Robolectric.buildActivity(Screen1.class).setup();
        idle(10000);
    }

    /** Runs the main looper for millis ms of its time, a ms at a time, so that each timer tick comes on time. */
    public static void idle(long millis) {
        // Frames every ms, which don't move the clock on by themselves as Robolectric's do by default
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        for (long ms = 0; ms < millis; ms++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }
}
