package fr.selleren.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.SocialButtonsBase;
import app.ui.binding.TextFieldBinding;

import com.zalsavia.ipflix.R;

/**
 * Binding of fragment_auth, the cloud sign-in screen: the Apple, Google and web sign-in buttons, the
 * e-mail and password fields and the submit button. Built on its views: the app's binding mapper
 * does not find the two included simple_input fields (it matches their tags against hidden strings),
 * so they are bound here on their own, the first as the bottom (e-mail) field.
 */
public final class FragmentAuthBinding extends SocialButtonsBase {

    private FragmentAuthBinding(View root, ViewGroup fields) {
        super(null, root, root.findViewById(R.id.apple), root.findViewById(R.id.dialog), root.findViewById(R.id.google),
                new TextFieldBinding(fields.getChildAt(1)), root.findViewById(R.id.submit), new TextFieldBinding(fields.getChildAt(0)));
    }

    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_auth, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentAuthBinding(root, (ViewGroup) ((ViewGroup) root).getChildAt(0));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
