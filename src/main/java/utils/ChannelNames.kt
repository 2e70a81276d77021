/*
 * Channel names as the other-sources lookup (app.catalog.ChannelSearch) compares them.
 */
package utils

/** A leading country or provider tag: "FR: ", "UK | ", "|FR| ", "[FR] ". */
private val leadingTag = Regex("^\\s*(\\|[^|]*\\||\\[[^]]*]|[A-Z]{2,3}\\s*[:|])\\s*")

/** A trailing quality tag: " HD", " FHD", " (4K)", " [UHD]". */
private val qualityTag = Regex("\\s*[(\\[]?\\b(UHD|FHD|HD|SD|4K|HEVC|H265)\\b[)\\]]?\\s*$", RegexOption.IGNORE_CASE)

/**
 * The channel [name] without its tags (country or provider prefix, quality suffixes), unless
 * [keepTags]; a part of the name as it stands, so that a stored name can be matched with CONTAINS.
 * A name that is only tags stays as it is.
 */
fun normalizeName(name: String, keepTags: Boolean): String {
    if (keepTags) return name.trim()
    var result = name.replace(leadingTag, "")
    while (true) {
        val next = result.replace(qualityTag, "")
        if (next == result) break
        result = next
    }
    return result.trim().ifEmpty { name.trim() }
}
