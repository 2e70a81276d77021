/*
 * Unpacks a dialog layout with an image, a title, a message, a Barrier and two buttons into
 * DualButtonDialogBinding's fields; DualButtonDialogBinding.inflate pairs this class's constructor
 * with dialog_message. The public constructor fills seven slots, and the private one casts the
 * slots to view types and passes four of them up. It then tags the root and marks the binding
 * dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.ElevatedButton;

public final class ImageDialogBinding extends DualButtonDialogBinding {
    /**
     * The ids map to slots 1 to 6; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.img, 1);
        VIEW_IDS.put(com.zalsavia.ipflix.R.id.title, 2);
        VIEW_IDS.put(R.id.buttons, 3);
        VIEW_IDS.put(R.id.message, 4);
        VIEW_IDS.put(R.id.submit, 5);
        VIEW_IDS.put(R.id.close, 6);
    }

    public long mDirtyFlags = -1L;

    /**
     * Instantiates a binding for the given root view.
     */
    public ImageDialogBinding(View root) {
        // Builds seven slots: the root plus six ids.
        this(root, mapBindings(null, root, 7, null, VIEW_IDS));
    }

    private ImageDialogBinding(View root, Object[] bindings) {
        // Slot 6 (close) goes to positiveButton, slot 4 (message) to titleText, slot 5 (submit) to
        // negativeButton and slot 2 (title) to messageText. A slot holding a view of another type
        // makes its cast throw ClassCastException.
        super(null, root,
                (ElevatedButton) bindings[6],
                (MaterialTextView) bindings[4],
                (ElevatedButton) bindings[5],
                (MaterialTextView) bindings[2]);

        Barrier buttons = (Barrier) bindings[3];
        AppCompatImageView img = (AppCompatImageView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library map the root view back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag changes, since no expression writes to these views.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // No variables exist in this layout, so every id is refused.
        return false;
    }
}
