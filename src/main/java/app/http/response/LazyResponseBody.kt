package app.http.response

import app.http.HeaderParser
import app.http.MediaTypes

// Values computed from a response's headers: kind 0 parses the headers, any other kind reads the Content-Type.
class ResponseHeaderValue(val response: DoWorkContinuation, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> HeaderParser.parse(response.headers)
        else -> response.headers.get("Content-Type")?.let { contentTypeString ->
            try {
                MediaTypes.parse(contentTypeString)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
