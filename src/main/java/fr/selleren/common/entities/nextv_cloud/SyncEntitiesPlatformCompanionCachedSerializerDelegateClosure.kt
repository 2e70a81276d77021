/*
 * Zero-argument function object that, on each call, returns a new EnumSerializer built from the
 * second decoded key and all SyncEntities.Platform constants.
 */
package fr.selleren.common.entities.nextv_cloud

import ji.DoWorkContinuation
import kotlin.jvm.internal.Lambda
import mi.EnumSerializer
import protect.strings.runtime.codec.internal.util.StringDecoder

internal object SyncEntitiesPlatformCompanionCachedSerializerDelegateClosure : Lambda<DoWorkContinuation>(0), () -> DoWorkContinuation {
    /**
     * Both entries are decoded once, when the object is initialized; invoke reads only index 1.
     */
    private val platformKeys = arrayOf(StringDecoder.decode("HAX-16b210d2523175d9a2e3b7ba4399cb05"), StringDecoder.decode("HAX-10ac969139366147c9c7eb32ffcc4cfbc3e6c70e876d0e496a388ffe382bb19f96745b1cd4cb554034dd92b20772a919db55a2d73eb6c78fbd10c28163365326"))
    override fun invoke(): DoWorkContinuation {
        return EnumSerializer(platformKeys[1], SyncEntities.Platform.values())
    }
}
