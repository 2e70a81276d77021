/*
 * Re-lays out the controller's player view inside its ConstraintLayout parent for a chosen aspect
 * mode, run as a two-argument coroutine body. create copies the controller, video size and mode
 * into a fresh instance bound to a new continuation. invoke builds that instance and runs
 * invokeSuspend at once. invokeSuspend compares the video's width-to-height ratio with the
 * display's and writes new values for the view into a constraint set before handing it to the
 * parent.
 */
package app.player;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.display.ScreenSize;
import app.ui.HomeFragment;
import app.util.CommonUtils;
import app.video.AspectRatio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import yh.z_2;

public final class AspectRatioLayoutJob extends ef.h_2 implements Function2 {
    public final AspectRatio $aspectRatio;
    public final ScreenSize $videoSize;
    public final PlayerController screen;

    public AspectRatioLayoutJob(PlayerController playerController, ScreenSize screenSize, AspectRatio aspectRatio, cf.d_2 continuation) {
        super(2, continuation);
        this.screen = playerController;
        this.$videoSize = screenSize;
        this.$aspectRatio = aspectRatio;
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuation) {
        return new AspectRatioLayoutJob(this.screen, this.$videoSize, this.$aspectRatio, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AspectRatioLayoutJob) create((z_2) obj, (cf.d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2 coroutineSingletons = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(obj);
        // Nothing changes when the controller has no player view, or, further down, when the
        // view's parent is not a ConstraintLayout.
        View view = this.screen.playerView;
        if (view != null) {
            ScreenSize screenSize = this.$videoSize;
            AspectRatio aspectRatio = this.$aspectRatio;
            ic.z_2.r(screenSize, "videoSize");
            ic.z_2.r(aspectRatio, "aspectRatio");
            ConstraintLayout constraintLayout = null;
            ViewParent parent = view.getParent();
            if (parent instanceof ConstraintLayout) {
                constraintLayout = (ConstraintLayout) parent;
            }
            if (constraintLayout != null) {
                w.p_2 constraintSet = new w.p_2();
                constraintSet.b(constraintLayout);
                Context context = view.getContext();
                ic.z_2.q(context, "context");
                // The display size and the video size give two ratios. The casts make each
                // division float, so a zero height yields infinity or NaN rather than an
                // exception.
                ScreenSize displaySize = HomeFragment.getScreenSize(context);
                float floatValue = Float.valueOf((float) displaySize.width / displaySize.height).floatValue();
                int videoWidth = screenSize.width;
                int videoHeight = screenSize.height;
                float videoRatio = (float) videoWidth / videoHeight;
                switch (aspectRatio) {
                    case Fit:
                        // Fit chooses by which ratio is wider. A 1920x1080 video (1.78) on a
                        // 2400x1080 display (2.22) takes this branch with a "W, 1920:1080" string,
                        // while on a 1080x2400 display (0.45) it takes the else branch with "H,
                        // 1920:1080".
                        if (videoRatio < floatValue) {
                            constraintSet.e(view.getId()).d.c = -1;
                            constraintSet.e(view.getId()).d.y = CommonUtils.concatWithInts("W, ", videoWidth, ":", videoHeight);
                            constraintSet.e(view.getId()).d.b = 0;
                            break;
                        } else {
                            constraintSet.e(view.getId()).d.y = CommonUtils.concatWithInts("H, ", videoWidth, ":", videoHeight);
                            constraintSet.e(view.getId()).d.b = -1;
                            constraintSet.e(view.getId()).d.c = 0;
                            break;
                        }
                    case Fill:
                        // Fill clears the ratio string and writes -1 to both size fields, whatever
                        // the video or display ratio.
                        constraintSet.e(view.getId()).d.y = null;
                        constraintSet.e(view.getId()).d.c = -1;
                        constraintSet.e(view.getId()).d.b = -1;
                        break;
                    case FitHeight:
                        constraintSet.e(view.getId()).d.y = null;
                        constraintSet.e(view.getId()).d.c = -1;
                        // FitHeight scales the video ratio by the display height, then truncates:
                        // a 1920x1080 video on a 1080-high display gives about 1.78 * 1080,
                        // roughly 1920.
                        constraintSet.e(view.getId()).d.b = (int) (((float) videoWidth / videoHeight) * displaySize.height);
                        break;
                    case FitWidth:
                        constraintSet.e(view.getId()).d.b = -1;
                        // FitWidth divides the display width by the video ratio: a 2400-wide
                        // display and a 1920x1080 video give about 2400 / 1.78, roughly 1350.
                        constraintSet.e(view.getId()).d.c = (int) (displaySize.width / ((float) videoWidth / videoHeight));
                        constraintSet.e(view.getId()).d.y = null;
                        break;
                }
                // constraintSet.a receives the parent only after all edits are made.
                // setConstraintSet(null) then leaves the parent holding no stored set, and
                // requestLayout schedules a new layout pass.
                constraintSet.a(constraintLayout);
                constraintLayout.setConstraintSet(null);
                constraintLayout.requestLayout();
            }
        }
        return Unit.INSTANCE;
    }
}
