package app.access

/** A cloud service the signed-in account is offered, read from its ID-token claims. */
enum class ServiceType {
    /** Cloud sync, offered unless the claim sync_enabled is "false". */
    Sync,
}
