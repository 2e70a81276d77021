/*
 * Suspend lambda that shows or hides the zapping card. When showing, it fills the card from the
 * source's channel: name, logo, progress through the current EPG entry, and that entry's title and
 * time range. The source must be a DelayedChannel, because its wrapper's channel supplies every
 * value. When visible is false, only the visibility changes and the other views keep their
 * previous contents.
 */
package app.livetv;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ui.binding.PlayerBindingBase;
import app.ui.ViewHelpers;
import app.movie.Checks;
import app.movie.Epg;
import java.time.ZoneId;

import fr.selleren.atv.scenes.live.LiveTvFragment;


import java.time.ZonedDateTime;

import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ranges.RangesKt;


import kotlin.ranges.IntRange;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ZappingCardUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerBindingBase binding;
    public final boolean visible;
    public final ChannelSource source;
    public final LiveTvFragment fragment;

    public ZappingCardUpdater(PlayerBindingBase playerBindingBase, boolean z, ChannelSource channelSource, LiveTvFragment liveTvFragment, Continuation continuation) {
        super(2, continuation);
        this.binding = playerBindingBase;
        this.visible = z;
        this.source = channelSource;
        this.fragment = liveTvFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ZappingCardUpdater(this.binding, this.visible, this.source, this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ZappingCardUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        PlayerBindingBase playerBindingBase = this.binding;
        View zappingCard = playerBindingBase.zappingCard;
        Checks.checkNotNullExpressionValue(zappingCard, "binding.zappingCard");
        boolean z = this.visible;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden card keeps its layout space.
        zappingCard.setVisibility(z ? 0 : 4);
        if (z) {
            // The cast throws ClassCastException for any other ChannelSource implementation.
            DelayedChannel liveTvChannelCell = (DelayedChannel) this.source;
            // The channel name goes into the view named zappingEpgBegin, while the time range
            // further down goes into zappingTitle.
            playerBindingBase.zappingEpgBegin.setText(liveTvChannelCell.wrapper.channel.name);
            AppCompatImageView appCompatImageView = playerBindingBase.zappingLogo;
            Checks.checkNotNullExpressionValue(appCompatImageView, "binding.zappingLogo");
            ViewHelpers.loadImage(appCompatImageView, liveTvChannelCell.wrapper.channel.logo, null, null);
            LinearProgressIndicator linearProgressIndicator = playerBindingBase.zappingProgress;
            Checks.checkNotNullExpressionValue(linearProgressIndicator, "binding.zappingProgress");
            Epg epg = liveTvChannelCell.wrapper.channel.currentEpg;
            int i = 0;
            if (epg != null) {
                // The fraction from LiveTvHelpers.progressOf is scaled to percent, truncated and
                // clamped. For example, 0.456 gives 45, 1.3 gives 130 then 100, and -0.2 gives -20
                // then 0. With no current EPG entry the bar shows 0.
                i = RangesKt.coerceIn((int) (LiveTvHelpers.progressOf(epg) * 100.0f), new IntRange(0, 100));
            }
            ViewHelpers.setProgressCompat(linearProgressIndicator, i);
            Epg epg2 = liveTvChannelCell.wrapper.channel.currentEpg;
            // A missing EPG entry sets the title to null, which clears the text rather than
            // keeping the old title.
            playerBindingBase.zappingEpgTitle.setText(epg2 != null ? epg2.title : null);
            Epg epg3 = liveTvChannelCell.wrapper.channel.currentEpg;
            String str = null;
            if (epg3 != null) {
                // Begin and end instants are shown in the device's default time zone as 24-hour
                // HH:mm, e.g. 20:00 - 21:30. An entry crossing midnight reads like 23:30 - 01:00,
                // with no date.
                ZoneId zone = ZoneId.systemDefault();
                ZonedDateTime beforeEpg = java.time.Instant.ofEpochMilli(epg3.begin.toEpochMilliseconds()).atZone(zone);
                ZonedDateTime afterEpg = java.time.Instant.ofEpochMilli(epg3.end.toEpochMilliseconds()).atZone(zone);
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
                str = beforeEpg.format(formatter) + " - " + afterEpg.format(formatter);
                Checks.checkNotNullExpressionValue(str, "StringBuilder().apply(builderAction).toString()");
            }
            // str stays null when there is no current EPG entry, which clears the time range text.
            playerBindingBase.zappingTitle.setText(str);
        }
        return Unit.INSTANCE;
    }
}
