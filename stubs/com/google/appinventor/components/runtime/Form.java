// Stand-in of the App Inventor runtime (no registry serves it): the Screen, an Activity whose content is a
// vertical column of its components' views, and which receives their events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Form extends Activity implements ComponentContainer {
    private LinearLayout layout;
    private final List<OnDestroyListener> onDestroyListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (OnDestroyListener listener : onDestroyListeners) {
            listener.onDestroy();
        }
    }

    public void registerForOnDestroy(OnDestroyListener listener) {
        onDestroyListeners.add(listener);
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView());
    }

    /** A Screen overrides this to handle its components' events; it returns whether one was handled. */
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        // This stub's dispatchEvent has no component-name argument, unlike App Inventor's, which
        // takes the component's name between the component and the event name.
        return false;
    }
}
