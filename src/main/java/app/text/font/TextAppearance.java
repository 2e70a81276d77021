/*
 * Reads a text-appearance style resource once and applies its font, size, color, shadow and letter
 * spacing to a TextPaint. A font resource is preferred: it is loaded synchronously when
 * hasFontResource succeeds and otherwise through ResourceFontCallback, while resolveTypeface
 * supplies an interim face from fontFamily or typefaceIndex. font and fontResolved are shared with
 * ResourceFontCallback; once fontResolved is true, loadFontSync returns the cached font without
 * loading again.
 */
package app.text.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import attrs.Styleables;

import binder.ViewBinder;

import callback.FontCallback;

import com.bumptech.glide.e_2;

import factory.ManagedObjectFactory;

import res.FontResourceLoader;

public final class TextAppearance {
	public final ColorStateList shadowColor;
	public final float shadowDx;
	public final float shadowDy;
	public final float shadowRadius;

	public final int textStyle;
	/**
	 * Generic family used by resolveTypeface: 1 sans-serif, 2 serif, 3 monospace, anything else
	 * the default face; it defaults to 1 when the style omits it.
	 */
	public final int typefaceIndex;

	public final int fontResId;
	@Nullable
	public final String fontFamily;
	@Nullable
	public Typeface font;
	/**
	 * Set by loadFontSync, loadFontAsync and ResourceFontCallback, and nothing here resets it.
	 */
	public boolean fontResolved = false;
	public float textSize;
	@Nullable
	public ColorStateList textColor;
	public final boolean hasLetterSpacing;
	public final float letterSpacing;

	@SuppressLint("RestrictedApi")
	@SuppressWarnings("ResourceType")
	public TextAppearance(Context context, int id) {
		// Numbers below are attribute indices within the styleable arrays.
		final TypedArray a = context.obtainStyledAttributes(id, Styleables.TEXT_APPEARANCE);
		textSize = a.getDimension(0, 0);
		textColor = ManagedObjectFactory.getColorStateList(context, a, 3);
		ManagedObjectFactory.getColorStateList(context, a, 4);
		ManagedObjectFactory.getColorStateList(context, a, 5);
		textStyle = a.getInt(2, Typeface.NORMAL);
		typefaceIndex = a.getInt(1, 1);
		// Attribute 12 wins over 10, and the chosen index feeds both fontResId and fontFamily; for
		// example, with only 10 set, both are read from 10.
		final int ffFlag = a.hasValue(12) ? 12 : 10;
		this.fontResId = a.getResourceId(ffFlag, 0);
		fontFamily = a.getString(ffFlag);
		a.getBoolean(14, false);
		shadowColor = ManagedObjectFactory.getColorStateList(context, a, 6);
		shadowDx = a.getFloat(7, 0);
		shadowDy = a.getFloat(8, 0);
		shadowRadius = a.getFloat(9, 0);
		a.recycle();

		final TypedArray b = context.obtainStyledAttributes(id, Styleables.LETTER_SPACING);
		hasLetterSpacing = b.hasValue(0);
		letterSpacing = b.getFloat(0, 0);
		b.recycle();
	}

	public void resolveTypeface() {
		if (this.font == null) {
			if (this.fontFamily != null) {
				this.font = Typeface.create(this.fontFamily, this.textStyle);
			}
		}
		if (this.font == null) {
			switch (typefaceIndex) {
				case 1: {
					this.font = Typeface.SANS_SERIF;
					break;
				}
				case 2: {
					this.font = Typeface.SERIF;
					break;
				}
				case 3: {
					this.font = Typeface.MONOSPACE;
					break;
				}
				default: {
					this.font = Typeface.DEFAULT;
					break;
				}
			}
			// The generic face is restyled with textStyle; for example, typefaceIndex 2 with
			// textStyle BOLD gives bold serif.
			this.font = Typeface.create(font, this.textStyle);
		}
	}

