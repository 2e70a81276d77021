/*
 * Carries a button's checked flag with the parent view state through a Parcel. writeToParcel
 * stores the super state first and then the flag, and the Parcel constructor reads the flag only
 * after the base constructor has run.
 */
package button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.l3_2;

import savedstate.SavedStateBase;

public final class ButtonSavedState extends SavedStateBase {
   public static final Parcelable.Creator<ButtonSavedState> CREATOR = new l3_2(6);
   public boolean checked;

   public ButtonSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      out.writeParcelable(this.superState, flags);
      out.writeInt(this.checked ? 1 : 0);
   }

   public ButtonSavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      if (loader == null) {
         loader = ButtonSavedState.class.getClassLoader();
      }

      // Any stored value other than 1 reads back as unchecked.
      this.checked = in.readInt() == 1;
   }
}
