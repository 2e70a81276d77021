/*
 * Holds a button, a root ConstraintLayout, title and subtitle texts and a WebView as final fields,
 * and offers a static inflate for the dialog_qr_code layout. The constructor sets the fields once.
 * QrCodeDialogBinding passes its views in, with slot 0 of its mapping as layout.
 */
package app.ui.binding;

import android.view.View;

public abstract class WebDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final com.google.android.material.button.MaterialButton button;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final android.webkit.WebView webView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public WebDialogBinding(Object _bindingComponent, View _root,
                            com.google.android.material.button.MaterialButton button,
                            androidx.constraintlayout.widget.ConstraintLayout layout,
                            com.google.android.material.textview.MaterialTextView titleText,
                            com.google.android.material.textview.MaterialTextView subtitleText,
                            android.webkit.WebView webView) {
        // Passes 0 local fields, because the dialog has no observed data.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    /** Inflates dialog_qr_code, the web sign-in and QR code dialog (the binding is {@link QrCodeDialogBinding}). */
    public static WebDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Forwards the inflater, parent and attach flag unchanged to
        // app.ui.InflateBinding.inflateBinding. The constructor reference resolves to the public
        // one that takes a root View.
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.dialog_qr_code, parent, attachToParent, QrCodeDialogBinding::new);
    }
}
