package app.data

import app.di.InjectionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Планировщик фоновых задач: для каждого TaskKind своя область выполнения.
// Поведение: ранее запланированные задачи этого типа отменяются, затем задержка 1с,
// ожидание готовности DI и выполнение блока на Default.

typealias BgTaskHandler = suspend () -> Unit

object TaskScheduler {
    private val scopes: MutableMap<TaskKind, CoroutineScope> = mutableMapOf()

    init {
        TaskKind.values().forEach { kind -> scopes[kind] = CoroutineScope(Dispatchers.Default) }
    }

    fun schedule(type: TaskKind, block: BgTaskHandler) {
        val scope = scopes.getValue(type)
        scope.coroutineContext.cancelChildren()
        scope.launch(Dispatchers.Default) {
            delay(1000)
            InjectionHolder.awaitReady()
            block()
        }
    }
}
