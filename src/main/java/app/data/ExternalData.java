/*
 * Bundles three lists about a title (recommendations, similar titles and actors) into one value
 * whose equality and hash cover all three.
 */
package app.data;

import app.movie.Checks;
import java.util.List;

public final class ExternalData {
    public final List recommendations;
    public final List similar;
    public final List actors;

    /**
     * Each list goes through Checks.checkNotNullParameter before it is stored, which lets hashCode
     * below call each list's hashCode without a null guard.
     */
    public ExternalData(List list, List list2, List list3) {
        Checks.checkNotNullParameter(list, "recommendations");
        Checks.checkNotNullParameter(list2, "similar");
        Checks.checkNotNullParameter(list3, "actors");
        this.recommendations = list;
        this.similar = list2;
        this.actors = list3;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hash is (recommendations*31 + similar)*31 + actors. Because List.hashCode depends on
        // order, the same items in a different order give a different hash.
        int iHashCode = this.recommendations.hashCode() * 31;
        int iHashListWithSeed = (this.similar.hashCode() + iHashCode) * 31;
        return this.actors.hashCode() + iHashListWithSeed;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalData)) {
            return false;
        }
        ExternalData externalData = (ExternalData) obj;
        // Lists are compared as whole objects through Checks.areEqual, in field order.
        if (!Checks.areEqual(this.recommendations, externalData.recommendations) || !Checks.areEqual(this.similar, externalData.similar) || !Checks.areEqual(this.actors, externalData.actors)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the three lists with each list's own toString.
        return "ExternalData(recommendations=" + this.recommendations + ", similar=" + this.similar + ", actors=" + this.actors + ")";
    }
}
