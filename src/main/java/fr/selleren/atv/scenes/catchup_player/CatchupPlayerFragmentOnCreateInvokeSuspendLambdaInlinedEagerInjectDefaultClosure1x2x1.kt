/*
 * Captures ChannelEpgQueryDao as a Kodein TypeReference, so the DAO can be looked up by type.
 */
package fr.selleren.atv.scenes.catchup_player

import app.data.ChannelEpgQueryDao
import org.kodein.type.TypeReference

class CatchupPlayerFragmentOnCreateInvokeSuspendLambdaInlinedEagerInjectDefaultClosure1x2x1 :
    TypeReference<ChannelEpgQueryDao>()
