/*
 * Turns each RefreshRecord it receives into a toast message and icon, then posts a ShowToast for
 * the activity through ViewHelpers.postResult. create stores the record in value on a fresh
 * instance, and invokeSuspend reads it from there. Playlist and EPG records are handled alike:
 * Scheduled shows nothing, while Running, Done and Failed each pick a message and an icon. Any
 * other record type or status throws NoWhenBranchMatchedException.
 */
package app.tv.toast;

import app.movie.Checks;
import app.refresh.EpgRefreshRecord;
import app.refresh.PlaylistRefreshRecord;
import app.refresh.RefreshRecord;
import app.refresh.RefreshStatus;
import app.ui.ViewHelpers;
import app.util.CommonUtils;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.app.TvActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshStatusToaster extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; if it is null, neither instanceof test matches and invokeSuspend throws
     * NoWhenBranchMatchedException.
     */
    public Object value;
    public final TvActivity activity;

    public RefreshStatusToaster(TvActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object record, Object continuation) {
        // A non-RefreshRecord argument fails this cast with ClassCastException before any instance
        // is created.
        return ((RefreshStatusToaster) create((RefreshRecord) record, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object record, Continuation<?> completion) {
        RefreshStatusToaster toaster = new RefreshStatusToaster(this.activity, completion);
        toaster.value = record;
        return toaster;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);

        RefreshRecord record = (RefreshRecord) value;
        Pair<String, Integer> pair;

        if (record instanceof PlaylistRefreshRecord) {
            RefreshStatus status = record.getStatus();
            int iconRes;
            String message;

            // A null status throws NullPointerException at this switch.
            switch (status) {
                case Scheduled:
                    // Returns before anything is posted, so a Scheduled record produces no toast.
                    return Unit.INSTANCE;
                case Running:
                    // The message is built from a fixed prefix, the playlist name and a status
                    // suffix; the icons are info for started, check for done and error for failed.
                    message = CommonUtils.concatThree("Refresh for playlist ", 
                        ((PlaylistRefreshRecord) record).playlist.name, " has started");
                    iconRes = R.drawable.ic_info_outlined;
                    break;
                case Done:
                    message = CommonUtils.concatThree("Refresh for playlist ", 
                        ((PlaylistRefreshRecord) record).playlist.name, " is done");
                    iconRes = R.drawable.ic_check;
                    break;
                case Failed:
                    message = CommonUtils.concatThree("Refresh for playlist ", 
                        ((PlaylistRefreshRecord) record).playlist.name, " has failed");
                    iconRes = R.drawable.ic_error_outlined;
                    break;
                default:
                    // Reached only by a RefreshStatus constant other than these four, so a new
                    // status needs its own case here.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            pair = new Pair<>(message, iconRes);
        } else if (record instanceof EpgRefreshRecord) {
            RefreshStatus status = record.getStatus();
            int iconRes;
            String message;

            switch (status) {
                case Scheduled:
                    return Unit.INSTANCE;
                case Running: {
                    // The EPG branch reads the name from source rather than playlist, but uses the
                    // same icon for each status as the playlist branch.
                    String name = ((EpgRefreshRecord) record).source.name;
                    message = CommonUtils.concatThree("Refresh EPG ", name, " has started");
                    iconRes = R.drawable.ic_info_outlined;
                    break;
                }
                case Done: {
                    String name = ((EpgRefreshRecord) record).source.name;
                    message = CommonUtils.concatThree("Refresh EPG ", name, " is done");
                    iconRes = R.drawable.ic_check;
                    break;
                }
                case Failed: {
                    String name = ((EpgRefreshRecord) record).source.name;
                    message = CommonUtils.concatThree("Refresh EPG ", name, " has failed");
                    iconRes = R.drawable.ic_error_outlined;
                    break;
                }
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            pair = new Pair<>(message, iconRes);
        } else {
            // New RefreshRecord subtypes land here and throw, so each one needs its own branch
            // above.
            throw new kotlin.NoWhenBranchMatchedException();
        }

        String message = pair.component1();
        int iconRes = pair.component2().intValue();

        // The toast is handed to ViewHelpers.postResult rather than shown here, and this is the
        // only place the lambda creates a ShowToast.
        ViewHelpers.postResult(new ShowToast(
            this.activity,
            message,
            iconRes
        ));

        return Unit.INSTANCE;
    }
}
