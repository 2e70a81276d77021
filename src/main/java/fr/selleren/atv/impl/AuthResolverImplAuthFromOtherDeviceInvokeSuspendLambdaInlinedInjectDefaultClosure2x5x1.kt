/*
 * Captures the generic type HttpClient at runtime as a Kodein TypeReference token.
 */
package fr.selleren.atv.impl

import network.HttpClient

import org.kodein.type.TypeReference

class AuthResolverImplAuthFromOtherDeviceInvokeSuspendLambdaInlinedInjectDefaultClosure2x5x1 : TypeReference<HttpClient>()