	/**
	 * Loads the font for the given text appearance if a font is specified.
	 */
	@Nullable
	@SuppressWarnings("ResourceType")
	public Typeface loadFontSync(Context context) {
		// Once resolved, the cached font is returned, whether it came from the loader or from the
		// fallback.
		if (this.fontResolved) {
			return this.font;
		}

		if (!context.isRestricted())
			try {
				this.font = context.isRestricted()
						? null
						: FontResourceLoader.loadFont(
								context, this.fontResId, new TypedValue(), Typeface.NORMAL, null, false, false);
				if (this.font != null) {
					this.font = Typeface.create(this.font, this.textStyle);
				}
			} catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
			} catch (Exception e) {
				// Other failures are only logged; like the silently ignored
				// UnsupportedOperationException and NotFoundException, they fall through to the
				// fallback below.
				Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
			}
		// Runs on every path, so a null or failed load still ends with a face from fontFamily or
		// typefaceIndex before fontResolved is set.
		this.resolveTypeface();
		this.fontResolved = true;
		return this.font;
	}

	/**
	 * Fills font synchronously first, then either reports it at once or starts a callback-based
	 * load, so the callback may run before this method returns.
	 */
	public void loadFontAsync(Context context, final FontCallback callback) {
		if (this.hasFontResource(context)) {
			this.loadFontSync(context);
		} else {
			this.resolveTypeface();
		}

		// Without a font resource nothing more can be loaded, so the face from resolveTypeface is
		// final.
		if (this.fontResId == 0) {
			this.fontResolved = true;
		}

		if (this.fontResolved) {
			callback.onFontRetrieved(this.font, /* fontResolvedSynchronously= */ true);
			return;
		}

		try {
			ViewBinder fontCallback = new ResourceFontCallback(this, callback);
			if (context.isRestricted()) {
				fontCallback.dispatchFailure(-4);
			} else {
				FontResourceLoader.loadFont(
						context,
						this.fontResId,
						new TypedValue(),
						Typeface.NORMAL,
						fontCallback,
						false,
						false);
			}
		} catch (Resources.NotFoundException e) {
			// The font resource is missing.
			this.fontResolved = true;
			callback.onFontRequestFailed(1);
		} catch (Exception e) {
			Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
			// Both failure paths mark the font resolved, so later calls return the fallback font
			// without retrying; the reason is 1 for a missing resource and -3 for any other error.
			this.fontResolved = true;
			callback.onFontRequestFailed(-3);
		}
	}

	/**
	 * Returns whether a font resource is set and can be loaded.
	 */
	public boolean hasFontResource(Context context) {
		// Probes the loader with no callback and the last flag set. The result is true only for a
		// nonzero id, an unrestricted context and a non-null result, and each call runs the loader
		// again.
		return this.fontResId != 0 && !context.isRestricted() && FontResourceLoader.loadFont(
				context, this.fontResId, new TypedValue(), Typeface.NORMAL, /* callback= */
				null, false, true) != null;
	}

	public void applyStyleToPaint(Context context, TextPaint textPaint, FontCallback callback) {
		this.applyFontToPaint(context, textPaint, callback);
		// A null textColor falls back to opaque black; otherwise the color for the paint's
		// drawableState is used, defaulting to the list's default color.
		if (this.textColor != null) {
			textPaint.setColor(
					this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()));
		} else {
			textPaint.setColor(0xFF000000);
		}
		// Zero, a fully transparent color, is used when no shadow color is set; the shadow layer
		// is set on every call, replacing any earlier one.
		int shadowColorValue = 0;
		if (this.shadowColor != null) {
			shadowColorValue = this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor());
		}
		textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorValue);
	}

	public void applyFontToPaint(Context context, TextPaint textPaint, FontCallback callback) {
		// When the resource loads synchronously it is applied directly, and the callback parameter
		// is not invoked on this branch.
		if (this.hasFontResource(context)) {
			this.applyTypefaceToPaint(context, textPaint, this.loadFontSync(context));
		} else {
			this.resolveTypeface();
			// The fallback face goes on the paint at once, so text can draw before any
			// asynchronous load finishes.
			this.applyTypefaceToPaint(context, textPaint, this.font);

			// PaintFontCallback re-applies the final face to this same paint; with fontResId zero
			// it fires synchronously before returning.
			this.loadFontAsync(context, new PaintFontCallback(this, context, textPaint, callback));
		}
	}

	/**
	 * Applies this text appearance's typeface and style to the given {@code textPaint}.
	 */
	public void applyTypefaceToPaint(
			final Context context, final TextPaint textPaint, Typeface typeface) {
		// Prefer the configuration-adjusted typeface when one is returned.
		final Typeface newTypeface = e_2.F0(context.getResources().getConfiguration(), typeface);
		if (newTypeface != null) {
			typeface = newTypeface;
		}
		textPaint.setTypeface(typeface);
		// Only the style bits the face lacks are faked; for example, textStyle BOLD_ITALIC (3) on
		// a bold face (1) gives 2, so there is no fake bold and the skew is -0.25 for italic.
		// typeface must be non-null here.
		final int fakeStyle = textStyle & ~typeface.getStyle();

		textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
		textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);

		textPaint.setTextSize(textSize);

		if (hasLetterSpacing) {
			textPaint.setLetterSpacing(letterSpacing);
		}
	}
}
