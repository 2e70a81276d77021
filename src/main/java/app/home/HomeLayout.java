/*
 * Holds the five home sections (trending, favorites, pending, recently added and groups), each as
 * its own state flow that starts with an empty list. The fields are typed as read-only StateFlow,
 * so code holding a HomeLayout can observe the sections but cannot emit through these references
 * without a cast. equals, hashCode and toString treat the five flows like data fields, comparing
 * and hashing each flow object in the same fixed order.
 */
package app.home;

public final class HomeLayout {
    public final kotlinx.coroutines.flow.StateFlow trending;
    public final kotlinx.coroutines.flow.StateFlow favorites;
    public final kotlinx.coroutines.flow.StateFlow pending;
    public final kotlinx.coroutines.flow.StateFlow recentlyAdded;
    public final kotlinx.coroutines.flow.StateFlow groups;

    public HomeLayout() {
        // Every section starts out with an empty list
        java.util.List empty = java.util.Collections.emptyList();
        // Each section gets a separate MutableStateFlow, so updating one never touches the others.
        kotlinx.coroutines.flow.MutableStateFlow trendingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        kotlinx.coroutines.flow.MutableStateFlow favoritesState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        kotlinx.coroutines.flow.MutableStateFlow pendingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        kotlinx.coroutines.flow.MutableStateFlow recentlyAddedState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        kotlinx.coroutines.flow.MutableStateFlow groupsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        this.trending = trendingState;
        this.favorites = favoritesState;
        this.pending = pendingState;
        this.recentlyAdded = recentlyAddedState;
        this.groups = groupsState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeLayout)) {
            return false;
        }
        HomeLayout homeLayout = (HomeLayout) other;
        return app.movie.Checks.areEqual(this.trending, homeLayout.trending) && app.movie.Checks.areEqual(this.favorites, homeLayout.favorites) && app.movie.Checks.areEqual(this.pending, homeLayout.pending) && app.movie.Checks.areEqual(this.recentlyAdded, homeLayout.recentlyAdded) && app.movie.Checks.areEqual(this.groups, homeLayout.groups);
    }

    @Override
    public final int hashCode() {
        int trendingHash = this.trending.hashCode() * 31;
        int favoritesHash = (this.favorites.hashCode() + trendingHash) * 31;
        int pendingHash = (this.pending.hashCode() + favoritesHash) * 31;
        int recentlyAddedHash = (this.recentlyAdded.hashCode() + pendingHash) * 31;
        // Same 31-based fold as the other value types here; the last flow's hash is added without
        // a final multiply.
        return this.groups.hashCode() + recentlyAddedHash;
    }

    @Override
    public final String toString() {
        return "HomeLayout(trending=" + this.trending + ", favorites=" + this.favorites + ", pending=" + this.pending + ", recentlyAdded=" + this.recentlyAdded + ", groups="
                + this.groups + ")";
    }
}
