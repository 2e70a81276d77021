/*
 * Captures the generic type Context at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.impl

import android.content.Context

import org.kodein.type.TypeReference

class HeaderUtilsImplMandatoryHeadersInlinedInjectDefaultClosure : TypeReference<Context>()
