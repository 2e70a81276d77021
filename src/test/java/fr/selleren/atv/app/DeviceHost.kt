package fr.selleren.atv.app

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.startup.InitializationProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication

/**
 * The host set up as a device, for the start and every test (robolectric.properties names it):
 * before the app's own onCreate runs, the device has its ANDROID_ID, and the manifest's
 * androidx.startup provider (WorkManager, the process lifecycle), which Robolectric does not
 * install, is created as the system creates it. Activity contexts get their display from
 * -Drobolectric.createActivityContexts (pom.xml).
 */
@Implements(Application::class)
class DeviceHost : ShadowApplication() {
    @RealObject
    private lateinit var application: Application

    @Implementation
    protected fun onCreate() {
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "a1f0c3e58d2b4967")
        val component = ComponentName(application, InitializationProvider::class.java)
        InitializationProvider().attachInfo(application, application.packageManager.getProviderInfo(component, PackageManager.GET_META_DATA))
    }
}
