/*
 * Turns touches on the slider images into slide moves. A tap fires AfterClick. A horizontal drag
 * loads the neighbouring picture once and then sets img1's width from the drag distance, and on
 * release it restarts the slider's animation timer to finish the slide.
 */
package nara.narisoft.kuszab86.FreeImageSlider;

import android.view.MotionEvent;
import android.view.View;

public class ImageSliderTouchListener implements View.OnTouchListener {
    static final int MIN_DISTANCE = 100;
    private float downX, downY, upX, upY;
    private int latestx = 0, lastx = 0;
    /**
     * sets records that this gesture has already loaded pictures, so setLeft or setRight runs once
     * per drag; this dleft is separate from the slider's own field.
     */
    private boolean right = false, sets = false, dleft = false;
    public FreeImageSlider caller;
    public ImageSliderTouchListener(FreeImageSlider caller) {
        this.caller = caller;
    }
    public void onTouchDown(int valx, int valy) {
        caller.pvalue = 0;
    }

    public void onTouchUp(int valx, int valy) {
        if (sets) {
            caller.clock.TimerEnabled(true);
        } else {
            caller.AfterClick(0);
        }
        sets = false;
    }

    public void onTouchMove(int valx, int valy) {
        if (latestx != valx) {
            latestx = valx;
            // valx is downX minus the current x, so a negative value means the finger moved right,
            // which brings in the previous image.
            if (valx < 0) {
                dleft = false;
                if (!sets) {
                    caller.setRight();
                    sets = true;
                }
            } else {
                dleft = true;
                if (!sets) {
                    caller.setLeft();
                    sets = true;
                }
            }
            if (valx != 0) {
                // Convert the drag distance into a width percentage of the slider
                double percent = (double) valx / caller.hva.Width() * caller.Maks();
                // With hva width 300 and maks 100, a drag of 150 gives 50, and for a leftward drag
                // img1 is set to 100 - 50 = 50.
                if ((int) percent < 0) {
                    percent *= -1;
                }
                if (dleft) {
                    percent = caller.Maks() - percent;
                }
                caller.Scrolling((int) percent);
                caller.OnScrolling();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (caller.images.size() > 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    onTouchDown((int) downX, (int) downY);
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    upY = event.getY();
                    onTouchUp((int) (downX - upX), (int) (downY - upY));
                    break;
                case MotionEvent.ACTION_MOVE:
                    upX = event.getX();
                    upY = event.getY();
                    float deltaX = downX - upX;
                    float deltaY = downY - upY;
                    // Moves within 2 pixels either way are ignored, so a tap with slight jitter
                    // still counts as a click.
                    if ((int) deltaX < -2 || (int) deltaX > 2) {
                        onTouchMove((int) deltaX, (int) deltaY);
                    }
                    break;
            }
        }
        // Every event is consumed, even when the image list is empty.
        return true;
    }
}
