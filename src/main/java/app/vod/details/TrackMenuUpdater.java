/*
 * Coroutine body that redraws the player's track menu state in one pass. It outlines the audio,
 * subtitles or aspect-ratio button that matches the open menu and sets the caption card's title
 * and visibility. It then moves focus either into the captions grid or back to the play/pause
 * button. invoke copies all five settings into a fresh block via create and runs it once; nothing
 * suspends and the result is Unit. The binding is fetched afresh before each step, and a missing
 * binding or view skips only that step.
 */
package app.vod.details;

import android.view.View;
import android.widget.TextView;

import app.movie.Checks;
import app.ui.binding.PlayerBaseBinding;
import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.Continuation;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TrackMenuUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VodPlayerFragment fragment;

    public final TrackMenuType menu;

    public final String text;

    public final boolean visible;

    public final boolean focusFirst;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((TrackMenuUpdater) create(((CoroutineScope) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        PlayerBaseBinding genres2 = (PlayerBaseBinding) fragment.getBinding();
        MaterialButton aspectRatioButton2 = null;
        // A stroke width of 4 marks the button of the open menu, and 0 clears the others. For
        // example, menu Subtitles gives subtitles 4, audio 0 and aspect ratio 0, while None gives
        // 0 to all three.
        MaterialButton y = genres2 != null ? genres2.audioButton : null;
        if (y != null) {
            y.setStrokeWidth(menu == TrackMenuType.Audio ? 4 : 0);
        }
        PlayerBaseBinding genres4 = (PlayerBaseBinding) fragment.getBinding();
        MaterialButton btn = genres4 != null ? genres4.subtitlesButton : null;
        if (btn != null) {
            int stroke = menu == TrackMenuType.Subtitles ? 4 : 0;
            btn.setStrokeWidth(stroke);
        }
        PlayerBaseBinding genres7 = (PlayerBaseBinding) fragment.getBinding();
        if (genres7 != null) {
            aspectRatioButton2 = genres7.aspectRatioButton;
        }
        if (aspectRatioButton2 != null) {
            byte b = 4;
            b = menu != TrackMenuType.AspectRatio ? 0 : b;
            aspectRatioButton2.setStrokeWidth(b);
        }
        PlayerBaseBinding genres11 = (PlayerBaseBinding) fragment.getBinding();
        TextView cardText2 = genres11 != null ? genres11.cardTitleText : null;
        if (cardText2 != null) {
            cardText2.setText(text);
        }
        PlayerBaseBinding genres12 = (PlayerBaseBinding) fragment.getBinding();
        View cardView2 = genres12 != null ? genres12.captionsCard : null;
        if (cardView2 != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden card takes no space in the layout.
            int vv = 8;
            if (visible) {
                vv = 0;
            }
            cardView2.setVisibility(vv);
        }
        // At most one focus request is made: the captions grid when focusFirst is set, otherwise
        // the play/pause button. If the chosen view is missing, focus stays where it was.
        if (focusFirst) {
            PlayerBaseBinding genres9 = (PlayerBaseBinding) fragment.getBinding();
            if (genres9 != null) {
                View view = genres9.captionsGrid;
                if (view != null) {
                    view.requestFocus();
                }
            }
        } else {
            PlayerBaseBinding genres8 = (PlayerBaseBinding) fragment.getBinding();
            if (genres8 != null) {
                View view2 = genres8.playPauseButton;
                if (view2 != null) {
                    view2.requestFocus();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public TrackMenuUpdater(VodPlayerFragment playerFragment, TrackMenuType menuType, String title, boolean showCard, boolean focusCaptions, Continuation continuation) {
        super(2, continuation);
        fragment = playerFragment;
        menu = menuType;
        text = title;
        visible = showCard;
        focusFirst = focusCaptions;
    }

    @Override
    public Continuation create(Object ignored, Continuation continuation) {
        return new TrackMenuUpdater(fragment, menu, text, visible, focusFirst, continuation);
    }
}
