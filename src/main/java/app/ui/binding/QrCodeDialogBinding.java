/*
 * Binds a dialog with title and subtitle texts, a card, a WebView and a cancel button, and passes
 * all but the card to WebDialogBinding. WebDialogBinding.inflate supplies this class's constructor
 * together with the dialog_qr_code layout. Construction maps six slots, clears the root layout's
 * tag through the inherited layout field, registers the binding on the root and marks it dirty for
 * one executeBindings pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalsavia.ipflix.R;

public final class QrCodeDialogBinding extends WebDialogBinding {
    /**
     * The title is slot 1, the subtitle slot 2, the card slot 3, the WebView slot 4 and cancel
     * slot 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.subtitle, 2);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.qrCodeCard, 3);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.webView, 4);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.cancel, 5);
    }

    public long mDirtyFlags = -1L;

    /**
     * Instantiates a binding for the given root view.
     */
    public QrCodeDialogBinding(View root) {
        // Builds six slots, with the root layout at index 0.
        this(root, mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private QrCodeDialogBinding(View root, Object[] bindings) {
        // Cancel goes to button, slot 0 to layout, the subtitle (2) to titleText, the title (1) to
        // subtitleText and the WebView to webView.
        super(null, root,
                (MaterialButton) bindings[5],
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[1],
                (WebView) bindings[4]);
        MaterialCardView qrCard = (MaterialCardView) bindings[3];

        // layout was set from slot 0 by the base constructor, so this clears the root layout's
        // tag.
        layout.setTag(null);
        root.setTag(com.zalsavia.ipflix.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending while the flag is 1 after invalidateAll.
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, because the layout declares none.
        return false;
    }
}
