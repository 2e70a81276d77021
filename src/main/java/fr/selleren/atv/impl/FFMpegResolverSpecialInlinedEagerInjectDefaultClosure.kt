/*
 * Captures the generic type FfmpegHandle at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.impl

import org.kodein.type.TypeReference

import media.FfmpegHandle

class FFMpegResolverSpecialInlinedEagerInjectDefaultClosure : TypeReference<FfmpegHandle>()
