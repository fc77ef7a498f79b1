// Stand-in of the App Inventor runtime (no registry serves it): a Screen or an arrangement, which holds
// the views of the components created in it.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * Only $form, $context and $add here; App Inventor's container also sets its children's width and
 * height.
 */
public interface ComponentContainer {
    Form $form();

    Activity $context();

    void $add(AndroidViewComponent component);
}
