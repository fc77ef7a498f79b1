// Stand-in of the App Inventor runtime (no registry serves it): the Label type, which nothing here shows.
package com.google.appinventor.components.runtime;

/**
 * An empty class here; App Inventor's Label is a visible component that shows text.
 */
public class Label {
}
