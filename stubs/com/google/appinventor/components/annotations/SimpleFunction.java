// Stand-in of the App Inventor runtime (no registry serves it): marks a method block.
package com.google.appinventor.components.annotations;

public @interface SimpleFunction {
    /**
     * Required here; in App Inventor's annotation it defaults to empty.
     */
    String description();
}
