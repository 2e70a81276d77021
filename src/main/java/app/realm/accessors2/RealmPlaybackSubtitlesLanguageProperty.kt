/*
 * Reads and writes RealmPlayback.subtitles_language through Any? parameters. The receiver must be
 * a RealmPlayback and f's value a non-null String, otherwise the cast throws.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmPlayback

public object RealmPlaybackSubtitlesLanguageProperty : kotlin.jvm.internal.n_2(RealmPlayback::class.java, "subtitles_language", "getSubtitles_language()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmPlayback).subtitles_language

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmPlayback).subtitles_language = value as kotlin.String }
}
