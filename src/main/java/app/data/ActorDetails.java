/*
 * Groups one Actor with two lists of titles, movies and series, as a single value whose equality
 * and hash depend on all three parts.
 */
package app.data;

import app.movie.Checks;
import java.util.List;

public final class ActorDetails {
    public final Actor actor;
    public final List movies;
    public final List series;

    /**
     * All three arguments go through Checks.checkNotNullParameter before being stored, so hashCode
     * can call hashCode on each without a null guard.
     */
    public ActorDetails(Actor actor, List list, List list2) {
        Checks.checkNotNullParameter(actor, "actor");
        Checks.checkNotNullParameter(list, "movies");
        Checks.checkNotNullParameter(list2, "series");
        this.actor = actor;
        this.movies = list;
        this.series = list2;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hash is (actor*31 + movies)*31 + series. The lists contribute their own List.hashCode,
        // so element order changes the result.
        int iHashCode = this.actor.hashCode() * 31;
        int iHashListWithSeed = (this.movies.hashCode() + iHashCode) * 31;
        return this.series.hashCode() + iHashListWithSeed;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActorDetails)) {
            return false;
        }
        ActorDetails actorDetails = (ActorDetails) obj;
        // Lists are compared as whole objects through Checks.areEqual, not element by element
        // here.
        if (!Checks.areEqual(this.actor, actorDetails.actor) || !Checks.areEqual(this.movies, actorDetails.movies) || !Checks.areEqual(this.series, actorDetails.series)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text form is labelled Data(...) rather than with the class name.
        return "Data(actor=" + this.actor + ", movies=" + this.movies + ", series=" + this.series + ")";
    }
}
