// Stand-in of the App Inventor runtime (no registry serves it): marks an event block.
package com.google.appinventor.components.annotations;

/**
 * No elements here; App Inventor's takes an optional description and userVisible flag.
 */
public @interface SimpleEvent {
}
