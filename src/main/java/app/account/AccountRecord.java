/*
 * A parcelable record of version, flags, name and Android Account, written in safe-parcel form
 * with numbered fields. When no Account is given, the constructor derives one of type "com.google"
 * from a non-empty name. As a result, account stays null only when no account was passed and the
 * name is null or empty.
 */
package app.account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import creators.SafeParcelCreator;

import parcelwriter.ManagedObjectFactory;

import safeparcel.SafeParcelBase;

public final class AccountRecord extends SafeParcelBase {
    public static final Parcelable.Creator<AccountRecord> CREATOR = new SafeParcelCreator(24);
    public final Account account;
    public final int flags;
    public final String name;
    public final int version;

    public AccountRecord(int version, int flags, String name, Account account) {
        this.version = version;
        this.flags = flags;
        this.name = name;
        // Without an explicit account, a non-empty name becomes a Google account
        if (account == null && !TextUtils.isEmpty(name)) {
            this.account = new Account(name, "com.google");
        } else {
            this.account = account;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // Each field is tagged with an id from 1 to 4 inside the header section. Whatever reads
        // these parcels must use the same ids, so renumbering a field changes the wire format.
        int header = ManagedObjectFactory.beginHeader(20293, parcel);
        ManagedObjectFactory.writeInt(parcel, 1, this.version);
        ManagedObjectFactory.writeInt(parcel, 2, this.flags);
        ManagedObjectFactory.writeString(parcel, 3, this.name, false);
        ManagedObjectFactory.writeParcelable(parcel, 4, this.account, parcelFlags, false);
        ManagedObjectFactory.finishHeader(header, parcel);
    }
}
