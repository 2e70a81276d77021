/*
 * Restyles buttons with rounded state-list backgrounds: the focused state is highlighted on a
 * television, and the selected state is highlighted for tab buttons elsewhere. apply walks a view
 * tree, and show does the same for a dialog after it appears. styledButtons marks buttons already
 * styled so that repeated calls skip them; tab clears that mark to restyle a button as selectable.
 */
package com.zalsavia.ipflix.mobile;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import java.util.WeakHashMap;

/** Consistent focus and selection styling for buttons and dialogs. */
public final class UiStyle {
    private static final int SURFACE_SELECTED = 0xFF68D391;
    private static final int SURFACE = 0xFF272D3A;
    private static final int FOCUS = 0xFFFFFFFF;
    private static final int TEXT_FOCUS = 0xFF151910;
    /**
     * Weak keys, so recording a button does not keep it alive after its view is discarded.
     */
    private static final WeakHashMap<View, Boolean> styledButtons = new WeakHashMap<>();

    private static int dp(View view, int value) {
        // Converts dp to pixels, rounded to the nearest: 6 dp at density 2.75 gives 16.5 + 0.5,
        // truncated to 17.
        return (int) (value * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static GradientDrawable background(View view, boolean selected) {
        var background = new GradientDrawable();
        background.setCornerRadius(dp(view, 6));
        background.setColor(selected ? SURFACE_SELECTED : SURFACE);
        background.setStroke(dp(view, selected ? 4 : 1), selected ? FOCUS : 0xFF737D91);
        return background;
    }

    private static void styleButton(Button button, boolean selectable) {
        if (styledButtons.containsKey(button))
            return;
        styledButtons.put(button, true);
        boolean television = LibraryActivity.isTelevision(button.getContext());
        // The first state is the highlighted one. The empty array matches any state and must come
        // last, because a state list uses the first entry that matches. On a television the
        // selectable flag has no effect.
        int[][] states = television
            ? new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, new int[0]}
            : selectable
                ? new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_selected}, new int[0]}
                : new int[][]{new int[0]};
        var backgrounds = new StateListDrawable();
        for (int i = 0; i < states.length; i++)
            backgrounds.addState(states[i], background(button, i == 0 && states.length > 1));
        // Removes any theme tint so it does not recolor the new background.
        button.setBackgroundTintList(null);
        button.setBackground(backgrounds);
        button.setTextColor(new ColorStateList(states, states.length > 1
            ? new int[]{TEXT_FOCUS, 0xFFFFFFFF} : new int[]{0xFFFFFFFF}));
        button.setAllCaps(false);
        button.setTypeface(null, Typeface.BOLD);
        button.setFocusable(true);
        // Touch still clicks directly instead of first moving focus to the button.
        button.setFocusableInTouchMode(false);
        button.setMinHeight(dp(button, 48));
        button.setPadding(dp(button, 16), dp(button, 12), dp(button, 16), dp(button, 12));
        if (button instanceof CheckBox) {
            ((CheckBox) button).setButtonTintList(new ColorStateList(states,
                states.length > 1 ? new int[]{TEXT_FOCUS, 0xFFFFFFFF} : new int[]{0xFFFFFFFF}));
        }
    }

    public static void apply(View root) {
        if (root instanceof Button)
            button((Button) root);
        if (root instanceof ViewGroup) {
            var group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++)
                apply(group.getChildAt(i));
        }
    }

    public static void button(Button button) {
        styleButton(button, false);
    }

    public static void tab(Button button) {
        styledButtons.remove(button);
        styleButton(button, true);
    }

    public static AlertDialog show(AlertDialog.Builder builder) {
        return show(builder.create());
    }

    public static AlertDialog show(AlertDialog dialog) {
        dialog.show();
        // A dialog's decor view and buttons exist only once it is shown, so show comes first.
        apply(dialog.getWindow().getDecorView());
        if (dialog.getListView() != null) {
            var selectedRow = new GradientDrawable();
            // A transparent fill with an outline, drawn over the row so the row's content stays
            // visible.
            selectedRow.setColor(0x00000000);
            selectedRow.setStroke(dp(dialog.getListView(), 4), 0xFFE84925);
            selectedRow.setCornerRadius(dp(dialog.getListView(), 4));
            dialog.getListView().setSelector(selectedRow);
            dialog.getListView().setDrawSelectorOnTop(true);
        }
        return dialog;
    }
}
