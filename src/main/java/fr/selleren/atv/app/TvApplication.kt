/*
 * Sets up process-wide services when the application starts. If ProfileStorage.initialize returns
 * true, the rest is skipped. Otherwise it sets crash reporting by build type, reseeds a bundled
 * file in Benchmark builds and installs a global Coil image loader. It then builds a lazy Kodein
 * container from module holders plus the Android core and AndroidX modules, and stores it in
 * InjectionHolder. After that, the work scheduler is resolved and a background job configures
 * purchases from the auth store.
 */
package fr.selleren.atv.app

import android.app.Application
import cloud.CloudModule
import coil.Coil
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import com.zalsavia.ipflix.mobile.ProfileStorage
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.config.AppConfig
import app.data.BuildType
import fr.selleren.work.WorkerModules
import app.di.InjectionHolder
import lambdas.ModuleSet
import lambdas.ViewStyler
import modules.ModuleHolder
import movie.MovieModule
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import app.logging.Logger
import app.work.WorkScheduler
import app.access.AuthStore
import app.access.PurchasesConfigurator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.android.androidCoreModule
import org.kodein.di.android.x.androidXModule
import pairs.PairHolder
import protect.strings.runtime.codec.lookup.support.StringDecoder
import app.sync.ModuleLambda
import app.tmdb.TmdbImages
import ui.BuildInfoHolder
import java.io.ByteArrayOutputStream
import java.io.File

class TvApplication: Application() {
    override fun onCreate() {
        super.onCreate()

        // A true result ends onCreate here, so crash reporting, image loading and the DI container
        // are not set up in that case.
        if (ProfileStorage.initialize(this)) {
            return
        }

        val crashlytics = Firebase.crashlytics
        val buildInfo = BuildInfoHolder.buildInfo
        // Crash collection is on only for Release; every other build type turns it off.
        crashlytics.setCrashlyticsCollectionEnabled(buildInfo.buildType == BuildType.Release)

        // Benchmark builds empty the file, then fill it from the bundled asset of the same name
        if (buildInfo.buildType == BuildType.Benchmark) {
            // The string at index 0 serves both as the file name under filesDir and as the asset
            // name.
            val dbFile = File(filesDir, decodedStrings[0].toString())
            if (dbFile.exists()) {
                dbFile.writeBytes(byteArrayOf())
            }
            assets.open(decodedStrings[0].toString()).use { input ->
                val intermediate = 8192.coerceAtLeast(input.available())
                val buffer = ByteArrayOutputStream(intermediate)
                val chunk = ByteArray(8192)
                var bytesRead = input.read(chunk)
                // read returns -1 at end of stream, which ends the copy. Each pass copies at most
                // 8192 bytes.
                while (bytesRead >= 0) {
                    buffer.write(chunk, 0, bytesRead)
                    bytesRead = input.read(chunk)
                }
                // The whole asset is held in memory, then written in one call that replaces the
                // file content.
                dbFile.writeBytes(buffer.toByteArray())
            }
        }

        // Sets the loader Coil uses process-wide. VideoFrameDecoder lets it decode frames from
        // video files, and ViewStyler supplies the memory cache.
        Coil.setImageLoader(
            ImageLoader.Builder(this)
                .components {
                    add(VideoFrameDecoder.Factory())
                }
                .memoryCache(ViewStyler(this))
                .build()
        )

        val list = mutableListOf<ModuleHolder>()
        list.add(BuildInfoHolder.module)
        val uiModule = ModuleHolder()
        // This holder starts empty and is filled by ModuleLambda before it joins the list.
        ModuleLambda.invoke(uiModule)
        list.add(uiModule)
        list.add(MovieModule.module)
        list.add(WorkerModules.module)
        list.add(AppConfig.module)
        list.add(TmdbImages.module)
        list.add(CloudModule.module)

        val list1 = listOf(
            androidCoreModule(this),
            androidXModule(this))
        // Every key/value entry of every module's definitions becomes one PairHolder, in list
        // order. A key defined in two modules yields two pairs.
        val pairs = list.map { it.definitions }.flatMap { it.entries }.map { PairHolder(it.key, it.value) }
        val diInit = ModuleSet(list, pairs, list1)
        // DI.lazy defers building the container until first use. false is its allowSilentOverride
        // flag.
        InjectionHolder.kodein = DI.lazy(false, diInit)

        // The refresh scheduler turns the refresh commands of the TaskManager into periodic work
        // from the start, whichever screen asks for a refresh.
        runCatching { InjectionHolder.injection.direct.instance<WorkScheduler>() }
            .onFailure { Logger.error("WORK", "The refresh scheduler could not start", it) }

        // The store (RevenueCat) is set up for the signed-in user, then a cloud sync runs.
        GlobalScope.launch(Dispatchers.Default) {
            // GlobalScope keeps this job independent of any activity. configure receives the
            // coroutine's own scope.
            PurchasesConfigurator(InjectionHolder.injection.direct.instance<AuthStore>()).configure(this)
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Forwards the trim level so Glide can release memory in line with the system's request.
        Glide.get(this).onTrimMemory(level)
    }

    companion object {
        /**
         * Filled once in the companion initializer; only index 0 is read in this class.
         */
        private val decodedStrings: Array<String?>

        // Encoded strings, decoded once when the class loads
        init {
            val encoded = arrayOf(
                "HAX-bed62f38e41346a4cb8544f33b08443a7cf41b734b71cc317c3a369c286f74df",
                "HAX-d59c2667992b01abaf6072c38fedfec0",
                "HAX-86a4475208591566cb02f3d9c8ef02bea24439e1ea6106b0c7fd1b808969fd80",
                "HAX-f86b90d9d61e053817a28f0f9e28cfea7cf41b734b71cc317c3a369c286f74df",
                "HAX-eb63b53617a8cd44e2511ba7980a7e3dd5b2a65a40515eb4ab9c403335ca1b69")
            // Each encoded entry is decoded into the slot with the same index, so the order of the
            // calls does not change which string lands where.
            val decoded = arrayOfNulls<String>(5)
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[0] = StringDecoder.decode(encoded[0])
            decodedStrings = decoded
        }
    }
}
