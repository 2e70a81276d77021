package app.livetv;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ui.binding.PlayerBindingBase;
import app.ui.ViewHelpers;
import app.ui.lambdas.FragmentLookup;
import app.movie.Checks;
import app.movie.Epg;
import app.access.ComparisonUtils;

import fr.selleren.atv.scenes.live.LiveTvFragment;

import app.text.Lists;

import app.time.DateTimeValue;
import app.time.ZoneSource;
import app.time.ZoneSources;

import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.collections.CollectionUtils;

import app.progress.ProgressUtils;

import kotlin.ranges.IntRange;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ZappingCardUpdater extends SuspendLambda implements Function2 {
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
        zappingCard.setVisibility(z ? 0 : 4);
        if (z) {
            LiveTvChannelCell liveTvChannelCell = (LiveTvChannelCell) this.source;
            playerBindingBase.zappingEpgBegin.setText(liveTvChannelCell.wrapper.channel.name);
            AppCompatImageView appCompatImageView = playerBindingBase.zappingLogo;
            Checks.checkNotNullExpressionValue(appCompatImageView, "binding.zappingLogo");
            ViewHelpers.loadImageWithOptions(appCompatImageView, liveTvChannelCell.wrapper.channel.logo, null, null, 6);
            LinearProgressIndicator linearProgressIndicator = playerBindingBase.zappingProgress;
            Checks.checkNotNullExpressionValue(linearProgressIndicator, "binding.zappingProgress");
            Epg epg = liveTvChannelCell.wrapper.channel.currentEpg;
            int i = 0;
            if (epg != null) {
                i = CollectionUtils.coerceIn((int) (ProgressUtils.progressOf(epg) * 100.0f), new IntRange(0, 100));
            }
            ViewHelpers.setProgressCompat(linearProgressIndicator, i);
            Epg epg2 = liveTvChannelCell.wrapper.channel.currentEpg;
            playerBindingBase.zappingEpgTitle.setText(Lists.mapName(epg2 != null ? epg2.title : null, new FragmentLookup(this.fragment, 14)));
            Epg epg3 = liveTvChannelCell.wrapper.channel.currentEpg;
            String str = null;
            if (epg3 != null) {
                ZoneSource.Companion.getClass();
                ZoneSource zone = ZoneSources.systemDefault();
                DateTimeValue beforeEpg = ComparisonUtils.toInstant(epg3.begin, zone);
                ZoneSource zone2 = ZoneSources.systemDefault();
                DateTimeValue afterEpg = ComparisonUtils.toInstant(epg3.end, zone2);
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
                str = beforeEpg.dateTime.format(formatter) + " - " + afterEpg.dateTime.format(formatter);
                Checks.checkNotNullExpressionValue(str, "StringBuilder().apply(builderAction).toString()");
            }
            playerBindingBase.zappingTitle.setText(str);
        }
        return Unit.INSTANCE;
    }
}
