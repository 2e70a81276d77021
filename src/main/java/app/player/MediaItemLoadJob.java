package app.player;

import com.zalsavia.ipflix.mobile.PlaybackCheckpoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u6.k0_2;

import w4.h0_2;
import w4.h2_2;
import w4.i0_2;
import w4.s1_2;
import w4.x1_2;

import yh.z_2;

public final class MediaItemLoadJob extends ef.h_2 implements Function2 {
    public final a6.a_2 $mediaItem;
    public final Long $position;
    public final PlayerController screen;

    public MediaItemLoadJob(PlayerController playerController, a6.a_2 mediaItem, Long l, cf.d_2 continuation) {
        super(2, continuation);
        this.screen = playerController;
        this.$mediaItem = mediaItem;
        this.$position = l;
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuation) {
        return new MediaItemLoadJob(this.screen, this.$mediaItem, this.$position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((MediaItemLoadJob) create((z_2) obj, (cf.d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2 coroutineSingletons = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(obj);
        PlayerController playerController = this.screen;
        playerController.exoPlayer.M();
        Long l = this.$position;
        Long initialPosition = PlaybackCheckpoint.initialPosition(playerController, l);
        i0_2 player = playerController.exoPlayer;
        a6.a_2 mediaItem = this.$mediaItem;
        long longValue = initialPosition != null ? initialPosition.longValue() : 0L;
        player.c0();
        List<a6.a_2> singletonList = Collections.singletonList(mediaItem);
        player.c0();
        player.B();
        player.x();
        player.G++;
        ArrayList arrayList = player.o;
        if (!arrayList.isEmpty()) {
            player.O(arrayList.size());
        }
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < singletonList.size(); i++) {
            s1_2 holder = new s1_2(singletonList.get(i), player.p);
            arrayList2.add(holder);
            Object holderUid = holder.b;
            a6.r_2 holderTimeline = holder.a.o;
            arrayList.add(i + 0, new h0_2(holderTimeline, holderUid));
        }
        player.L = player.L.a(arrayList2.size());
        h2_2 timeline = new h2_2(arrayList, player.L);
        if (timeline.p() || timeline.d > 0) {
            x1_2 maskedInfo = player.J(player.i0, timeline, player.K(timeline, 0, longValue));
            int playbackState = maskedInfo.e;
            if (playbackState != 1) {
                if (timeline.p() || timeline.d <= 0) {
                    playbackState = 4;
                } else {
                    playbackState = 2;
                }
            }
            x1_2 updatedInfo = maskedInfo.f(playbackState);
            player.k.x.a(17, new w4.k0_2(arrayList2, player.L, 0, k0_2.K(longValue))).a();
            player.a0(updatedInfo, 0, 1, false, (player.i0.b.a.equals(updatedInfo.b.a) || player.i0.a.p()) ? false : true, 4, player.y(updatedInfo), -1, false);
            player.S(PlaybackCheckpoint.initialPlayWhenReady(playerController, true));
            return Unit.INSTANCE;
        }
        throw new dd.h_2();
    }
}
