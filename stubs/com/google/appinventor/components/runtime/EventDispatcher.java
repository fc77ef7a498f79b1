// Stand-in of the App Inventor runtime (no registry serves it): hands a component's event to its Screen.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    // Only nonvisible components raise events here, and each knows its Form.
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        // Every event reaches the Form here; App Inventor's dispatcher passes on only events that
        // have a registered handler.
        return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
    }
}
