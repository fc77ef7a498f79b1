// Stand-in of the App Inventor runtime (no registry serves it): marks a component class.
package com.google.appinventor.components.annotations;

public @interface SimpleObject {
    /**
     * Must be given here; App Inventor's annotation defaults it to false.
     */
    boolean external();
}
