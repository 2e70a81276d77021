/*
 * Calls d on the supplied collector with ContentKind.Live, once per invocation.
 */
package app.home.ui

import content.ContentKind

class LiveSourceEmitter : suspend (bi.j_2) -> Unit {
    override suspend fun invoke(collector: bi.j_2) {
        collector.d(ContentKind.Live)
    }
}
