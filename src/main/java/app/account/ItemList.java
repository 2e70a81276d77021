/*
 * A parcelable holder of a version number and a list, written in safe-parcel form with the list
 * stored as a typed list under id 2.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import creators.SafeParcelCreator;

import flow.FlowUtils;

import parcelwriter.ManagedObjectFactory;

import safeparcel.SafeParcelBase;

import java.util.ArrayList;
import java.util.List;

public final class ItemList extends SafeParcelBase {
    public static final Parcelable.Creator<ItemList> CREATOR = new SafeParcelCreator(25);
    public final List items;
    public final int version;

    public ItemList(int version, ArrayList arrayList) {
        this.version = version;
        // The list passes through FlowUtils.checkNotNull before it is stored. The same list
        // reference is kept, so later changes to the caller's list show through items.
        FlowUtils.checkNotNull(arrayList);
        this.items = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        int header = ManagedObjectFactory.beginHeader(20293, parcel);
        ManagedObjectFactory.writeInt(parcel, 1, this.version);
        ManagedObjectFactory.writeTypedList(parcel, 2, this.items, false);
        ManagedObjectFactory.finishHeader(header, parcel);
    }
}
