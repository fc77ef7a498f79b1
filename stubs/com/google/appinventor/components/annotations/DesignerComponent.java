// Stand-in of the App Inventor runtime (no registry serves it): the designer's description of a component.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/**
 * All five elements must be given here; App Inventor's annotation has more elements and defaults
 * for most.
 */
public @interface DesignerComponent {
    int version();
    ComponentCategory category();
    boolean nonVisible();
    String iconName();
    String description();
}
