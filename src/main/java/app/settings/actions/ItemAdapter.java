/*
 * Creates row holders for settings items. Every PlaylistItemHolder it makes gets the same bind
 * callback, the same click callback and one shared mutable state. Because that state object is
 * shared, a change made through one holder is visible to every holder from the same adapter.
 */
package app.settings.actions;

import app.coroutine.UiActionLambda;

import app.rows.BoundViewHolder;

import app.ui.binding.ItemRowBaseBinding;

import app.ui.lambdas.DelegatingFunction1;

import app.movie.Checks;

import state.MutableValue;

import adapters.ItemBinder;

import coroutines.FlowUtils;

import ui.Binding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemAdapter extends ItemBinder {
    public final Function1 onBind;
    public final Function2 onClick;
    public final MutableValue scope;

    public ItemAdapter(UiActionLambda function2, DelegatingFunction1 function1) {
        super(ItemKeys.DEFAULT);
        this.onBind = function1;
        this.onClick = function2;
        // The shared state starts out holding null and is created once per adapter, not once per
        // holder.
        this.scope = FlowUtils.mutableState(null);
    }

    @Override
    public final BoundViewHolder createHolder (Binding viewBinding) {
        // Only ItemRowBaseBinding instances are accepted; the cast throws for any other Binding
        // before the null check runs.
        ItemRowBaseBinding itemRowBaseBinding = (ItemRowBaseBinding) viewBinding;
        Checks.checkNotNullParameter(itemRowBaseBinding, "binding");
        Function1 function1 = this.onBind;
        Function2 function2 = this.onClick;
        return new PlaylistItemHolder(itemRowBaseBinding, this.scope, function1, function2);
    }
}
