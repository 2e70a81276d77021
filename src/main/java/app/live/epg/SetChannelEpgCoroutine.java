/*
 * Coroutine body that fills a channel EPG dialog's header from a Channel: the name text and the
 * logo image. Each view is touched only when the dialog's binding exists, so running it after the
 * views are gone changes nothing. It returns Unit when the logo was loaded and null otherwise.
 */
package app.live.epg;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.movie.Channel;
import app.movie.Checks;
import app.ui.ViewHelpers;
import app.ui.binding.ProgramGridBaseBinding;

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetChannelEpgCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChannelEpgDialog $this_setChannelEpg;
    public final Channel $channel;

    public SetChannelEpgCoroutine(ChannelEpgDialog channelEpgDialog, Channel channel, Continuation $completion) {
        super(2, $completion);
        this.$this_setChannelEpg = channelEpgDialog;
        this.$channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        AppCompatImageView logoImage;
        TextView textView;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure($result);
        Unit unit = null;
        // getBinding() is read again for each view instead of once. A null binding skips that
        // view's update.
        if (this.$this_setChannelEpg.getBinding() != null) {
            textView = ((ProgramGridBaseBinding) this.$this_setChannelEpg.getBinding()).channelNameText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(this.$channel.name);
        }
        // The assignment in the condition both fetches the logo view and tests it for null. The
        // channel's logo reference then goes to ViewHelpers.loadImage.
        if (this.$this_setChannelEpg.getBinding() != null && (logoImage = ((ProgramGridBaseBinding) this.$this_setChannelEpg.getBinding()).logoImage) != null) {
            // mask 6 leaves the two trailing options at their defaults
            ViewHelpers.loadImage(logoImage, this.$channel.logo, null, null);
            unit = Unit.INSTANCE;
        }
        // Returns null rather than Unit whenever the logo step was skipped, even if the name was
        // set.
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new SetChannelEpgCoroutine(this.$this_setChannelEpg, this.$channel, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // A new instance is created from the captured dialog and channel for every invoke and run
        // at once.
        return ((SetChannelEpgCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
