package app.flow;

import app.adapter.ItemBinder;
import app.movie.Checks;
import app.rows.BoundViewHolder;
import app.ui.binding.TextCardBindingBase;
import bi.r1_2;
import bi.t1_2;
import kotlin.jvm.functions.Function1;

public final class GroupAdapter extends ItemBinder {
    public final r1_2 selectedGroup;
    public final Function1 onGroupClick;

    public GroupAdapter(Function1 function1, t1_2 mutableState) {
        super(GroupCardInflater.INSTANCE);
        Checks.checkNotNullParameter(mutableState, "selectedGroup");
        this.selectedGroup = mutableState;
        this.onGroupClick = function1;
    }

    @Override // app.adapter.ItemBinder
    public final BoundViewHolder createViewHolder(g2.a_2 bindingSource) {
        TextCardBindingBase textCardBindingBase = (TextCardBindingBase) bindingSource;
        Checks.checkNotNullParameter(textCardBindingBase, "binding");
        return new ServiceContext(this.selectedGroup, this.onGroupClick, textCardBindingBase);
    }
}
