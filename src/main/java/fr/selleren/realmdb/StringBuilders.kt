package fr.selleren.realmdb

/** String building shared by the model classes' messages and toString(). */
object StringBuilders {

    /** Appends [text] and [end] to [builder] and returns the text built. */
    fun appendAndBuild(builder: StringBuilder, text: String?, end: Char): String =
        builder.append(text).append(end).toString()

    /** A builder holding the five parts in order. */
    fun buildFive(first: String?, second: Any?, third: String?, fourth: Any?, fifth: String?): StringBuilder =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
}
