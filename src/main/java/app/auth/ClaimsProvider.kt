package app.auth

import app.access.ServiceType

/** Reads the services an account is offered from its ID-token claims (Account.claims). */
interface ClaimsProvider : suspend () -> List<ServiceType>
