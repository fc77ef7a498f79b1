/*
 * Checks FreeImageSlider's jobs through Host, a Screen1 that records events and holds back
 * Initialize until start is called, so a test can first change properties or register the
 * arrangement itself. Time moves only through Start.idle: 20 ms lets a layout pass run, and about
 * 1100 ms covers a whole slide at Speed 1. Assertions read the slider's own fields for widths,
 * pixel colours and dot colours, and the last tests call its inner steps directly.
 */
package nara.narisoft.kuszab86.FreeImageSlider;

import static example.Start.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ReplForm;

import example.Screen1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs, each through the example Screen as the host, with the slider at its designer defaults. */
@RunWith(RobolectricTestRunner.class)
public class FreeImageSliderTest {
    // The example's pictures, and the plain dot
    static final int RED = 0xFFDC2828, GREEN = 0xFF28B43C, BLUE = 0xFF2850DC, PLAIN = 0x50000000;

    /** The example Screen, recording its events; each test does the Screen's Initialize as it needs. */
    public static class Host extends Screen1 {
        final List<String> events = new ArrayList<>();

        /**
         * Empty, so the Initialize call at the end of Screen1.onCreate does nothing.
         */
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

    private void start() {
        host.start();
        // 20 ms lets the registration and the three photos be laid out before anything is
        // measured.
        idle(20);
    }

