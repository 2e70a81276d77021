package app.flow;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.movie.Checks;
import app.ui.BindingFragment;
import app.ui.binding.ChannelListBaseBinding;

import continuations.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.access.ScreenSize;
import scopes.CoroutineScope;

// Moves focus to the given section, then fades the grids and slides the root layout to match.
public final class FocusAnimationAction extends SuspendLambda implements Function2 {

    public final LiveTvFragment2 fragment;

    // Section that receives focus.
    public final FocusSection section;

    public final ScreenSize target;

    /**
     * Creates a new continuation instance.
     *
     * @param completion continuation for the enclosing coroutine
     */
    public FocusAnimationAction(LiveTvFragment2 fragment, FocusSection section, ScreenSize target, Continuation2 completion) {
        super(2, completion);
        this.fragment = fragment;
        this.section = section;
        this.target = target;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new FocusAnimationAction(fragment, section, target, completion);
    }

    @Override
    public final Object invoke(Object lambdaParameter, Object obj2) {
        return ((FocusAnimationAction) create((CoroutineScope) lambdaParameter, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        final BindingFragment bindingFragment = fragment;
        final ChannelListBaseBinding channelListBaseBinding = (ChannelListBaseBinding) bindingFragment.binding;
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
        groupsGrid.animate().alpha(this.section == FocusSection.Actions ? 0.15f : 1.0f).start();
        channelsGrid.animate().alpha(this.section == FocusSection.Actions ? 0.0f : 1.0f).start();
        final ViewPropertyAnimator animate = channelListBaseBinding.rootLayout.animate();
        int ordinal = this.section.ordinal();
        if (ordinal == 0 || ordinal == 2) {
            // Groups and Actions keep the root layout in place.
        } else {
            if (ordinal != 1) {
                throw new androidx.fragment.app.x_2((Object) null);
            }

            f = this.target.width * -0.2f - bindingFragment.resourceHelper.resolveFloat(Checks.dimenRes(80));
        }
        animate.translationX(f).start();
        return Unit.INSTANCE;


    }
}
