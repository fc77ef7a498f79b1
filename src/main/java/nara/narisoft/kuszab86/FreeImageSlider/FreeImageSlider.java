/*
 * Shows a list of images as a swipeable slideshow inside an App Inventor arrangement, with a row
 * of indicator dots and optional automatic advancing. RegisHorizontal builds the layout, the two
 * Image views and the two timers, and it must run before any navigation, because Maks, Next,
 * Previous and the timers read hva and clock. A slide starts with setLeft or setRight loading the
 * current and neighbouring pictures. The fast timer then calls Scrolling on each tick, changing
 * img1's width percent by gap until it reaches 0 or maks. The touch listener drives the same
 * fields while dragging and hands off to the timer on release, and AfterScroll moves the
 * highlighted dot.
 */
package nara.narisoft.kuszab86.FreeImageSlider;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@DesignerComponent(
        version = FreeImageSlider.VERSION,
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://icons.example/ext.png",
        description = "FreeImageSlider By Sample Studio")
@SimpleObject(external = true)
public class FreeImageSlider extends AndroidNonvisibleComponent implements Component {

    public Context context;
    public Activity acty;
    public ComponentContainer container;
    private static final String LOG_TAG = "FreeImageSlider";
    public static final int VERSION = 1;
    public Image img1, img2;
    /**
     * AddPhoto appends paths and captions in pairs, so index i of both lists belongs to the same
     * slide; pos indexes into images and cekpos keeps it in range.
     */
    public List<String> images = new ArrayList<>();
    private List<String> caption = new ArrayList<>();
    /**
     * maks is the img1 width percent that fills the slider and is recomputed by Maks; pvalue is
     * img1's current width percent during a slide, moving between 0 and maks.
     */
    public int maks = 100;
    public int pos = 0, pvalue = 100;
    public int gap = 1;
    public boolean next;
    private Indikator titik;
    public HorizontalArrangement hatitik;
    public HorizontalArrangement hatitik2;
    public String nunggu;
    /**
     * dleft is true while img1 shrinks toward 0 (a forward slide) and false while it grows toward
     * maks; Next and Previous only flip it when an animation is already running.
     */
    public boolean dleft;
    public Clock clock, clock2;
    public HVArrangement hva, bhva;
    public HorizontalArrangement hamuncul;
    public boolean auto;
    public int autoi = 2000;
    public boolean sindi = true, spop = true;
    public Clock clockmuncul;
    public int hindi = 50, hpop = 50, indi;
    private ImageSliderTouchListener tListener;
    public Label lbl; //debug
    public boolean isRepl = false;
    public float ftsize = 12;
    public int ftcolor;

    /**
     * Only state that needs no layout is created here; the layout, images and timers wait for
     * RegisHorizontal, and isRepl changes how RealPath handles asset paths in the Companion.
     */
    public FreeImageSlider(ComponentContainer container) {
        super(container.$form());
        if (form instanceof ReplForm) {
            isRepl = true;
        }
        this.container = container;
        context = container.$context();
        Log.d(LOG_TAG, "FreeImageSlider Created");
        
        titik = new Indikator();
        tListener = new ImageSliderTouchListener(this);
    }

    @SimpleEvent
    public void AfterClick(int idx) {
        // The event reports the 1-based current position taken from pos; the idx argument is not
        // used.
        EventDispatcher.dispatchEvent(this, "AfterClick", pos + 1);
    }

    @SimpleEvent
    public void AfterScroll(int idx) {
        // Runs when a slide animation ends, so the highlighted dot follows pos before the 1-based
        // position is reported.
        titik.SetPilih(pos);
        EventDispatcher.dispatchEvent(this, "AfterScroll", pos + 1);
    }

    @SimpleEvent
    public void OnScrolling() {
        EventDispatcher.dispatchEvent(this, "OnScrolling");
    }

    @SimpleFunction(description = "Regis Layout")
    public void RegisHorizontal(HVArrangement hva) {
        VerticalArrangement va = new VerticalArrangement(hva);
        va.Height(-2);
        va.Width(-2);
        va.AlignVertical(3);

        HorizontalArrangement ha = new HorizontalArrangement(va);
        ha.Height(-2);
        ha.Width(-2);

        bhva = va;
        this.hva = ha;
        Maks();
        // Animation timer: moves the slide one step per tick
        clock = new Clock(container, this) {
            @Override
            public void Timer() {
                Scrolling(pvalue);
            }
        };

        // Auto-slide timer
        clock2 = new Clock(container, this) {
            @Override
            public void Timer() {
                if (images.size() > 0) {
                    if (next) {
                        Next();
                    } else {
                        Previous();
                    }
                }
            }
        };
        // The fast timer stays off until a slide starts; the auto timer picks up the AutoSlide and
        // AutoSlideInterval values, which may have been set before this call.
        clock2.TimerEnabled(auto);
        clock.TimerEnabled(false);
        clock2.TimerInterval(autoi);
        // Each 10 ms tick moves img1 by gap percent, so with maks 100 and gap 1 a full slide takes
        // about 100 ticks.
        clock.TimerInterval(10);

        img1 = new Image(this.hva);
        img2 = new Image(this.hva);
        img1.Width(this.hva.Width());
        img1.Height(-2);
        img2.Width(-2);
        img2.Height(-2);

        ViewGroup vglistener = (ViewGroup) img1.getView().getParent();
        vglistener.setOnTouchListener(tListener);
        img1.getView().setOnTouchListener(tListener);
        img2.getView().setOnTouchListener(tListener);

        mMuncul(va);
        acty = (Activity) context;
    }

