/*
 * Immutable value object for a person in a cast: name, optional birth and death dates, a numeric
 * id, an optional bio, photo and role. Equality covers all seven fields, and hashCode folds them
 * in the same order.
 */
package app.data;

import app.movie.Checks;
import kotlinx.datetime.LocalDate;

public final class Actor {
    public final String name;
    public final LocalDate birthDate;
    public final LocalDate deathDate;
    /**
     * The only primitive field, so equals compares it with != and hashCode has to fold it into an
     * int by hand.
     */
    public final long id;
    public final String bio;
    public final String photo;
    public final String role;

    /**
     * Only name goes through Checks.checkNotNullParameter; both dates and the three trailing
     * strings are stored as given.
     */
    public Actor(String str, LocalDate dateValue, LocalDate dateValue2, long j, String str2, String str3, String str4) {
        Checks.checkNotNullParameter(str, "name");
        this.name = str;
        this.birthDate = dateValue;
        this.deathDate = dateValue2;
        this.id = j;
        this.bio = str2;
        this.photo = str3;
        this.role = str4;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Actor(name=");
        sb.append(this.name);
        sb.append(", birthDate=");
        sb.append(this.birthDate);
        sb.append(", deathDate=");
        sb.append(this.deathDate);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", bio=");
        sb.append(this.bio);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", role=");
        return sb.append(this.role).append(")").toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Actor)) {
            return false;
        }
        Actor actor = (Actor) obj;
        // Each reference field goes through Checks.areEqual. id is a long and is compared
        // directly.
        if (!Checks.areEqual(this.name, actor.name) || !Checks.areEqual(this.birthDate, actor.birthDate) || !Checks.areEqual(this.deathDate, actor.deathDate) || this.id != actor.id || !Checks.areEqual(this.bio, actor.bio) || !Checks.areEqual(this.photo, actor.photo) || !Checks.areEqual(this.role, actor.role)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts the usual 31-multiplier chain with name, then birthDate. Each later field is
        // added and the total multiplied by 31 before the next one.
        int hashCode = (this.birthDate.hashCode() + (this.name.hashCode() * 31)) * 31;
        LocalDate dateValue = this.deathDate;
        int iHashCode = (hashCode + (dateValue == null ? 0 : dateValue.hashCode())) * 31;
        long j = this.id;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for id 0x100000002
        // that is 1 ^ 2 = 3. bio's hash, or 0 when bio is null, is then added.
        int i = ((iHashCode + ((int) (j ^ (j >>> 32)))) * 31) + (this.bio == null ? 0 : this.bio.hashCode());
        String str = this.photo;
        int iHashCode2 = ((i * 31) + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.role;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }
}
