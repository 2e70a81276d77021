package app.data

/** What the running build is: where it was installed from. */
interface AppInfo {
    val installSource: DistributionChannel
}
