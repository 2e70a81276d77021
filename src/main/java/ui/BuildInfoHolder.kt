package ui

import app.data.AppInfo
import app.data.QualityProfile
import app.tv.toast.AppLogging
import app.tv.toast.BuildConfigInfo
import modules.ModuleHolder
import org.kodein.di.bind
import org.kodein.di.instance

/**
 * The build description of this app (app.tv.toast.BuildConfigInfo, kept in AppLogging: a release
 * build from outside the Play store, the version code the update check and the backend headers
 * use) and the module that hands it out as QualityProfile and AppInfo.
 */
object BuildInfoHolder {
    val buildInfo: BuildConfigInfo get() = AppLogging.buildInfo

    val module: ModuleHolder = ModuleHolder.of("buildInfo") {
        bind<QualityProfile>() with instance(AppLogging.buildInfo)
        bind<AppInfo>() with instance(AppLogging.buildInfo)
    }
}
