package app.common

/**
 * The text as a value for a Realm query argument or key: null reads as empty, surrounding blanks
 * are dropped.
 */
fun String?.escape(): String = this?.trim().orEmpty()
