/*
 * Kodein type token that lets the container resolve WorkTaskRepository by its full generic type.
 */
package fr.selleren.atv.app

import org.kodein.type.TypeReference
import tasks.WorkTaskRepository

class TvActivityObserveWorkTasksInlinedInjectDefaultClosure : TypeReference<WorkTaskRepository>()
