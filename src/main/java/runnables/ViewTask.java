package runnables;

import android.widget.ImageView;
import android.widget.TextView;

import app.tv.toast.TvToast;

/**
 * Start action of the toast animation (ToastAnimationCoroutine): fills the toast's title, body and
 * icon views from the toast being shown. When the toast is hidden (no toast given) the views keep
 * their content while they fade out.
 */
public final class ViewTask implements Runnable {
    private final TvToast toast;
    private final TextView body;
    private final TextView title;
    private final ImageView icon;
    private final int kind;

    public ViewTask(TvToast toast, TextView body, TextView title, ImageView icon, int kind) {
        this.toast = toast;
        this.body = body;
        this.title = title;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (toast == null) return;
        title.setText(toast.title);
        body.setText(toast.message);
        icon.setImageResource(toast.icon);
    }
}