    /**
     * Builds the indicator bar under the images: hatitik is the outer bar whose visibility
     * EnableIndicator controls, and hatitik2 is the inner row that Indikator fills, with its
     * height taken from hindi.
     */
    private void mMuncul(HVArrangement va) {
        hatitik = new HorizontalArrangement(va);
        hatitik2 = new HorizontalArrangement(hatitik);
        hatitik.Width(-2);
        hatitik2.Width(-2);
        hatitik2.Height(hindi);
        hatitik.BackgroundColor(1342177280);
        EnableIndicator(sindi);
    }

    @SimpleFunction(description = "")
    public void AddPhoto(String caption, String path) {
        images.add(path);
        this.caption.add(caption);
        // Each add rebuilds every dot from the full list, so the dot count matches images.size();
        // hatitik2 exists only after RegisHorizontal.
        titik.Buat(hatitik2, this);
        hatitik.AlignHorizontal(3);
        hatitik.AlignVertical(2);
    }

    @SimpleFunction(description = "")
    public void Previous() {
        // Nothing to show while the list is empty, because setLeft/setRight index into images.
        if (images.size() == 0) {
            return;
        }
        Maks();
        // If an animation is running, only the direction flips, so the same pair of pictures
        // slides back; otherwise setRight puts the previous image in img1 and the current one in
        // img2, starting from width 0.
        if (clock.TimerEnabled()) {
            dleft = false;
        } else {
            setRight();
        }

        clock.TimerEnabled(true);
    }

    @SimpleFunction(description = "")
    public void Next() {
        // Nothing to show while the list is empty, because setLeft/setRight index into images.
        if (images.size() == 0) {
            return;
        }
        Maks();
        // Mirrors Previous: a running animation just turns to shrink img1, while a fresh one uses
        // setLeft to load the current image in img1 and the next in img2, starting at width maks.
        if (clock.TimerEnabled()) {
            dleft = true;
        } else {
            setLeft();
        }
        clock.TimerEnabled(true);
    }

    @SimpleFunction(description = "")
    public void GotoSlide(int idx) {
        Maks();
        // idx is 1-based, and pos is first set one step short of the target so the move's own step
        // lands on it: with 5 images, pos 0 and idx 4, pos becomes cekpos(3, -1) = 2, then setLeft
        // shows images[2] and advances pos to 3.
        if (idx - 1 > pos) {
            pos = cekpos(idx - 1, -1);
            Next();
        } else {
            // Going back, pos starts one past the target: idx 2 gives pos cekpos(1, 1) = 2, then
            // setRight shows images[2] in img2 and moves pos to 1.
            pos = cekpos(idx - 1, 1);
            Previous();
        }
    }

    // Width of the slider area as a percentage of the screen width in dp
    public int Maks() {
        // The screen width in dp is pixels divided by density; if the slider is wider than that,
        // the height is used as the screen side instead.
        double width = context.getResources().getDisplayMetrics().widthPixels / context.getResources()
                .getDisplayMetrics().density;
        if ((int) width < hva.Width()) {
            width = context.getResources().getDisplayMetrics().heightPixels / context.getResources()
                    .getDisplayMetrics().density;
        }
        // For example, an arrangement 180 wide on a 360 dp screen gives maks 50; the int cast
        // truncates any fraction.
        maks = (int) (hva.Width() / width * 100.0);
        return maks;
    }

    /**
     * Takes pvalue on each fast-timer tick, or a computed percent during a drag. A forward slide
     * subtracts gap until the next step would fall below 0, and a backward slide adds gap until it
     * would pass maks. At that end the fast timer stops, auto-slide resumes if auto is set, and
     * AfterScroll fires.
     */
    public void Scrolling(int val) {
        if (dleft) {
            // The auto-slide timer is held off during a forward slide and comes back on only at
            // the end, if auto is set.
            clock2.TimerEnabled(false);
            // With gap 3 and pvalue 2, 2 - 3 is below 0, so the slide ends at exactly 0 instead of
            // going negative.
            if (val - gap < 0) {
                clock.TimerEnabled(false);
                pvalue = 0;
                if (auto) {
                    clock2.TimerEnabled(true);
                }
                AfterScroll(pos);
            } else {
                pvalue = val - gap;
            }
        } else if (gap + val > maks) {
            clock.TimerEnabled(false);
            pvalue = maks;
            if (auto) {
                clock2.TimerEnabled(true);
            }
            AfterScroll(pos);
        } else {
            pvalue = gap + val;
        }
        // Only values from 0 to maks are applied; a drag percent outside that range updates pvalue
        // but leaves img1's width as it was.
        if (pvalue >= 0 && pvalue <= maks) {
            img1.WidthPercent(pvalue);
        }
    }

