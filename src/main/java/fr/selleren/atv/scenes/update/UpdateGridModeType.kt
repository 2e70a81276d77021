/*
 * Captures the GridMode type as a Kodein type token by subclassing TypeReference.
 */
package fr.selleren.atv.scenes.update

import mc.GridMode
import org.kodein.type.TypeReference

class UpdateGridModeType: TypeReference<GridMode>()
