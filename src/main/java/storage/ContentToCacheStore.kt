package storage

/** The store of the content types to keep of a playlist; the per-playlist page names it but reads nothing from it. */
class ContentToCacheStore