    // Index after moving by gap, wrapping around the image list
    public int cekpos(int val, int gap) {
        // Wrapping jumps to the first or last index instead of taking a remainder, so with 3
        // images cekpos(2, 1) is 0 and cekpos(0, -1) is 2; on an empty list a forward step returns
        // 0 and a backward step returns -1. The gap parameter hides the field of the same name.
        if (val + gap >= images.size()) {
            return 0;
        } else if (val + gap < 0) {
            return images.size() - 1;
        }
        return val + gap;
    }

    /**
     * Prepares a forward slide: img1 shows the current image at full width maks and img2 the next
     * one, and pos already points at the next image, so Position reports the target during the
     * slide.
     */
    public void setLeft() {
        img1.Picture(RealPath(images.get(pos)));
        pos = cekpos(pos, 1);
        img2.Picture(RealPath(images.get(pos)));
        pvalue = maks;
        img1.WidthPercent(pvalue);
        img1.ScalePictureToFit(true);
        img2.ScalePictureToFit(true);
        dleft = true;
    }

    /**
     * Prepares a backward slide: img2 keeps the current image, img1 gets the previous one at width
     * 0, and pos moves back before the animation grows img1 to maks.
     */
    public void setRight() {
        img2.Picture(RealPath(images.get(pos)));
        pos = cekpos(pos, -1);
        img1.Picture(RealPath(images.get(pos)));
        pvalue = 0;
        img1.WidthPercent(pvalue);
        img1.ScalePictureToFit(true);
        img2.ScalePictureToFit(true);
        dleft = false;
    }

    @SimpleFunction(description = "")
    public int Position() {
        // pos is 0-based inside; the blocks see 1-based positions.
        return pos + 1;
    }

    @SimpleFunction(description = "")
    public YailList ListImage() {
        return YailList.makeList(images);
    }

    @DesignerProperty(defaultValue = "1", editorType = "int")
    @SimpleProperty
    public void Speed(int val) {
        // Larger values move more percent per tick, so a slide finishes in fewer ticks.
        gap = val;
    }

    @DesignerProperty(defaultValue = "50", editorType = "int")
    @SimpleProperty
    public void HeightIndicator(int val) {
        // If this is set before the layout exists, the value is stored for mMuncul; afterwards it
        // is applied at once.
        hindi = val;
        if (hatitik2 != null) {
            hatitik2.Height(val);
        }
    }

    @DesignerProperty(defaultValue = "true", editorType = "boolean")
    @SimpleProperty
    public void AutoSlide(boolean val) {
        // The same deferral applies here: if auto is set before RegisHorizontal, it is applied
        // there.
        auto = val;
        if (clock2 != null) {
            clock2.TimerEnabled(auto);
        }
    }

    @DesignerProperty(defaultValue = "true", editorType = "boolean")
    @SimpleProperty
    public void NextWard(boolean val) {
        // Chooses whether each auto-slide tick calls Next or Previous.
        next = val;
    }

    @DesignerProperty(defaultValue = "True", editorType = "boolean")
    @SimpleProperty()
    public void EnableIndicator(boolean val) {
        sindi = val;
        // Before RegisHorizontal, only sindi is stored; mMuncul calls back here to apply it.
        if (hatitik == null) {
            return;
        }
        if (val) {
            hatitik.Visible(true);
        } else {
            hatitik.Visible(false);
        }
    }

    @DesignerProperty(defaultValue = "2000", editorType = "int")
    @SimpleProperty()
    public void AutoSlideInterval(int val) {
        autoi = val;
        if (clock2 != null) {
            clock2.TimerInterval(autoi);
        }
    }

    @DesignerProperty(defaultValue = "&HFF000000", editorType = "color")
    @SimpleProperty()
    public void ClrIndicatorColor(int val) {
        // Read only when Indikator.Buat builds the dots, so a new color shows after the next
        // AddPhoto.
        indi = val;
    }

    // Resolves file URIs, asset paths ("//") and external storage paths ("/")
    public String RealPath(String fileName) {
        File sd = Environment.getExternalStorageDirectory();
        String realPath = fileName;
        if (fileName.startsWith("file:///")) {
            realPath = fileName.substring(7);
        } else if (fileName.startsWith("//")) {
            realPath = fileName.substring(2);
            if (isRepl) {
                realPath = Environment.getExternalStorageDirectory().getPath() + "/AppInventor/assets/" + realPath;
            }
            return realPath;
        } else if (fileName.startsWith("/")) realPath = sd + fileName;
        return realPath;
    }
}
