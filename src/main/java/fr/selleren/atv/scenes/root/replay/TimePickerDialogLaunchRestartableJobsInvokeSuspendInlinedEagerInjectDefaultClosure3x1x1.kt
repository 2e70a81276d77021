/*
 * Kodein type token that captures ChannelEpgQueryDao through its supertype for dependency lookup.
 */
package fr.selleren.atv.scenes.root.replay

import app.data.ChannelEpgQueryDao
import org.kodein.type.TypeReference

class TimePickerDialogLaunchRestartableJobsInvokeSuspendInlinedEagerInjectDefaultClosure3x1x1 :
    TypeReference<ChannelEpgQueryDao>()
