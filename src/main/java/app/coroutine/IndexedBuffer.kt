/*
 * Holds load events behind a mutex and remembers the index of the latest write, so that a snapshot
 * can number the events it keeps.
 */
package app.coroutine

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IndexedBuffer {

    val buffer = EventAccumulator()
    val lock = Mutex()
    var lastIndex = -1

    suspend fun snapshot(): List<IndexedValue<LoadEvent>> {
        return this.lock.withLock {
            val items = this.buffer.events()
            // Numbers the events backward from the last write: a lastIndex of 9 with three events
            // gives 7, 8 and 9.
            val first = this.lastIndex - items.size + 1
            items.mapIndexed { index, item -> IndexedValue(index + first, item) }
        }
    }

    suspend fun write(value: IndexedValue<LoadEvent>) {
        this.lock.withLock {
            this.lastIndex = value.index
            this.buffer.add(value.value)
        }
    }
}
