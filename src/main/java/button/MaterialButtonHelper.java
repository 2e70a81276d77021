/*
 * Builds and maintains a button's layered background from three parts: a tinted fill shape with
 * the main stroke, a transparent shape under it whose stroke can use the surface color, and a
 * ripple, all inset by the stored insets. updateDrawables rebuilds the whole stack from the fields
 * and installs it with setInternalBackground. getShapeDrawable and getInnerShape reach back into
 * layerDrawable by fixed layer indices, so they depend on the layer order chosen there.
 * setShapeAppearance, updateInsets and updateShapeColors apply later changes, either by rebuilding
 * or by editing the existing layers in place.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.zalsavia.ipflix.R;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import graphics.DrawableTint;

import ripple.RippleColors;
import ripple.RippleCompatDrawable;
import ripple.RippleState;

import runtime.FlowUtils;

import shape.ShapeAppearance;
import shape.Shapeable;
import shape.ShapedDrawable;
import shape.ShapedDrawableState;

import view.ViewPadding;
import view.ViewUtils;

public final class MaterialButtonHelper {
   /**
    * Set to true in the static block, so the RippleDrawable layout with an inner inset stack is
    * the one built.
    */
   public static final boolean USE_LAYER_INSET;
   /**
    * True at API 22 and below. There setShapeAppearance rebuilds the drawables instead of editing
    * the existing shapes.
    */
   public static final boolean IS_LEGACY_API;
   public final MaterialButton button;
   public ShapeAppearance shapeAppearance;
   public int insetTop;
   public int insetBottom;
   public int insetLeft;
   public int insetRight;
   public int cornerRadius;
   public int strokeWidth;
   public ColorStateList backgroundTint;
   public ColorStateList strokeColor;
   public ColorStateList rippleColor;
   public Drawable background;
   /**
    * Holds the RippleDrawable in the inset layout, or the three-layer stack otherwise. It is null
    * until updateDrawables first runs, so both getters return null before that.
    */
   public LayerDrawable layerDrawable;
   public boolean checkable;
   public int elevation;
   public PorterDuff.Mode tintMode;
   public boolean useSurfaceColor = false;
   /**
    * When true, setShapeAppearance and updateInsets store new values without rebuilding the
    * drawables.
    */
   public boolean skipUpdate = false;
   public boolean pendingUpdate = false;
   public boolean shouldApplyTint = true;

   static {
      USE_LAYER_INSET = true;
      IS_LEGACY_API = Build.VERSION.SDK_INT <= 22;
   }

   public MaterialButtonHelper(MaterialButton button, ShapeAppearance shapeAppearance) {
      this.button = button;
      this.shapeAppearance = shapeAppearance;
   }

   /**
    * In the inset layout the ripple has two layers, content and mask, so index 1 is the mask
    * shape. The other layout has three layers, and index 2 is the ripple layer. Fewer than two
    * layers gives null.
    */
   public final Shapeable getInnerShape() {
      if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1) {
         return this.layerDrawable.getNumberOfLayers() > 2 ? (Shapeable)this.layerDrawable.getDrawable(2) : (Shapeable)this.layerDrawable.getDrawable(1);
      } else {
         return null;
      }
   }

   /**
    * In the inset layout, ripple layer 0 is the InsetDrawable around the two-shape LayerDrawable.
    * true selects index 0, the surface-stroke shape, and false selects index 1, the tinted fill.
    * The other layout holds them at the same indices directly.
    */
   public final ShapedDrawable getShapeDrawable(boolean getSurfaceColor) {
      if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0) {
         if (USE_LAYER_INSET) {
            return (ShapedDrawable)((LayerDrawable)((InsetDrawable)this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(getSurfaceColor ? 0 : 1);
         } else {
            return (ShapedDrawable)this.layerDrawable.getDrawable(getSurfaceColor ? 0 : 1);
         }
      } else {
         return null;
      }
   }

   public final void setShapeAppearance(ShapeAppearance shapeAppearance) {
      this.shapeAppearance = shapeAppearance;
      // Rebuilding installs a new background, which can change the view's padding, so the relative
      // padding is captured first and restored afterwards.
      if (IS_LEGACY_API && !this.skipUpdate) {
         WeakHashMap viewMap = ViewUtils.viewMap;
         int paddingStart = ViewPadding.getPaddingStart(this.button);
         int paddingTop = this.button.getPaddingTop();
         int paddingEnd = ViewPadding.getPaddingEnd(this.button);
         int paddingBottom = this.button.getPaddingBottom();
         this.updateDrawables();
         ViewPadding.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
      } else {
         // Otherwise the new appearance is pushed into the existing fill, surface and inner
         // shapes. Each is null-checked because none exists before the first build.
         if (this.getShapeDrawable(false) != null) {
            this.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
         }

         if (this.getShapeDrawable(true) != null) {
            this.getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
         }

         if (this.getInnerShape() != null) {
            this.getInnerShape().setShapeAppearanceModel(shapeAppearance);
         }
      }

   }

   /**
    * i and i2 are the new top and bottom insets, and the padding is shifted by their difference
    * from the old ones. For example, old top 4, new top 6 and padding top 10 give padding top 12.
    * The padding shift happens even under skipUpdate.
    */
   public final void updateInsets(int i, int i2) {
      WeakHashMap viewMap = ViewUtils.viewMap;
      int paddingStart = ViewPadding.getPaddingStart(this.button);
      int paddingTop = this.button.getPaddingTop();
      int paddingEnd = ViewPadding.getPaddingEnd(this.button);
      int paddingBottom = this.button.getPaddingBottom();
      int insetTop = this.insetTop;
      int insetBottom = this.insetBottom;
      this.insetBottom = i2;
      this.insetTop = i;
      if (!this.skipUpdate) {
         this.updateDrawables();
      }
      ViewPadding.setPaddingRelative(this.button, paddingStart, paddingTop + i - insetTop, paddingEnd, paddingBottom + i2 - insetBottom);
   }

   public final void updateDrawables() {
      ShapedDrawable shapeDrawable = new ShapedDrawable(this.shapeAppearance);
      shapeDrawable.initElevationOverlay(this.button.getContext());
      DrawableTint.setTintList(shapeDrawable, this.backgroundTint);
      if (this.tintMode != null) {
         DrawableTint.setTintMode(shapeDrawable, this.tintMode);
      }

      float strokeWidth = this.strokeWidth;
      ColorStateList strokeColor = this.strokeColor;
      ShapedDrawableState shapeState = shapeDrawable.state;
      shapeState.strokeWidth = strokeWidth;
      shapeDrawable.invalidateSelf();
      // The drawable state is re-applied only when the stroke color list changes, so the stroke
      // resolves its color for the current state.
      if (shapeState.strokeColor != strokeColor) {
         shapeState.strokeColor = strokeColor;
         shapeDrawable.onStateChange(shapeDrawable.getState());
      }

      // Second shape: a transparent fill, the same stroke width, and a stroke of the theme's
      // colorSurface when useSurfaceColor is set, else color 0.
      ShapedDrawable shapeDrawable2 = new ShapedDrawable(this.shapeAppearance);
      shapeDrawable2.setTint(0);
      float strokeWidth2 = this.strokeWidth;
      int getSurfaceColor = this.useSurfaceColor ? FlowUtils.getThemeColor(this.button, R.attr.colorSurface) : 0;
      ShapedDrawableState shapeState2 = shapeDrawable2.state;
      shapeState2.strokeWidth = strokeWidth2;
      shapeDrawable2.invalidateSelf();
      ColorStateList valueOf = ColorStateList.valueOf(getSurfaceColor);
      if (shapeState2.strokeColor != valueOf) {
         shapeState2.strokeColor = valueOf;
         shapeDrawable2.onStateChange(shapeDrawable2.getState());
      }

      Drawable drawable;
      if (USE_LAYER_INSET) {
         // The mask is a separate shape tinted -1, opaque white, so the ripple is clipped to the
         // button shape. The content is the two shapes, surface first, inside the inset.
         this.background = new ShapedDrawable(this.shapeAppearance);
         DrawableTint.setTint(this.background, -1);
         RippleDrawable rippleDrawable = new RippleDrawable(RippleColors.sanitize(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{shapeDrawable2, shapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.background);
         drawable = rippleDrawable;
         this.layerDrawable = rippleDrawable;
      } else {
         // This layout puts a RippleCompatDrawable, built from a RippleState around a new shape,
         // as the third layer and insets the whole stack, ripple included.
         ShapeAppearance shapeAppearanceModel = this.shapeAppearance;
         ShapedDrawable maskDrawable = new ShapedDrawable(shapeAppearanceModel);
         RippleState rippleState = new RippleState(maskDrawable);
         this.background = new RippleCompatDrawable(rippleState);
         DrawableTint.setTintList(this.background, RippleColors.sanitize(this.rippleColor));
         this.layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable2, shapeDrawable, this.background});
         drawable = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
      }

      // The background must be installed and layerDrawable set before getShapeDrawable below,
      // which reads those layers. Elevation and the button's current drawable state then go to the
      // fill shape.
      this.button.setInternalBackground(drawable);
      shapeDrawable2 = this.getShapeDrawable(false);
      if (shapeDrawable2 != null) {
         shapeDrawable2.setElevation(this.elevation);
         shapeDrawable2.setState(this.button.getDrawableState());
      }

   }

   /**
    * Reapplies stroke width and stroke colors to the existing shapes without rebuilding. The
    * surface shape is only touched when the fill shape exists.
    */
   public final void updateShapeColors() {
      ShapedDrawable shapeDrawable = this.getShapeDrawable(false);
      ShapedDrawable shapeDrawable2 = this.getShapeDrawable(true);
      if (shapeDrawable != null) {
         float strokeWidth = this.strokeWidth;
         ColorStateList strokeColor = this.strokeColor;
         ShapedDrawableState shapeState = shapeDrawable.state;
         shapeState.strokeWidth = strokeWidth;
         shapeDrawable.invalidateSelf();
         if (shapeState.strokeColor != strokeColor) {
            shapeState.strokeColor = strokeColor;
            shapeDrawable.onStateChange(shapeDrawable.getState());
         }

         if (shapeDrawable2 != null) {
            strokeWidth = this.strokeWidth;
            int surfaceColor = 0;
            if (this.useSurfaceColor) {
               surfaceColor = FlowUtils.getThemeColor(this.button, R.attr.colorSurface);
            }

            ShapedDrawableState shapeState2 = shapeDrawable2.state;
            shapeState2.strokeWidth = strokeWidth;
            shapeDrawable2.invalidateSelf();
            ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
            if (shapeState2.strokeColor != valueOf) {
               shapeState2.strokeColor = valueOf;
               shapeDrawable2.onStateChange(shapeDrawable2.getState());
            }
         }
      }

   }
}
