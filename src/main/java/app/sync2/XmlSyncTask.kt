/*
 * Streams a gzipped EPG XML file through a SAX handler and sends each batch the handler builds
 * with pageSize into the producer channel. Parsing runs on an IO coroutine, while invoke stays
 * suspended until the channel closes.
 */
package app.sync2

import app.movie.EpgSource
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.channels.SendChannel
import java.io.File
import java.io.FileInputStream
import java.util.zip.GZIPInputStream
import javax.xml.parsers.SAXParserFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class XmlSyncTask(
    private val source: EpgSource,
    private val pageSize: Int,
    private val file: File,
) : suspend (ProducerScope<*>) -> Unit {

    override suspend fun invoke(emitter: ProducerScope<*>) {
        val sp = SAXParserFactory.newInstance().newSAXParser()
        // trySendBlocking blocks the parsing thread while the channel is full, so a slow consumer
        // throttles the parser.
        val handler = EpgXmlHandler(source, pageSize) { batch -> @Suppress("UNCHECKED_CAST") (emitter as SendChannel<Any?>).trySendBlocking(batch); Unit }

        // Parse the gzipped file in the background, then close the channel
        emitter.launch(Dispatchers.IO) {
            FileInputStream(file).use { stream ->
                GZIPInputStream(stream).use { gzipStream ->
                    try {
                        sp.parse(gzipStream, handler)
                        emitter.close()
                    } catch (e: Throwable) {
                        // A successful parse closes the channel normally. Any other failure
                        // cancels the producer with its cause, while CanceledByOsException leaves
                        // the channel untouched.
                        if (e !is CanceledByOsException) {
                            emitter.cancel("Parsing failed", e)
                        }
                    }
                }
            }
        }
        emitter.awaitClose { handler.open = false }
    }
}
