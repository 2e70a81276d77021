/*
 * Handles a long press on a channel card in one of three ways, chosen by kind. It can forward the
 * channel to an EpgItemAdapter callback or to a ProgramListAdapter callback. Otherwise it opens a
 * channel details dialog in the child fragment manager of the fragment that hosts the pressed
 * view. Every branch consumes the event by returning true.
 */
package app.livetv2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.flow.ProgramListAdapter;
import app.livetv.ChannelWrapper;
import app.livetv4.EpgItemBinder;
import app.movie.Checks;
import app.rows.BoundViewHolder;

import kotlin.Result.Failure;

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog;

public final class ChannelDetailsLongClickListener implements View.OnLongClickListener {
    /**
     * Picks the branch in onLongClick and so decides how target is cast: 0 means EpgItemAdapter, 1
     * means ProgramListAdapter and any other value means BoundViewHolder.
     */
    public final int kind;
    public final Object target;
    public final ChannelWrapper item;

    public ChannelDetailsLongClickListener(Object target, ChannelWrapper item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Object result;
        int kind = this.kind;
        ChannelWrapper item = this.item;
        Object target = this.target;
        switch (kind) {
            case 0: {
                EpgItemAdapter adapter = (EpgItemAdapter) target;
                Checks.checkNotNullParameter(adapter, "this$0");
                Checks.checkNotNullParameter(item, "$value");
                // This callback takes the long-press flag first and the channel second.
                adapter.onItemAction.invoke(Boolean.TRUE, item);
                return true;
            }
            case 1: {
                ProgramListAdapter adapter = (ProgramListAdapter) target;
                int viewType = ProgramListAdapter.VIEW_TYPE;
                Checks.checkNotNullParameter(adapter, "this$0");
                Checks.checkNotNullParameter(item, "$value");
                // The arguments here are the channel, then TRUE, which is the reverse of the
                // EpgItemAdapter branch.
                adapter.clickHandler.invoke(item, Boolean.TRUE);
                return true;
            }
            default: {
                BoundViewHolder holder = (BoundViewHolder) target;
                int viewType2 = EpgItemBinder.viewType;
                Checks.checkNotNullParameter(holder, "$this_bind");
                Checks.checkNotNullParameter(item, "$value");
                // findFragment throws when the view is not attached under a fragment. The error is
                // captured as a Failure, so the press is still consumed and simply opens nothing.
                try {
                    result = FragmentManager.findFragment(view);
                } catch (Throwable th) {
                    result = Checks.createFailure(th);
                }
                // A captured Failure becomes null, which skips the dialog.
                Fragment fragment = (Fragment) (result instanceof Failure ? null : result);
                if (fragment != null) {
                    FragmentManager childManager = fragment.getChildFragmentManager();
                    Checks.checkNotNullExpressionValue(childManager, "fragment.childFragmentManager");
                    // A new transaction on the child manager carries ChannelDetailsDialog, its
                    // arguments built from the channel and the tag "Channel details".
                    FragmentTransaction transaction = childManager.beginTransaction();
                    ChannelDetailsDialog.Companion.getClass();
                    Bundle bundle = ChannelDetailsDialog.buildArguments(item, true);
                    transaction.setReorderingAllowed(true);
                    transaction.add(ChannelDetailsDialog.class, bundle, "Channel details");
                    transaction.commit();
                }
                return true;
            }
        }
    }
}
