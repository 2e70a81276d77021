package app.realm.accessors2

/** The kind of provider account a playlist was added from; stored by name in RealmPlaylist.kind. */
enum class ProviderKind {
    Xtream,
    OneStream,
}
