// Stand-in of the App Inventor runtime (no registry serves it): calls its handler's alarm() every interval
// ms on the main looper while it is enabled.
package com.google.appinventor.components.runtime.util;

import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.runtime.AlarmHandler;

public class TimerInternal implements Runnable {
    private final AlarmHandler component;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enabled;
    private int interval;

    public TimerInternal(AlarmHandler component, boolean enabled, int interval) {
        this.component = component;
        this.interval = interval;
        Enabled(enabled);
    }

    public int Interval() {
        return interval;
    }

    /** A new interval starts counting again from now. */
    public void Interval(int interval) {
        this.interval = interval;
        Enabled(enabled);
    }

    public boolean Enabled() {
        return enabled;
    }

    public void Enabled(boolean enabled) {
        handler.removeCallbacks(this);
        this.enabled = enabled;
        if (enabled) {
            handler.postDelayed(this, interval);
        }
    }

    // The next tick is posted before alarm() runs, so that an alarm() that disables the timer removes it.
    @Override
    public void run() {
        handler.postDelayed(this, interval);
        component.alarm();
    }
}
