/*
 * Shows the selected profile's avatar and name on the playlist switch button, found by resource
 * name, and makes the button open the profile picker. bind looks the profile up in the stored
 * profiles JSON and installs a new AvatarDrawable as the foreground only when the id, name or
 * avatar differ from the last bind of that button. AvatarDrawable paints a rounded square holding
 * a decoded JPEG, an emoji for a known avatar id, or the name's first letter, and outlines it
 * while the button has focus.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** Shows the current profile's avatar on the playlist switch button, which opens the profile picker. */
public final class ProfileShortcut {
    /**
     * Last signature applied per button; weak keys let discarded views be collected, and the check
     * avoids replacing the drawable on every bind.
     */
    private static final WeakHashMap<View, String> boundSignatures = new WeakHashMap<>();

    public static void bind(View root, Activity activity) {
        // Any failure, such as malformed profiles JSON, is swallowed and may leave the button
        // partly updated.
        try {
            // Resolved by name at run time; if the view is absent, bind does nothing.
            int id = activity.getResources().getIdentifier("switchPlaylist", "id", activity.getPackageName());
            View button = root.findViewById(id);
            if (button == null) return;
            String name = SyncClient.prefs(activity).getString("profile_name", "Mon profil");
            String profileId = SyncClient.profile(activity);
            JSONArray profiles = new JSONArray(SyncClient.prefs(activity).getString("profiles", "[]"));
            String avatar = "initial";
            for (int i = 0; i < profiles.length(); i++) {
                JSONObject profile = profiles.getJSONObject(i);
                // When the id is not listed, the stored profile_name and the initial avatar
                // remain.
                if (profileId.equals(profile.optString("id"))) { name = profile.optString("name", name); avatar = profile.optString("avatar", "initial"); break; }
            }
            // e.g. "p1:Anna:fox"; a change to any part rebuilds the drawable.
            String signature = profileId + ":" + name + ":" + avatar;
            if (!signature.equals(boundSignatures.get(button))) {
                button.setForeground(new AvatarDrawable(button, name, avatar));
                button.setContentDescription("Profil " + name + " · Changer de profil");
                boundSignatures.put(button, signature);
            }
            View text = button.findViewById(activity.getResources().getIdentifier("text", "id", activity.getPackageName()));
            // INVISIBLE hides the original label while keeping its space, so the layout does not
            // shift.
            if (text != null && text.getVisibility() != View.INVISIBLE) text.setVisibility(View.INVISIBLE);
            View description = button.findViewById(activity.getResources().getIdentifier("description", "id", activity.getPackageName()));
            if (description instanceof TextView && !name.contentEquals(((TextView) description).getText())) {
                ((TextView) description).setText(name);
            }
            button.setVisibility(View.VISIBLE);
            button.setFocusable(true);
            button.setFocusableInTouchMode(false);
            button.setOnClickListener(view -> activity.startActivity(new Intent(activity, ProfilePickerActivity.class)));
        } catch (Exception ignore) {
        }
    }

    /**
     * Keeps the view to read its focus at draw time; it reports itself stateful so focus changes
     * redraw it.
     */
    private static final class AvatarDrawable extends Drawable {
        private final View view;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final String label;
        private Bitmap avatarBitmap;

        AvatarDrawable(View view, String name, String avatar) {
            this.view = view;
            // The default label is the upper-cased first character, or "?" for an empty name; a
            // known avatar id swaps in the emoji at the same index.
            String value = name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase(Locale.ROOT);
            String[] ids = {"fox", "cat", "panda", "bear", "rabbit", "owl", "rocket", "popcorn"};
            String[] emoji = {"🦊", "🐱", "🐼", "🐻", "🐰", "🦉", "🚀", "🍿"};
            for (int i = 0; i < ids.length; i++) if (ids[i].equals(avatar)) value = emoji[i];
            label = value;
            // Only JPEG data URLs under 33,000 characters are decoded; substring(23) removes the
            // 23-character "data:image/jpeg;base64," prefix.
            if (avatar.startsWith("data:image/jpeg;base64,") && avatar.length() < 33_000) {
                try {
                    byte[] imageBytes = Base64.decode(avatar.substring(23), Base64.DEFAULT);
                    // decodeByteArray returns null for unreadable bytes, so the text label is
                    // drawn instead.
                    avatarBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                } catch (Exception ignored) {
                    // The stable initial remains available if a supplied image cannot be decoded.
                }
            }
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float size = Math.min(bounds.width(), bounds.height());
            // The inset grows to 4 px on focus so the 4 px outline, centred on the edge, stays
            // within the bounds.
            int inset = view.hasFocus() ? 4 : 2;
            // Square of the smaller side anchored top-left, e.g. 100×80 bounds give an 80 px
            // square whose drawing area spans 76 px when unfocused.
            RectF circle = new RectF(bounds.left + inset, bounds.top + inset,
                bounds.left + size - inset, bounds.top + size - inset);
            canvas.save();
            Path clip = new Path();
            // Corner radius is 22% of size, 17.6 px for an 80 px square.
            clip.addRoundRect(circle, size * 0.22f, size * 0.22f, Path.Direction.CW);
            canvas.clipPath(clip);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF526CAA);
            canvas.drawRect(circle, paint);
            if (avatarBitmap != null) {
                int crop = Math.min(avatarBitmap.getWidth(), avatarBitmap.getHeight());
                // Centre-crops to a square so the image is not stretched, e.g. a 300×200 bitmap
                // uses x 50 to 250.
                int left = (avatarBitmap.getWidth() - crop) / 2, top = (avatarBitmap.getHeight() - crop) / 2;
                canvas.drawBitmap(avatarBitmap, new Rect(left, top, left + crop, top + crop), circle, paint);
            } else {
                paint.setColor(Color.WHITE);
                paint.setTextSize(size * 0.6f);
                paint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // Shifting by half of ascent plus descent centres the glyphs vertically around the
                // circle's centre.
                canvas.drawText(label, circle.centerX(), circle.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
            }
            // Restoring first removes the clip, so the focus outline is not cut off by it.
            canvas.restore();
            if (view.hasFocus()) {
                paint.setColor(0xFFDCF879);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4f);
                canvas.drawRoundRect(circle, size * 0.22f, size * 0.22f, paint);
            }
        }

        @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
        @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
        @Override public boolean isStateful() { return true; }
        /**
         * Any state change, focus included, triggers a redraw.
         */
        @Override protected boolean onStateChange(int[] states) { invalidateSelf(); return true; }
    }
}
