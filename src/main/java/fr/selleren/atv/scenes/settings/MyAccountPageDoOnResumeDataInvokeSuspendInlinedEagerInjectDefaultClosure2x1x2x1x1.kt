/*
 * Captures AccountRepository as a Kodein type token through this subclass's generic supertype.
 */
package fr.selleren.atv.scenes.settings

import app.data.AccountRepository
import org.kodein.type.TypeReference

class MyAccountPageDoOnResumeDataInvokeSuspendInlinedEagerInjectDefaultClosure2x1x2x1x1 : TypeReference<AccountRepository>()
