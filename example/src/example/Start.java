package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        Robolectric.buildActivity(Screen1.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
