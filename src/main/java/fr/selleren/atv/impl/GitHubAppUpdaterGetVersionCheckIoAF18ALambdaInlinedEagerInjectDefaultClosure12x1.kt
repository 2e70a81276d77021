/*
 * Captures the generic type Context at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.impl

import android.content.Context

import org.kodein.type.TypeReference

class GitHubAppUpdaterGetVersionCheckIoAF18ALambdaInlinedEagerInjectDefaultClosure12x1 : TypeReference<Context>()
