/*
 * Coroutine body that updates the current-day label of a channel EPG dialog. It dims or brightens
 * the label's left and right compound drawables based on a value and a comparison bound, then sets
 * the label text. Each step first checks that the binding and the label exist.
 */
package app.live.epg;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.movie.Checks;
import app.ui.binding.ProgramGridBaseBinding;

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetDrawableAlphaCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChannelEpgDialog $this_setDrawableAlpha;
    public final int $value;
    public final int $comparison;
    public final String $text;

    /**
     * i is stored as the value, i2 as the comparison bound and str as the label text.
     */
    public SetDrawableAlphaCoroutine(ChannelEpgDialog channelEpgDialog, int i, int i2, String str, Continuation $completion) {
        super(2, $completion);
        this.$this_setDrawableAlpha = channelEpgDialog;
        this.$value = i;
        this.$comparison = i2;
        this.$text = str;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TextView textView;
        Drawable drawable;
        Drawable drawable2;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure($result);
        TextView textView2 = null;
        // getCompoundDrawables returns left, top, right, bottom, so index 0 is the left drawable
        // and index 2 the right one. A slot with no drawable yields null and is skipped.
        Drawable[] compoundDrawables = (this.$this_setDrawableAlpha.getBinding() == null || (textView = ((ProgramGridBaseBinding) this.$this_setDrawableAlpha.getBinding()).currentDayText) == null) ? null : textView.getCompoundDrawables();
        if (compoundDrawables != null) {
            drawable = kotlin.collections.ArraysKt.getOrNull(compoundDrawables, 0);
        } else {
            drawable = null;
        }
        if (drawable != null) {
            // Alpha 255 is fully opaque and 127 is about half. The left drawable is full only when
            // the value is above 0: value 0 gives 127, and value 1 gives 255.
            drawable.setAlpha(this.$value > 0 ? 255 : 127);
        }
        Drawable[] compoundDrawables2 = (this.$this_setDrawableAlpha.getBinding() == null || (textView2 = ((ProgramGridBaseBinding) this.$this_setDrawableAlpha.getBinding()).currentDayText) == null) ? null : textView2.getCompoundDrawables();
        if (compoundDrawables2 != null) {
            drawable2 = kotlin.collections.ArraysKt.getOrNull(compoundDrawables2, 2);
        } else {
            drawable2 = null;
        }
        if (drawable2 != null) {
            // The right drawable dims once the value reaches the bound. With comparison 3, value 3
            // gives 127 and value 2 gives 255.
            drawable2.setAlpha(this.$value >= this.$comparison ? 127 : 255);
        }
        // The text is set last and separately from the drawables, so it still updates when the
        // label has no compound drawables.
        if (this.$this_setDrawableAlpha.getBinding() != null && (textView2 = ((ProgramGridBaseBinding) this.$this_setDrawableAlpha.getBinding()).currentDayText) != null) {
            textView2.setText(this.$text);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new SetDrawableAlphaCoroutine(this.$this_setDrawableAlpha, this.$value, this.$comparison, this.$text, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((SetDrawableAlphaCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }
}
