package ui

import app.data.AppInfo
import app.data.BuildType
import app.data.DistributionChannel
import modules.ModuleHolder
import org.kodein.di.bind
import org.kodein.di.instance

/** What the running build is: its type, where it was installed from and its version code. */
class BuildInfo(
    val buildType: BuildType,
    override val installSource: DistributionChannel,
    val versionCode: Long,
) : AppInfo

/**
 * The build description of this app (a release build from outside the Play store, the version
 * code the update check and the backend headers use) and the module that hands it out as AppInfo.
 */
object BuildInfoHolder {
    val buildInfo: BuildInfo = BuildInfo(BuildType.Release, DistributionChannel.Other, 40030017L)

    val module: ModuleHolder = ModuleHolder.of("buildInfo") {
        bind<AppInfo>() with instance(buildInfo)
    }
}
