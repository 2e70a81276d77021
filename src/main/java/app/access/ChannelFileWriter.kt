package app.access

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File

/** Writes everything [channel] delivers to [file], replacing its content (blocking file I/O). */
class ChannelFileWriter(private val file: File, private val channel: ByteReadChannel) {
    suspend operator fun invoke() {
        file.outputStream().use { channel.copyTo(it) }
    }
}
