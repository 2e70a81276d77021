/*
 * Captures the generic type HttpClient at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.impl

import network.HttpClient

import org.kodein.type.TypeReference

class GitHubAppUpdaterGetJsonInlinedInjectDefaultClosure : TypeReference<HttpClient>()
