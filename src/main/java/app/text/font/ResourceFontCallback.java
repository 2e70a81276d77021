/*
 * Adapts the font loader's ViewBinder callbacks to a FontCallback, recording the outcome on the
 * shared TextAppearance before forwarding it.
 */
package app.text.font;

import android.graphics.Typeface;

import binder.ViewBinder;

import callback.FontCallback;

public final class ResourceFontCallback extends ViewBinder {
	public final TextAppearance textAppearance;
	public final FontCallback callback;

	public ResourceFontCallback(TextAppearance textAppearance, FontCallback callback) {
		this.textAppearance = textAppearance;
		this.callback = callback;
	}

	@Override
	public void onRequestFailed(int reason) {
		// Marks the font resolved without changing font, so a later loadFontSync returns whatever
		// font already held.
		textAppearance.fontResolved = true;
		callback.onFontRequestFailed(reason);
	}

	@Override
	public void onTypefaceRetrieved(Typeface typeface) {
		// Re-applies textStyle to the loaded face, and sets fontResolved before the callback so
		// the callback can read the cached font.
		textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
		textAppearance.fontResolved = true;
		callback.onFontRetrieved(textAppearance.font, /* fontResolvedSynchronously= */ false);
	}
}
