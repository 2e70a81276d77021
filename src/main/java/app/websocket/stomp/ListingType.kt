package app.websocket.stomp

/** The rows the home screen can show. */
enum class ListingType {
    TrendingMovies,
    TrendingSeries,
    PendingVod,
    PendingChannel,
    RecentlyAddedVod,
    FavoriteVod,
    LiveGroups,
}
