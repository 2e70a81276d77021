/*
 * Suspend lambda that releases the fragment's player, then shows an information dialog. The
 * dialog's title is the information string resource, and its message is
 * snack_message_premium_livetv_exceed. It never suspends and returns Unit.
 */
package app.livetv;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.scenes.live.LiveTvFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.ViewHelpers;
import app.movie.Checks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class PremiumLimitDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveTvFragment fragment;

    public PremiumLimitDialog(LiveTvFragment liveTvFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = liveTvFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same fragment; invoke builds it from the
        // continuation and runs it at once, using the scope only for the cast.
        return new PremiumLimitDialog(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumLimitDialog) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        LiveTvFragment liveTvFragment = this.fragment;
        // Release happens before the strings are resolved and the dialog is shown, so the player
        // is already released even if a later step throws.
        liveTvFragment.playerHelper.release();
        String string = liveTvFragment.getString(R.string.information);
        Checks.checkNotNullExpressionValue(string, "getString(R.string.information)");
        String string2 = liveTvFragment.getString(R.string.snack_message_premium_livetv_exceed);
        Checks.checkNotNullExpressionValue(string2, "getString(R.string.snack…ge_premium_livetv_exceed)");
        LiveTvHelpers.showInfoDialog(liveTvFragment, string, string2, false);
        return Unit.INSTANCE;
    }
}
