/*
 * Coroutine body that writes the current program's description into a channel EPG dialog's
 * description view. When the view exists but there is no current program, it sets null, which
 * empties the view.
 */
package app.live.epg;

import android.widget.TextView;

import app.movie.Checks;
import app.movie.Epg;
import app.ui.binding.ProgramGridBaseBinding;

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetEpgTitleCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChannelEpgDialog $this_setEpgTitle;
    public final EpgWrapper $currentEpg;

    /**
     * epgWrapper may be null, and the body treats that as no current program.
     */
    public SetEpgTitleCoroutine(ChannelEpgDialog channelEpgDialog, EpgWrapper epgWrapper, Continuation $completion) {
        super(2, $completion);
        this.$this_setEpgTitle = channelEpgDialog;
        this.$currentEpg = epgWrapper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TextView textView;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure($result);
        String description = null;
        // A missing binding or view skips the update entirely, leaving any earlier text in place.
        if (this.$this_setEpgTitle.getBinding() != null) {
            textView = ((ProgramGridBaseBinding) this.$this_setEpgTitle.getBinding()).descriptionText;
        } else {
            textView = null;
        }
        if (textView != null) {
            EpgWrapper epgWrapper = this.$currentEpg;
            // Both the wrapper and its epg are null-checked, so either being null leads to
            // setText(null).
            if (epgWrapper != null) {
                Epg epg = epgWrapper.epg;
                if (epg != null) {
                    description = epg.description;
                }
            }
            textView.setText(description);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new SetEpgTitleCoroutine(this.$this_setEpgTitle, this.$currentEpg, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((SetEpgTitleCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
