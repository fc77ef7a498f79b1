// Stand-in of the App Inventor runtime (no registry serves it): the type of every component.
package com.google.appinventor.components.runtime;

public interface Component {
}
