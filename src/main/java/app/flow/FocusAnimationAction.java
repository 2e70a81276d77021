/*
 * Suspending lambda, started with a coroutine scope that it ignores, that moves focus to one
 * section of the live TV channel list and animates the layout to match. It reads the fragment's
 * binding, returns at once if there is none, requests focus on the groups grid, channels grid or
 * actions list, then fades both grids and slides the root layout horizontally. create copies the
 * three captured values into a new instance, so every run uses the values given at construction.
 */
package app.flow;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.movie.Checks;
import app.ui.BindingFragment;
import app.ui.binding.ChannelListBaseBinding;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.access.ScreenSize;
import kotlinx.coroutines.CoroutineScope;

// Moves focus to the given section, then fades the grids and slides the root layout to match.
public final class FocusAnimationAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LiveTvFragment2 fragment;

    // Section that receives focus.
    public final FocusSection section;

    /**
     * Screen size whose width sets how far the root layout slides for the Channels section.
     */
    public final ScreenSize target;

    /**
     * Creates a new continuation instance.
     *
     * @param completion continuation for the enclosing coroutine
     */
    public FocusAnimationAction(LiveTvFragment2 fragment, FocusSection section, ScreenSize target, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.section = section;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FocusAnimationAction(fragment, section, target, completion);
    }

    @Override
    public final Object invoke(Object lambdaParameter, Object obj2) {
        return ((FocusAnimationAction) create((CoroutineScope) lambdaParameter, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        final BindingFragment bindingFragment = fragment;
        final ChannelListBaseBinding channelListBaseBinding = (ChannelListBaseBinding) bindingFragment.getBinding();
        // With no binding, nothing is focused or animated.
        if (channelListBaseBinding == null) {
            return Unit.INSTANCE;
        }
        final View channelsGrid = channelListBaseBinding.channelsGrid;
        final View groupsGrid = channelListBaseBinding.groupsGrid;
        switch (this.section) {
            case Groups:
                groupsGrid.requestFocus();
                break;
            case Channels:
                channelsGrid.requestFocus();
                break;
            case Actions:
                channelListBaseBinding.actionsList.requestFocus();
                break;
        }
        float f = 0.0f;
        // Actions dims the groups grid to 15% and hides the channels grid; the other sections
        // restore both to full opacity.
        groupsGrid.animate().alpha(this.section == FocusSection.Actions ? 0.15f : 1.0f).start();
        channelsGrid.animate().alpha(this.section == FocusSection.Actions ? 0.0f : 1.0f).start();
        final ViewPropertyAnimator animate = channelListBaseBinding.rootLayout.animate();
        // Ordinals follow declaration order in FocusSection: 0 Groups, 1 Channels, 2 Actions; any
        // other ordinal throws.
        int ordinal = this.section.ordinal();
        if (ordinal == 0 || ordinal == 2) {
            // Groups and Actions keep the root layout in place.
        } else {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            // Channels slides left by a fifth of the width plus 80 dp; e.g. a 1920 px wide screen
            // where 80 dp is 160 px gives -384 - 160 = -544 px.
            f = this.target.getWidth() * -0.2f - bindingFragment.getResourceHelper().toPxFloat(new app.movie.Dimension(80f));
        }
        // translationX is absolute, so Groups and Actions animate back to 0 from any earlier
        // slide.
        animate.translationX(f).start();
        return Unit.INSTANCE;


    }
}
