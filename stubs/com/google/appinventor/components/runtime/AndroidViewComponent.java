// Stand-in of the App Inventor runtime (no registry serves it): a component shown by an Android view inside
// its container's LinearLayout. Sizes are in dp; -1 is automatic and -2 fills the parent.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
    private final View view;

    protected AndroidViewComponent(ComponentContainer container, View view) {
        this.view = view;
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.$add(this);
    }

    public View getView() {
        return view;
    }

    /** The laid-out width in dp. */
    public int Width() {
        return Math.round(view.getWidth() / metrics().density);
    }

    public void Width(int width) {
        resize(true, width, Math.round(width * metrics().density));
    }

    public void Height(int height) {
        resize(false, height, Math.round(height * metrics().density));
    }

    /** Percent of the screen width; a value outside 0..100 leaves the width as it was. */
    public void WidthPercent(int percent) {
        // An out-of-range percent is dropped silently in this stub, while App Inventor's
        // WidthPercent reports it through the Screen's ErrorOccurred event.
        if (percent >= 0 && percent <= 100) {
            resize(true, 0, metrics().widthPixels * percent / 100);
        }
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }

    // Fill parent along the parent's direction takes the room that the siblings leave (a weight);
    // across it, the whole width or height.
    private void resize(boolean horizontal, int size, int pixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        boolean along = ((LinearLayout) view.getParent()).getOrientation()
                == (horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        int value = size == -1 ? LinearLayout.LayoutParams.WRAP_CONTENT
                : size == -2 ? (along ? 0 : LinearLayout.LayoutParams.MATCH_PARENT) : pixels;
        if (along) {
            params.weight = size == -2 ? 1 : 0;
        }
        if (horizontal) {
            params.width = value;
        } else {
            params.height = value;
        }
        view.setLayoutParams(params);
    }
}
