package app.home;

public final class HomeLayout {
    public final bi.d1_2 trending;
    public final bi.d1_2 favorites;
    public final bi.d1_2 pending;
    public final bi.d1_2 recentlyAdded;
    public final bi.d1_2 groups;

    public HomeLayout() {
        // Every section starts out with an empty list
        ze.t_2 empty = ze.t_2.a;
        bi.t1_2 trendingState = cf.f_2.k(empty);
        bi.t1_2 favoritesState = cf.f_2.k(empty);
        bi.t1_2 pendingState = cf.f_2.k(empty);
        bi.t1_2 recentlyAddedState = cf.f_2.k(empty);
        bi.t1_2 groupsState = cf.f_2.k(empty);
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
        return ic.z_2.a(this.trending, homeLayout.trending) && ic.z_2.a(this.favorites, homeLayout.favorites) && ic.z_2.a(this.pending, homeLayout.pending) && ic.z_2.a(this.recentlyAdded, homeLayout.recentlyAdded) && ic.z_2.a(this.groups, homeLayout.groups);
    }

    @Override
    public final int hashCode() {
        int trendingHash = this.trending.hashCode() * 31;
        int favoritesHash = (this.favorites.hashCode() + trendingHash) * 31;
        int pendingHash = (this.pending.hashCode() + favoritesHash) * 31;
        int recentlyAddedHash = (this.recentlyAdded.hashCode() + pendingHash) * 31;
        return this.groups.hashCode() + recentlyAddedHash;
    }

    @Override
    public final String toString() {
        return "HomeLayout(trending=" + this.trending + ", favorites=" + this.favorites + ", pending=" + this.pending + ", recentlyAdded=" + this.recentlyAdded + ", groups="
                + this.groups + ")";
    }
}
