/*
 * Draws one dot per slide in the indicator row and highlights the dot for the current slide. Buat
 * rebuilds the whole row from the slider's image list, first calling Hapus to remove the old dots.
 * SetPilih swaps the highlight drawable between the old dot and the new one.
 */
package nara.narisoft.kuszab86.FreeImageSlider;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.HorizontalArrangement;

import java.util.ArrayList;
import java.util.List;

public class Indikator {

    private HorizontalArrangement ha;
    private List<View> lstimg = new ArrayList<>();
    private List<View> lstimg2 = new ArrayList<>();
    /**
     * lastimg is the highlighted dot and is cleared on every rebuild.
     */
    private View lastimg;
    private GradientDrawable shape, shape2;

    public void Buat(HVArrangement hva, FreeImageSlider caller) {
        hva.AlignHorizontal(3);
        hva.AlignVertical(2);
        hva.Width(-1);

        shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(1342177280);

        shape2 = new GradientDrawable();
        shape2.setShape(GradientDrawable.OVAL);
        // shape2 takes the color set by ClrIndicatorColor at build time; both drawables are made
        // fresh on each call and shared by all dots.
        shape2.setColor(caller.indi);

        // The inner row is created once and reused, so repeated calls do not stack rows.
        if (ha == null) {
            ha = new HorizontalArrangement(hva);
        }
        Hapus();
        // One dot per image, each followed by a small spacer
        for (int i = 0; i < caller.images.size(); i++) {
            HorizontalArrangement img = new HorizontalArrangement(ha);
            img.Width(8);
            img.Height(8);
            img.getView().setBackgroundDrawable(shape);
            // Each spacer sits in lstimg2 at the same index as its dot, so Hapus can remove the
            // pair together.
            lstimg.add(img.getView());

            img = new HorizontalArrangement(ha);
            img.Width(3);
            img.Height(3);
            lstimg2.add(img.getView());
        }
    }

    public void Hapus() {
        // Errors while removing a view are swallowed, so one detached view does not stop the rest
        // from being cleared.
        for (int i = 0; i < lstimg.size(); i++) {
            try {
                View img = lstimg.get(i);
                View img2 = lstimg2.get(i);
                if (img != null) {
                    ((ViewGroup) img.getParent()).removeView(img);
                    ((ViewGroup) img2.getParent()).removeView(img2);
                }
            } catch (Exception e) {
            }
        }
        lstimg.clear();
        lstimg2.clear();
        lastimg = null;
    }

    public void SetPilih(int idx) {
        // Indexes outside the current dot list are ignored.
        if (idx < lstimg.size() && idx >= 0) {
            // The first call after a rebuild has no previous dot: it only paints this one with shape2.
            if (lastimg == null) {
                lastimg = lstimg.get(idx);
                lastimg.setBackgroundDrawable(shape2);
                return;
            }
            lastimg.setBackgroundDrawable(shape);
            lstimg.get(idx).setBackgroundDrawable(shape2);
            lastimg = lstimg.get(idx);
        }
    }
}
