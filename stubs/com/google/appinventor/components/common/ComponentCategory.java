// Stand-in of the App Inventor runtime (no registry serves it): the palette groups of components.
package com.google.appinventor.components.common;

public enum ComponentCategory {
    /**
     * Only EXTENSION here; App Inventor's enum also lists the built-in palette groups.
     */
    EXTENSION
}
