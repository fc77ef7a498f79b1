// Stand-in of the App Inventor runtime (no registry serves it): what a TimerInternal calls on each tick.
package com.google.appinventor.components.runtime;

public interface AlarmHandler {
    void alarm();
}
