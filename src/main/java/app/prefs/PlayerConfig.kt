package app.prefs

/** The settings of one player (live or VOD), as [PlayerSettings] stores them under a key prefix. */
interface PlayerConfig
