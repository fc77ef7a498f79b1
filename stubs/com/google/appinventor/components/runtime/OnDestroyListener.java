// Stand-in of the App Inventor runtime (no registry serves it): what a Form tells when it is destroyed.
package com.google.appinventor.components.runtime;

public interface OnDestroyListener {
    void onDestroy();
}
