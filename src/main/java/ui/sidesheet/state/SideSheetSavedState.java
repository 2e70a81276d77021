/*
 * Saved view state that holds one int sheet state, taken from a SideSheetBehavior, alongside the
 * superclass state.
 */
package ui.sidesheet.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.l3_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.BaseSavedState;

public final class SideSheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new l3_2(8);
    public final int sheetState;

    /**
     * The base constructor reads from the parcel first and the int is read after it, mirroring
     * writeToParcel.
     */
    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.sheetState = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // superState is written before sheetState, which is the order the Parcel constructor reads
        // them in.
        parcel.writeParcelable(this.superState, i);
        parcel.writeInt(this.sheetState);
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        // The behavior's h value is copied once, at save time.
        this.sheetState = sideSheetBehavior.h;
    }
}
