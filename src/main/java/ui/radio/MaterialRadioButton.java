/*
 * Radio button that can tint its button with a color state list built from the theme's activated,
 * on-surface and surface colors. The constructor reads an explicit button tint and the
 * theme-colors flag from styled attributes. onAttachedToWindow and setUseMaterialThemeColors then
 * install or clear the cached theme-based list. At attach time an explicit tint takes precedence,
 * because the theme list is applied only while no button tint is set.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import attrs.Styleables;

import com.zalsavia.ipflix.R;

import coroutines.FlowUtils;

import factory.ManagedObjectFactory;

import player.PlayerController;

import util.Lists;

import widget.CompoundButtons;

/**
 * A radio button that can tint itself with the Material theme colors when no other button tint
 * list is set.
 *
 * @see AppCompatRadioButton
 */
public final class MaterialRadioButton extends AppCompatRadioButton {

  /**
   * Rows are matched in order, and a negated attribute means the state must be absent, so every
   * combination of enabled and checked hits exactly one row. The row order must stay in step with
   * the colors array in getMaterialThemeColorsTintList.
   */
  public static final int[][] COLOR_STATES =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public ColorStateList tintList;

  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        Lists.wrapTheme(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs
    );

    // Reads back the context the view actually holds, which is the one returned by
    // Lists.wrapTheme, so the attribute and theme lookups below use it rather than the caller's
    // context.
    context = getContext();

    TypedArray attributes =
        PlayerController.obtainStyledAttributes(context, attrs, Styleables.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
    // Index 0 of the styleable is an explicit button tint. When present it is set here, which
    // later makes onAttachedToWindow skip the theme-based list.
    if (attributes.hasValue(0)) {
      CompoundButtons.setButtonTintList(this, ManagedObjectFactory.getColorStateList(context, attributes, 0));
    }

    // Index 1 is the theme-colors flag, false when the attribute is absent.
    useMaterialThemeColors = attributes.getBoolean(1, false);

    attributes.recycle();
  }

  /**
   * Builds the list on the first call and caches it in tintList; later calls return the same
   * object without reading the theme again.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (tintList == null) {
      int colorControlActivated = FlowUtils.getThemeColor(this, R.attr.colorControlActivated);
      int colorOnSurface = FlowUtils.getThemeColor(this, R.attr.colorOnSurface);
      int colorSurface = FlowUtils.getThemeColor(this, R.attr.colorSurface);

      // Entries line up with the COLOR_STATES rows: enabled-checked uses colorControlActivated at
      // 1, enabled-unchecked uses colorOnSurface at 0.54, and both disabled states share
      // colorOnSurface at 0.38, each passed with colorSurface to FlowUtils.layerColor.
      int[] colors =
          new int[] {
            FlowUtils.layerColor(1f, colorSurface, colorControlActivated), // checked
            FlowUtils.layerColor(0.54f, colorSurface, colorOnSurface), // unchecked
            FlowUtils.layerColor(0.38f, colorSurface, colorOnSurface), // disabled checked
            FlowUtils.layerColor(0.38f, colorSurface, colorOnSurface), // disabled unchecked
          };

      tintList = new ColorStateList(COLOR_STATES, colors);
    }
    return tintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only the flag together with a missing tint triggers the theme list, so a tint set in the
    // constructor wins. After the first apply the tint is non-null, and later attaches do nothing.
    if (useMaterialThemeColors && CompoundButtons.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    if (useMaterialThemeColors) {
      CompoundButtons.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Passing null removes any button tint, including one set from attribute index 0 in the
      // constructor.
      CompoundButtons.setButtonTintList(this, null);
    }
  }
}
