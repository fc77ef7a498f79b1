// Stand-in of the App Inventor runtime (no registry serves it): the Screen as the Companion runs it.
package com.google.appinventor.components.runtime;

/**
 * Adds nothing to Form here, unlike App Inventor's ReplForm, which runs the Companion's link to
 * the blocks editor.
 */
public class ReplForm extends Form {
}
