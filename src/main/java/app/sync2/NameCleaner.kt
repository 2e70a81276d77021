package app.sync2

import java.text.Normalizer

/**
 * The searchable form of a title (stored as fts_name): accents dropped, anything but letters and
 * digits turned into single spaces, lower case unless [clean]'s keepCase is set.
 */
object NameCleaner {
    fun clean(name: String?, keepCase: Boolean): String? {
        if (name == null) return null
        val plain = Normalizer.normalize(name, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")
        val spaced = plain.replace(Regex("[^\\p{L}\\p{N}]+"), " ").trim()
        return if (keepCase) spaced else spaced.lowercase()
    }
}
