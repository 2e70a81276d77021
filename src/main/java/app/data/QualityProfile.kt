package app.data

/**
 * The build description that the DI hands out (app.tv.toast.BuildConfigInfo, kept in
 * app.tv.toast.AppLogging.buildInfo). BuildConfigInfo is Java and keeps its install source in a
 * field, which this getter reads.
 */
interface QualityProfile : AppInfo {
    override val installSource: DistributionChannel
        get() = (this as app.tv.toast.BuildConfigInfo).installSource
}
