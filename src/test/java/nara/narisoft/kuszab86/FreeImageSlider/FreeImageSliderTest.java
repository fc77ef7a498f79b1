package nara.narisoft.kuszab86.FreeImageSlider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Image;

import example.Screen1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs, each through the example Screen as the host, with the slider at its designer defaults. */
@RunWith(RobolectricTestRunner.class)
public class FreeImageSliderTest {
    /** The example Screen, recording its events; each test does the Screen's Initialize as it needs. */
    public static class Host extends Screen1 {
        final List<String> events = new ArrayList<>();

        @Override
        protected void Initialize() {
        }

        void start() {
            super.Initialize();
        }

        @Override
        public boolean dispatchEvent(Component component, String eventName, Object... args) {
            events.add(eventName + (args.length > 0 ? " " + args[0] : ""));
            return true;
        }
    }

    private Host host;
    private FreeImageSlider slider;

    @Before
    public void open() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        slider = host.slider;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void touch(int action, float x) {
        ((View) slider.hva.getView()).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50, 0));
    }

    static int color(Image image) {
        return ((BitmapDrawable) ((ImageView) image.getView()).getDrawable()).getBitmap().getPixel(5, 5);
    }

    private View dot(int photo) {
        return ((ViewGroup) ((ViewGroup) slider.hatitik2.getView()).getChildAt(0)).getChildAt(2 * photo - 2);
    }

    private static int dotColor(View dot) {
        return ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void registerBuildsTheSlideRowAndTheStripUnderItAndStartsAutoSlide() {
        host.start();
        idle(10);
        ViewGroup column = (ViewGroup) ((ViewGroup) host.arrangement.getView()).getChildAt(0);
        ViewGroup row = (ViewGroup) column.getChildAt(0);
        View strip = column.getChildAt(1);
        assertEquals(2, row.getChildCount());
        assertTrue(row.getChildAt(0) instanceof ImageView && row.getChildAt(1) instanceof ImageView);
        assertEquals(slider.hatitik.getView(), strip);
        assertEquals(row.getBottom(), strip.getTop());
        assertEquals(50, strip.getHeight());
        assertEquals(200, column.getHeight());
        assertTrue(slider.clock2.TimerEnabled());
    }
}
