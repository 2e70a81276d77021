/*
 * Binds VerticalVod items into poster cards. Binding sets a click listener built from the item's
 * type and id and a long-click listener built from the item, then fills the title and loads the
 * cover image. When tallLayout is set, each new card's root is resized to the full width and a
 * fraction of the display height.
 */
package app.rows;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.recyclerview.widget.RecyclerView;
import app.movie.Checks;
import app.settings.binding.ItemLongClickListener;
import app.ui.ViewHelpers;
import app.ui.binding.CardImageBinding;
import androidx.viewbinding.ViewBinding;
import card.VerticalVod;

/**
 * Presenter that shows a VOD item as a poster card with an image and a title.
 */
public final class PosterCardPresenter extends ItemBinder {
    public static final int ZERO = 0;

    /**
     * Fixed at construction; it only affects holders made afterwards by createViewHolder.
     */
    public final boolean tallLayout;

    public PosterCardPresenter(boolean tallLayout) {
        super(RegularVodCardInflater.INSTANCE);
        this.tallLayout = tallLayout;
    }

    @Override
    public final void bind(BoundViewHolder boundViewHolder, Object item) {
        // The item must be a VerticalVod; any other type fails with ClassCastException before the
        // null checks run.
        VerticalVod vod = (VerticalVod) item;
        Checks.checkNotNullParameter(boundViewHolder, "<this>");
        Checks.checkNotNullParameter(vod, "value");
        // The holder's binding is cast to CardImageBinding, so holders must come from this
        // presenter's inflater.
        CardImageBinding binding = (CardImageBinding) boundViewHolder.binding;
        binding.cardView.setOnClickListener(new OpenDetailsClick(vod.type, vod.id));
        ItemLongClickListener listener = new ItemLongClickListener(vod, 5);
        binding.cardView.setOnLongClickListener(listener);
        binding.textView.setText(vod.name);
        AppCompatImageView appCompatImageView = binding.imageView;
        Checks.checkNotNullExpressionValue(appCompatImageView, "binding.img");
        ViewHelpers.loadImage(appCompatImageView, vod.cover);
    }

    @Override
    public final BoundViewHolder createViewHolder(ViewBinding binding) {
        CardImageBinding vodCardLayoutX = (CardImageBinding) binding;
        Checks.checkNotNullParameter(vodCardLayoutX, "binding");
        // The base holder is built first, and only then is its root's size replaced.
        BoundViewHolder viewHolder = super.createViewHolder(vodCardLayoutX);
        if (tallLayout) {
            View root = vodCardLayoutX.getRoot();
            Context context = root.getContext();
            Checks.checkNotNullExpressionValue(context, "binding.root.context");
            // The card takes 40% of the height reported for the context.
            int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.4);
            // The width of -1 is MATCH_PARENT. For a display 1079 pixels high, 1079 times 0.4 is
            // 431.6, which the int cast truncates to 431 pixels.
            root.setLayoutParams(new RecyclerView.LayoutParams(-1, height));
        }
        return viewHolder;
    }
}
