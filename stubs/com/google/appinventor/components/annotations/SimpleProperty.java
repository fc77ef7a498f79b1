// Stand-in of the App Inventor runtime (no registry serves it): marks a property block.
package com.google.appinventor.components.annotations;

/**
 * No elements here; App Inventor's takes an optional category, description and userVisible flag.
 */
public @interface SimpleProperty {
}
