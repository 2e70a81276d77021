/*
 * Subclassing Kodein's TypeReference keeps Android's Context readable as a type at runtime.
 */
package fr.selleren.atv.scenes.root.live

import android.content.Context
import org.kodein.type.TypeReference

class RootLiveTvViewModelContextTypeReference : TypeReference<Context>()
