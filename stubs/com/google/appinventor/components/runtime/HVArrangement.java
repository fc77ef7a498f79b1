// Stand-in of the App Inventor runtime (no registry serves it): an arrangement, a LinearLayout that holds the
// views of the components created in it.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class HVArrangement extends AndroidViewComponent implements ComponentContainer {
    // Indexed by the App Inventor alignment: horizontal 1 left, 2 right, 3 centre; vertical 1 top, 2 centre,
    // 3 bottom.
    private static final int[] HORIZONTAL = {0, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
    private static final int[] VERTICAL = {0, Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
    private final ComponentContainer container;
    private final LinearLayout layout;
    private int alignHorizontal = 1, alignVertical = 1;

    protected HVArrangement(ComponentContainer container, int orientation) {
        super(container, new LinearLayout(container.$context()));
        this.container = container;
        layout = (LinearLayout) getView();
        layout.setOrientation(orientation);
    }

    @Override
    public Form $form() {
        return container.$form();
    }

    @Override
    public Activity $context() {
        return container.$context();
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView());
    }

    public void AlignHorizontal(int alignment) {
        // Stored before the lookup, so a value above 3 or below 0 is kept and then throws
        // ArrayIndexOutOfBoundsException here; App Inventor's arrangement reports a bad alignment
        // through ErrorOccurred instead.
        alignHorizontal = alignment;
        layout.setGravity(HORIZONTAL[alignHorizontal] | VERTICAL[alignVertical]);
    }

    public void AlignVertical(int alignment) {
        alignVertical = alignment;
        layout.setGravity(HORIZONTAL[alignHorizontal] | VERTICAL[alignVertical]);
    }

    public void BackgroundColor(int argb) {
        layout.setBackgroundColor(argb);
    }

    public void Visible(boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
