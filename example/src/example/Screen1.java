/*
 * Hosts one slider the way an App Inventor Screen does. onCreate builds a HorizontalArrangement as
 * wide as the screen and 200 high, sets the slider's designer properties, then raises Initialize.
 * Initialize gives the arrangement to the slider and then adds three asset pictures, and every
 * event the slider raises reaches dispatchEvent.
 */
package example;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;

import nara.narisoft.kuszab86.FreeImageSlider.FreeImageSlider;

/**
 * The example Screen: it hosts the slider as an App Inventor app's Screen does, and prints the slider's
 * events with their argument.
 */
public class Screen1 extends Form {
    public HorizontalArrangement arrangement;
    public FreeImageSlider slider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrangement = new HorizontalArrangement(this);
        // -2 fills the parent; across the Form's vertical column that is the whole screen width.
        arrangement.Width(-2);
        arrangement.Height(200);
        slider = new FreeImageSlider(this);
        // The designer properties, at their designer defaults
        slider.Speed(1);
        slider.HeightIndicator(50);
        slider.AutoSlide(true);
        slider.NextWard(true);
        slider.EnableIndicator(true);
        slider.AutoSlideInterval(2000);
        slider.ClrIndicatorColor(0xFF000000);
        // Raised last, as App Inventor raises Initialize after the designer properties; the tests'
        // Host overrides Initialize so that this call does nothing there.
        Initialize();
    }

    /** The Screen's Initialize event. */
    protected void Initialize() {
        slider.RegisHorizontal(arrangement);
        slider.AddPhoto("Red", "//red.png");
        slider.AddPhoto("Green", "//green.png");
        slider.AddPhoto("Blue", "//blue.png");
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        System.out.println(eventName + (args.length > 0 ? " " + args[0] : ""));
        return true;
    }
}
