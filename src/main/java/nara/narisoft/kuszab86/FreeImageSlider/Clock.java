package nara.narisoft.kuszab86.FreeImageSlider;

import com.google.appinventor.components.runtime.AlarmHandler;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.OnDestroyListener;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.TimerInternal;

/**
 * Timer used by the slider. TimerInternal calls alarm() on each tick, which calls Timer();
 * FreeImageSlider overrides Timer() in anonymous subclasses to run its slide logic.
 */
public class Clock extends AndroidNonvisibleComponent implements AlarmHandler, Component, OnDestroyListener {

    private static final boolean DEFAULT_ENABLED = true;
    private boolean onScreen;
    // Component fields
    private boolean timerAlwaysFires; // Whether a timer event should occur in the background
    private static final int DEFAULT_INTERVAL = 1000;
    private TimerInternal timerInternal;
    private FreeImageSlider ims;

    /**
     * Creates a new timer used by the slider.
     *
     * @param container the Form that this component is contained in.
     */
    public Clock(ComponentContainer container, FreeImageSlider ims) {
        super(container.$form());
        this.ims = ims;
        timerAlwaysFires = true;
        onScreen = false;
        timerInternal = new TimerInternal(this, DEFAULT_ENABLED, DEFAULT_INTERVAL);
        form.registerForOnDestroy(this);
        // The Companion sets onScreen to true. The base Timer() then returns early only when
        // timerAlwaysFires is false.
        if (form instanceof ReplForm) {
            onScreen = true; // We are running the Companion
        }
    }

    /**
     * This constructor leaves timerInternal unset. The Timer* accessors need the two-argument
     * constructor.
     */
    public Clock() {
        super(null);
        timerAlwaysFires = true;
        onScreen = false;
    }

    // The timer stops with its screen, so that no tick reaches the screen's old views.
    @Override
    public void onDestroy() {
        timerInternal.Enabled(false);
    }

    @Override
    public void alarm() {
        Timer();
    }

    public void Timer() {
        if (!timerAlwaysFires && onScreen) {
            return;
        }
    }

    public int TimerInterval() {
        return timerInternal.Interval();
    }

    public void TimerInterval(int interval) {
        timerInternal.Interval(interval);
    }

    public boolean TimerEnabled() {
        return timerInternal.Enabled();
    }

    public void TimerEnabled(boolean enabled) {
        timerInternal.Enabled(enabled);
    }

    public boolean TimerAlwaysFires() {
        return timerAlwaysFires;
    }

    public void TimerAlwaysFires(boolean alwaysFires) {
        timerAlwaysFires = alwaysFires;
    }
}
