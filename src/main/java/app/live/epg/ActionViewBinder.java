/*
 * Fills a button layout from an Action: the title text, a subtitle shown only when non-blank, and
 * leading and trailing icons shown only when their resource ids are set. A card click runs the
 * action's callback. The layout comes from the inflater given to the base binder.
 */
package app.live.epg;

import androidx.appcompat.widget.AppCompatImageView;

import app.rows.ItemBinder;
import app.movie.Checks;
import app.rows.BoundViewHolder;
import app.ui.binding.ElevatedButtonBinding;

import com.google.android.material.textview.MaterialTextView;

import kotlin.text.StringsKt;

public final class ActionViewBinder extends ItemBinder<ElevatedButtonBinding> {
    public static final int defaultViewType = 0;

    public ActionViewBinder() {
        super(ElevatedButtonInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder viewHolder, Object item) {
        // The item is cast without a check, so this binder may only receive Action items; any
        // other item throws ClassCastException.
        Action value = (Action) item;
        Checks.checkNotNullParameter(viewHolder, "<this>");
        Checks.checkNotNullParameter(value, "value");
        Object binding = viewHolder.binding;
        ((ElevatedButtonBinding) binding).titleView.setText(value.text);
        MaterialTextView subtitleView = ((ElevatedButtonBinding) binding).subtitleView;
        Checks.checkNotNullExpressionValue(subtitleView, "binding.subtitle");
        String subtitle = value.subtitle;
        // Visibility 0 is VISIBLE and 8 is GONE, and the XOR with true negates the blank test. For
        // example, a subtitle of "  " is blank and gives GONE, while "News" gives VISIBLE.
        subtitleView.setVisibility((subtitle == null || StringsKt.isBlank(subtitle)) ^ true ? 0 : 8);
        subtitleView.setText(subtitle);
        AppCompatImageView appCompatImageView = ((ElevatedButtonBinding) binding).iconView;
        Checks.checkNotNullExpressionValue(appCompatImageView, "binding.leadingImage");
        Integer leadingIcon = value.leadingIcon;
        appCompatImageView.setVisibility(leadingIcon != null ? 0 : 8);
        AppCompatImageView appCompatImageView2 = ((ElevatedButtonBinding) binding).trailingIcon;
        Checks.checkNotNullExpressionValue(appCompatImageView2, "binding.trailingImage");
        Integer trailingIcon = value.trailingIcon;
        appCompatImageView2.setVisibility(trailingIcon != null ? 0 : 8);
        // Resource id 0 clears any image left from an earlier binding of a recycled holder when
        // the icon is absent.
        appCompatImageView.setImageResource(leadingIcon != null ? leadingIcon.intValue() : 0);
        appCompatImageView2.setImageResource(trailingIcon != null ? trailingIcon.intValue() : 0);
        ((ElevatedButtonBinding) binding).cardView.setOnClickListener(view -> value.onClick.invoke());
    }
}
