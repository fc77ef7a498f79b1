// Stand-in of the App Inventor runtime (no registry serves it): marks a property that the designer sets.
package com.google.appinventor.components.annotations;

/**
 * Both must be given here; App Inventor's annotation gives both defaults.
 */
public @interface DesignerProperty {
    String defaultValue();
    String editorType();
}
