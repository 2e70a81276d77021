/*
 * Font callback that hands a loaded typeface to the TextHelper owning its target, or on failure
 * the fallback typeface given at construction. It refreshes the helper only when applyTypeface
 * reports true.
 */
package app.text.font;

import android.graphics.Typeface;

import callback.FontCallback;

import helpers.TextHelper;

import targets.FontTarget;

public final class FontRetrieverCallback extends FontCallback {

	public final FontTarget target;
	public final Typeface typeface;
	/**
	 * Public, and nothing in this class sets it; once true, both callbacks do nothing.
	 */
	public boolean cancelled;

	public FontRetrieverCallback(FontTarget target, Typeface typeface) {
		this.typeface = typeface;
		this.target = target;
	}

	@Override
	public void onFontRetrieved(Typeface loadedTypeface, boolean fontResolvedSynchronously) {
		if (!cancelled) {
			// target.owner must be a TextHelper, or this cast throws ClassCastException.
			final TextHelper helper = (TextHelper) target.owner;
			if (helper.applyTypeface(loadedTypeface)) {
				helper.refresh(false);
			}
		}
	}

	@Override
	public void onFontRequestFailed(int reason) {
		if (!cancelled) {
			final TextHelper helper = (TextHelper) target.owner;
			if (helper.applyTypeface(typeface)) {
				helper.refresh(false);
			}
		}
	}
}
