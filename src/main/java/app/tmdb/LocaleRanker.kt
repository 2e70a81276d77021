package app.tmdb

import java.util.Locale

/**
 * Scores a language tag against [locale]; [ranking] selects one of two score orders.
 */
internal class LocaleRanker(private val ranking: Int, private val locale: Locale) : (String?) -> Int {
    override operator fun invoke(locale: String?): Int = when (ranking) {
        // Untagged first, then the given locale, then English.
        0 -> when {
            locale == this.locale.toLanguageTag() -> 2
            locale == "en" -> 1
            locale in listOf("", null, "null") -> 3
            else -> 0
        }
        // The given locale first, then English, then untagged.
        1 -> when {
            locale == this.locale.toLanguageTag() -> 3
            locale == "en" -> 2
            locale in listOf(null, "null", "") -> 1
            else -> 0
        }
        2 -> when {
            locale == this.locale.toLanguageTag() -> 3
            locale in listOf(null, "null", "") -> 1
            locale != "en" -> 0
            else -> 2
        }
        3 -> when {
            locale == this.locale.toLanguageTag() -> 2
            locale == "en" -> 1
            locale in listOf(null, "null", "") -> 3
            else -> 0
        }
        4 -> when {
            locale == this.locale.toLanguageTag() -> 3
            locale == "en" -> 2
            locale in listOf(null, "null", "") -> 1
            else -> 0
        }
        else -> when {
            locale == this.locale.toLanguageTag() -> 3
            locale == "en" -> 2
            locale in listOf(null, "null", "") -> 1
            else -> 0
        }
    }
}