    private void touch(int action, float x) {
        // The touch lands on the slide row's view at y 50; a DOWN, any MOVEs and an UP make one
        // gesture.
        slider.hva.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50, 0));
    }

    private static int color(Image image) {
        // The pixel at (5, 5) of the shown bitmap, compared with RED, GREEN and BLUE to tell which
        // picture an Image holds.
        return ((BitmapDrawable) ((ImageView) image.getView()).getDrawable()).getBitmap().getPixel(5, 5);
    }

    private View dot(int photo) {
        // Dots and spacers alternate in the strip's inner row, so photo n (from 1) is child 2n -
        // 2, and photo 3 is child 4.
        return ((ViewGroup) ((ViewGroup) slider.hatitik2.getView()).getChildAt(0)).getChildAt(2 * photo - 2);
    }

    private static int dotColor(View dot) {
        return ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void registerBuildsTheSlideRowAndTheStripUnderItAndStartsAutoSlide() {
        start();
        // RegisHorizontal puts a column into the arrangement: the slide row on top and the dot
        // strip below it.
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

    @Test
    public void addPhotoListsThePathsInOrderWithADotEach() {
        start();
        assertEquals(Arrays.asList("//red.png", "//green.png", "//blue.png"), slider.ListImage());
        ViewGroup dots = (ViewGroup) dot(1).getParent();
        assertEquals(6, dots.getChildCount()); // a dot and a spacer each
        assertEquals(8, dot(3).getWidth());
    }

    @Test
    public void nextAndPreviousSlideInAboutASecond() {
        slider.RegisHorizontal(host.arrangement);
        slider.Next();
        slider.Previous();
        slider.GotoSlide(2);
        idle(1100);
        assertTrue(host.events.isEmpty()); // no photos yet
        slider.AddPhoto("Red", "//red.png");
        slider.AddPhoto("Green", "//green.png");
        idle(20);
        int row = slider.hva.getView().getWidth();
        slider.Next();
        // Halfway through, img1 is narrower than the row but not gone: Next uncovers photo 2 by
        // shrinking the front image.
        idle(500);
        int width = slider.img1.getView().getWidth();
        assertTrue(width > 0 && width < row);
        assertTrue(host.events.isEmpty());
        // 500 + 600 ms covers the whole slide at Speed 1, which then raises AfterScroll once with
        // the new position.
        idle(600);
        assertEquals(Arrays.asList("AfterScroll 2"), host.events);
        assertEquals(2, slider.Position());
        assertEquals(0, slider.img1.getView().getWidth());
        assertEquals(GREEN, color(slider.img2));
        slider.Previous();
        // Previous runs the other way, widening img1 until it covers the row again.
        idle(500);
        width = slider.img1.getView().getWidth();
        assertTrue(width > 0 && width < row);
        idle(600);
        assertEquals(Arrays.asList("AfterScroll 2", "AfterScroll 1"), host.events);
        assertEquals(1, slider.Position());
        assertEquals(row, slider.img1.getView().getWidth());
        assertEquals(RED, color(slider.img1));
    }

    @Test
    public void gotoSlideReachesThePhotoFromEitherSide() {
        start();
        // Going forward, the target ends up in img2 behind an emptied img1; going back, it ends up
        // in img1.
        slider.GotoSlide(3);
        idle(1100);
        assertEquals(3, slider.Position());
        assertEquals(BLUE, color(slider.img2));
        slider.GotoSlide(1);
        idle(1100);
        assertEquals(1, slider.Position());
        assertEquals(RED, color(slider.img1));
        assertEquals(Arrays.asList("AfterScroll 3", "AfterScroll 1"), host.events);
    }

    @Test
    public void dragMovesTheFrontImageAndFinishesTheSlideAndATapClicks() {
        slider.RegisHorizontal(host.arrangement);
        idle(20);
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_MOVE, 200);
        touch(MotionEvent.ACTION_UP, 200);
        assertTrue(host.events.isEmpty()); // no photos yet
        slider.AddPhoto("Red", "//red.png");
        slider.AddPhoto("Green", "//green.png");
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_MOVE, 200);
        idle(20);
        assertEquals(Arrays.asList("OnScrolling"), host.events);
        assertEquals(214, slider.img1.getView().getWidth()); // 100 px less, and a step
        // Letting go after a move finishes the slide to photo 2 by itself within the next 1000 ms.
        touch(MotionEvent.ACTION_UP, 200);
        idle(1000);
        // DOWN and UP at the same x with no MOVE is a tap, giving AfterClick with the current
        // position, 2.
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_UP, 100);
        // A 100 px drag to the right slides back to photo 1.
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 200);
        touch(MotionEvent.ACTION_UP, 200);
        idle(1000);
        assertEquals(Arrays.asList("OnScrolling", "AfterScroll 2", "AfterClick 2", "OnScrolling",
                "AfterScroll 1"), host.events);
    }

    @Test
    public void autoSlideMovesOnByItselfEitherWayUntilTurnedOff() {
        slider.RegisHorizontal(host.arrangement);
        idle(2500);
        assertTrue(host.events.isEmpty()); // no photos yet
        slider.AddPhoto("Red", "//red.png");
        slider.AddPhoto("Green", "//green.png");
        slider.AddPhoto("Blue", "//blue.png");
        // One auto-slide, forward since NextWard is true, ends within 2600 ms of the photos being
        // added.
        idle(2600);
        assertEquals(Arrays.asList("AfterScroll 2"), host.events);
        slider.NextWard(false);
        // With NextWard false, the next auto-slide goes backward, from 2 to 1.
        idle(3000);
        assertEquals(Arrays.asList("AfterScroll 2", "AfterScroll 1"), host.events);
        slider.AutoSlide(false);
        // 5000 ms, more than two intervals, passes without a slide.
        idle(5000);
        assertEquals(2, host.events.size());
    }

    @Test
    public void indicatorShowsTheCurrentDotAndFollowsItsProperties() {
        slider.EnableIndicator(false); // in the designer, before RegisHorizontal
        start();
        assertEquals(View.GONE, slider.hatitik.getView().getVisibility());
        slider.Next();
        idle(1100);
        // Although the strip is hidden, its dots still change: the current photo's dot takes
        // ClrIndicatorColor and the others PLAIN.
        assertEquals(0xFF000000, dotColor(dot(2)));
        assertEquals(PLAIN, dotColor(dot(1)));
        slider.Next();
        idle(1100);
        assertEquals(0xFF000000, dotColor(dot(3)));
        assertEquals(PLAIN, dotColor(dot(2)));
        slider.EnableIndicator(true);
        slider.HeightIndicator(30);
        idle(20);
        assertEquals(30, slider.hatitik.getView().getHeight());
    }

    @Test
    public void aLargerSpeedEndsTheSlideSooner() {
        // At four times the default speed, a slide that takes up to 1100 ms at Speed 1 ends within
        // 300 ms.
        slider.Speed(4);
        start();
        slider.Next();
        idle(300);
        assertEquals(Arrays.asList("AfterScroll 2"), host.events);
    }

    @Test
    public void mediaFileAndStoragePathsShowTheirPictures() throws IOException {
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        Files.copy(Paths.get("example/assets/green.png"), new File(storage, "green.png").toPath());
        File blue = File.createTempFile("blue", ".png");
        // Files.copy without REPLACE_EXISTING fails on an existing target, so the empty temp file
        // is deleted and only its unique name is kept.
        blue.delete();
        Files.copy(Paths.get("example/assets/blue.png"), blue.toPath());
        slider.RegisHorizontal(host.arrangement);
        idle(20);
        slider.AddPhoto("Red", "//red.png");
        slider.AddPhoto("Green", "/green.png");
        slider.AddPhoto("Blue", "file://" + blue.getPath());
        slider.Next();
        idle(1100);
        assertEquals(RED, color(slider.img1));
        assertEquals(GREEN, color(slider.img2));
        slider.Next();
        idle(1100);
        assertEquals(BLUE, color(slider.img2));
    }

    // The rules that the jobs rest on

    @Test
    public void positionsWrapRoundAtBothEnds() {
        start();
        // With 3 photos, the zero-based positions wrap: 2 + 1 gives 0, and 0 - 1 gives 2.
        assertEquals(0, slider.cekpos(2, 1));
        assertEquals(2, slider.cekpos(0, -1));
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void maksIsThePercentOfTheScreenWidthOrElseOfItsHeight() {
        slider.RegisHorizontal(host.arrangement);
        host.arrangement.Width(160);
        idle(20);
        // 160 of a screen 320 wide: 160 × 100 / 320 = 50.
        assertEquals(50, slider.Maks());
        host.arrangement.Width(400); // wider than the screen
        idle(20);
        // 400 is more than the width of 320, so the height is used instead: 400 × 100 / 480 =
        // 83.3, kept as 83.
        assertEquals(83, slider.Maks());
    }

    @Test
    public void scrollingStopsAtZeroAndAtMaks() {
        start();
        // Maks() runs first; the arrangement fills the screen width, so the limit is 100 and
        // Scrolling(100) reaches that end.
        slider.Maks();
        slider.dleft = true;
        // clock is on while a slide runs; with dleft set, reaching 0 turns it off.
        slider.clock.TimerEnabled(true);
        slider.Scrolling(0);
        assertEquals(0, slider.pvalue);
        assertFalse(slider.clock.TimerEnabled());
        assertTrue(slider.clock2.TimerEnabled()); // auto-slide again
        slider.dleft = false;
        slider.clock.TimerEnabled(true);
        // Without dleft, the other end, Maks, is the one that stops the slide, and img1 is laid
        // out at the full row width.
        slider.Scrolling(100);
        assertEquals(100, slider.pvalue);
        assertFalse(slider.clock.TimerEnabled());
        idle(20);
        assertEquals(slider.hva.getView().getWidth(), slider.img1.getView().getWidth());
        // Both ends raise AfterScroll with the position that was current, still 1 here.
        assertEquals(Arrays.asList("AfterScroll 1", "AfterScroll 1"), host.events);
    }

    @Test
    public void realPathResolvesEachKindOfPath() {
        String storage = Environment.getExternalStorageDirectory().getPath();
        assertEquals("/sdcard/a.png", slider.RealPath("file:///sdcard/a.png"));
        assertEquals("a.png", slider.RealPath("//a.png"));
        assertEquals(storage + "/a.png", slider.RealPath("/a.png"));
        assertEquals("a.png", slider.RealPath("a.png"));
        ReplForm companion = Robolectric.buildActivity(ReplForm.class).setup().get();
        // A ReplForm host makes // resolve to a file under AppInventor/assets in external storage
        // instead of an asset name.
        assertEquals(storage + "/AppInventor/assets/a.png", new FreeImageSlider(companion).RealPath("//a.png"));
    }
}
