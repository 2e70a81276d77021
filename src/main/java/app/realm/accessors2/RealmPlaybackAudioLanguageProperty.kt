/*
 * Untyped access to RealmPlayback.audio_language. The receiver must be a RealmPlayback, and the
 * value given to f must be a non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmPlayback

public object RealmPlaybackAudioLanguageProperty : kotlin.jvm.internal.n_2(RealmPlayback::class.java, "audio_language", "getAudio_language()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmPlayback).audio_language

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmPlayback).audio_language = value as kotlin.String }
}
