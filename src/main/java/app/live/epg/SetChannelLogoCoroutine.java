/*
 * Coroutine body that shows a channel's name and logo in a channel details dialog, reading both
 * from the channel inside a ChannelWrapper. Like SetChannelEpgCoroutine, it re-reads the dialog
 * binding before each view and skips any view that is absent. Unlike that class, every path
 * returns Unit.
 */
package app.live.epg;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.livetv.ChannelWrapper;
import app.movie.Checks;
import app.ui.ViewHelpers;
import app.ui.binding.ChannelGridBaseBinding;

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetChannelLogoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChannelDetailsDialog $this_setChannelLogo;
    public final ChannelWrapper $logoInfo;

    /**
     * The wrapper and its channel must be non-null, because once the views exist the body reads
     * channel.name and channel.logo without checks.
     */
    public SetChannelLogoCoroutine(ChannelDetailsDialog channelDetailsDialog, ChannelWrapper channelWrapper, Continuation $completion) {
        super(2, $completion);
        this.$this_setChannelLogo = channelDetailsDialog;
        this.$logoInfo = channelWrapper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TextView textView;
        AppCompatImageView appCompatImageView;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure($result);
        // The binding is checked before the cast. A null binding means the dialog has no views,
        // and both updates are skipped.
        if (this.$this_setChannelLogo.getBinding() != null) {
            textView = ((ChannelGridBaseBinding) this.$this_setChannelLogo.getBinding()).channelNameText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(this.$logoInfo.channel.name);
        }
        // The logo loads only when both the binding and its logo view exist. This step does not
        // depend on whether the name was set.
        if (this.$this_setChannelLogo.getBinding() != null && (appCompatImageView = ((ChannelGridBaseBinding) this.$this_setChannelLogo.getBinding()).logoImage) != null) {
            // mask 6 leaves the two trailing options at their defaults
            ViewHelpers.loadImage(appCompatImageView, this.$logoInfo.channel.logo, null, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new SetChannelLogoCoroutine(this.$this_setChannelLogo, this.$logoInfo, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Each call creates a fresh instance holding the same dialog and wrapper, then runs it to
        // completion in one step.
        return ((SetChannelLogoCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
