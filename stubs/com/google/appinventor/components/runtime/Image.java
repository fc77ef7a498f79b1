// Stand-in of the App Inventor runtime (no registry serves it): a component that shows a picture.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class Image extends AndroidViewComponent {
    public Image(ComponentContainer container) {
        super(container, new ImageView(container.$context()));
    }

    /** A path starting with "/" is a file, any other name an asset; a picture that can't be read leaves it empty. */
    public void Picture(String path) {
        ImageView view = (ImageView) getView();
        Bitmap bitmap = null;
        // Only files and assets are read in this stub; App Inventor's Image also loads pictures
        // from web addresses.
        if (path.startsWith("/")) {
            bitmap = BitmapFactory.decodeFile(path);
        } else {
            try (InputStream in = view.getContext().getAssets().open(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // not an asset of the app: the Image stays empty
            }
        }
        view.setImageDrawable(bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap));
    }

    public void ScalePictureToFit(boolean scale) {
        ((ImageView) getView()).setScaleType(scale ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }
}
