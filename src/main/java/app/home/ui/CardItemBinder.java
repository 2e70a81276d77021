/*
 * Binds an EPG card into a progress-card layout inflated by EpgCardInflater, showing the programme
 * title and visual and making the card clickable. createViewHolder prepares a new holder and
 * attaches a focus callback built from the binding. bind fills the holder with one card's data and
 * attaches another focus callback, built from the holder, to the same root view.
 */
package app.home.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binders.ItemBinder;
import app.ui.binding.ProgressCardBaseBinding;
import app.livetv4.ViewBindingCallback;
import card.EpgCard;
import app.ui2.ClickHandler;
import app.ui.lambdas.DelegatingFunction1;
import app.movie.Checks;
import app.movie.Epg;
import app.rows.BoundViewHolder;
import app.ui.ViewHelpers;
import viewbinding.Binding;

public final class CardItemBinder extends ItemBinder {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    public CardItemBinder() {
        super(EpgCardInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        // The item must be an EpgCard; any other type fails with ClassCastException before any
        // view is touched.
        EpgCard epgCard = (EpgCard) obj;
        Checks.checkNotNullParameter(boundViewHolder, "<this>");
        Checks.checkNotNullParameter(epgCard, "value");
        ProgressCardBaseBinding progressCardBaseBinding = (ProgressCardBaseBinding) boundViewHolder.binding;
        ConstraintLayout constraintLayout = progressCardBaseBinding.root;
        Checks.checkNotNullExpressionValue(constraintLayout, "binding.root");
        ViewHelpers.setFocusListener(constraintLayout, new ViewBindingCallback(boundViewHolder, 2));
        Epg epg = epgCard.epg;
        String str = epg.title;
        // The programme title goes into the subtitle view, not a title view.
        progressCardBaseBinding.subtitleView.setText(str);
        AppCompatImageView appCompatImageView = progressCardBaseBinding.iconView;
        Checks.checkNotNullExpressionValue(appCompatImageView, "binding.cover");
        // Loads the programme visual into the icon view of the layout.
        ViewHelpers.loadImage(appCompatImageView, epg.visual, null, null, 6);
        // A new ClickHandler holding this card is set on every bind, and setOnClickListener
        // replaces the previous one, so a reused holder does not keep the previous card's click.
        ClickHandler clickHandler = new ClickHandler(epgCard, 11);
        progressCardBaseBinding.root.setOnClickListener(clickHandler);
    }

    @Override
    public final BoundViewHolder createViewHolder(Binding binding) {
        ProgressCardBaseBinding progressCardBaseBinding = (ProgressCardBaseBinding) binding;
        Checks.checkNotNullParameter(progressCardBaseBinding, "binding");
        // The base class builds the holder first; the focus callback is added afterwards on the
        // same root view.
        BoundViewHolder boundViewHolder = super.createViewHolder(progressCardBaseBinding);
        ConstraintLayout constraintLayout = progressCardBaseBinding.root;
        Checks.checkNotNullExpressionValue(constraintLayout, "binding.root");
        ViewHelpers.setFocusListener(constraintLayout, new DelegatingFunction1(progressCardBaseBinding, 23));
        return boundViewHolder;
    }
}
