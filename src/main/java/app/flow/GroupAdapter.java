/*
 * Item binder for group cards: it builds each card from GroupCardInflater.INSTANCE and gives every
 * view holder the same selected-group StateFlow and click callback, so all cards watch one shared
 * selection.
 */
package app.flow;

import app.rows.ItemBinder;
import app.movie.Checks;
import app.rows.BoundViewHolder;
import app.ui.binding.TextCardBindingBase;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;

public final class GroupAdapter extends ItemBinder {
    public final StateFlow selectedGroup;
    public final Function1 onGroupClick;

    /**
     * The callback comes first and is stored without a check; only the selection flow goes through
     * Checks.checkNotNullParameter.
     */
    public GroupAdapter(Function1 function1, MutableStateFlow mutableState) {
        super(GroupCardInflater.INSTANCE);
        Checks.checkNotNullParameter(mutableState, "selectedGroup");
        this.selectedGroup = mutableState;
        this.onGroupClick = function1;
    }

    @Override // app.adapter.ItemBinder
    public final BoundViewHolder createViewHolder(androidx.viewbinding.ViewBinding bindingSource) {
        // The cast expects a TextCardBindingBase; any other ViewBinding type throws
        // ClassCastException before the check below.
        TextCardBindingBase textCardBindingBase = (TextCardBindingBase) bindingSource;
        Checks.checkNotNullParameter(textCardBindingBase, "binding");
        // Each holder gets the same flow and callback objects, so a selection change seen through
        // the flow reaches every card.
        return new GroupViewHolder(this.selectedGroup, this.onGroupClick, textCardBindingBase);
    }
}
