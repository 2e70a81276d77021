/*
 * Suspend lambda that mirrors an optional error onto the player fragment's error text view. When
 * there is an error it shows the view with the throwable's message; when there is none it hides
 * the view and clears its text. The binding is fetched twice, once for visibility and once for
 * text, and each step is skipped when the binding or its view is null. It returns Unit without
 * suspending.
 */
package app.vod.details;

import android.view.View;
import android.widget.TextView;

import app.movie.Checks;
import app.ui.BindingFragment;
import app.ui.binding.PlayerBaseBinding;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorDisplay extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VodPlayerFragment fragment;
    /**
     * Null means there is no error to show.
     */
    public final Throwable error;

    public ErrorDisplay(VodPlayerFragment vodPlayerFragment, Throwable th, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = vodPlayerFragment;
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorDisplay) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ErrorDisplay(this.fragment, this.error, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = true;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        BindingFragment bindingFragment = this.fragment;
        TextView errorText = null;
        PlayerBaseBinding playerBaseBinding = (PlayerBaseBinding) bindingFragment.getBinding();
        View errorView = playerBaseBinding != null ? playerBaseBinding.playerErrorText : null;
        Throwable th = this.error;
        if (errorView != null) {
            if (th == null) {
                z = false;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden error also gives up its layout
            // space.
            errorView.setVisibility(z ? 0 : 8);
        }
        PlayerBaseBinding playerBaseBinding2 = (PlayerBaseBinding) bindingFragment.getBinding();
        if (playerBaseBinding2 != null) {
            errorText = playerBaseBinding2.playerErrorText;
        }
        if (errorText != null) {
            // A null error, or one without a message, passes null here.
            errorText.setText(th != null ? th.getMessage() : null);
        }
        return Unit.INSTANCE;
    }
}
