package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Emits the current fragment, then every fragment attached afterwards, until the channel closes
suspend fun attachAdapter(
    manager: FragmentManager,
    emitter: ProducerScope<Fragment>
) {
    val adapter = FragmentOnAttachListener { _, fragment -> emitter.trySend(fragment) }
    val controller = withMainContext {
        manager.primaryNavigationFragment
    }

    if (controller != null) {
        emitter.trySend(controller)
    }

    manager.addFragmentOnAttachListener(adapter)

    emitter.awaitClose {
        manager.removeFragmentOnAttachListener(adapter)
    }
}
