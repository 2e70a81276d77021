/*
 * Wraps another font callback so that a retrieved typeface is first applied to a TextPaint through
 * TextAppearance.applyTypefaceToPaint and only then passed on. Failures are passed on without
 * touching the paint.
 */
package app.text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import callback.FontCallback;

public final class PaintFontCallback extends FontCallback {
	public final TextAppearance textAppearance;
	public final FontCallback callback;
	public final Context context;
	public final TextPaint paint;

	public PaintFontCallback(
			TextAppearance textAppearance,
			Context context,
			TextPaint paint,
			FontCallback callback) {
		this.textAppearance = textAppearance;
		this.context = context;
		this.paint = paint;
		this.callback = callback;
	}

	@Override
	public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
		// Runs before forwarding, so the wrapped callback already sees the updated paint.
		textAppearance.applyTypefaceToPaint(context, paint, typeface);

		callback.onFontRetrieved(typeface, fontResolvedSynchronously);
	}

	@Override
	public void onFontRequestFailed(int reason) {
		callback.onFontRequestFailed(reason);
	}
}
