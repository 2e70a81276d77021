/*
 * Captures FadingView as a Kodein type token through this subclass's generic supertype.
 */
package fr.selleren.atv.scenes.settings

import data.FadingView
import org.kodein.type.TypeReference

class NexTvPlusPageGetItemsLambdaInlinedInjectDefaultClosure4x1 : TypeReference<FadingView>()
