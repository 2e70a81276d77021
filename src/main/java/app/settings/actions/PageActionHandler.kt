/*
 * One-argument function that routes its argument to one of many unrelated jobs, chosen by
 * caseIndex: Realm writes, selection toggling, form filling, plugin installation and text
 * rendering. invoke is the entry point and runs most cases inline. Cases 5 and 6 go to write,
 * which needs a MutableRealm and so runs inside a Realm write transaction. A fixed set of cases
 * goes to handleError. The type that captured and the argument must have depends on caseIndex, and
 * a mismatched pairing throws at the cast.
 */
package app.settings.actions

import androidx.lifecycle.lifecycleScope
import app.data.LoginForm
import app.home.ui.ActionState
import app.movie.ContentType
import app.movie.ProviderAccount
import app.scene.FocusModule
import app.selection.SelectionOption
import app.selection.SelectionPage
import app.util.CommonUtils
import fr.selleren.atv.scenes.settings.MyAccountPage
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmEpgSource
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmPlayback
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import kotlinx.coroutines.launch
import java.nio.ByteBuffer
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/** One-argument function whose behaviour is chosen by [caseIndex]; [captured] is the closure's captured value. */
class PageActionHandler(
    val captured: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Cast helper for the captured value and the argument
    private inline fun <reified T> Any?.cast(): T = this as T

    /**
     * Each playback reset replaces the playback with a new RealmPlayback stamped with the current
     * time and zeros. It then copies the object back with UpdatePolicy.ALL, so the existing row is
     * overwritten.
     */
    fun write(realm: MutableRealm) {
        when (caseIndex) {

            // Resets the playback of every entry of the given content type
            5 -> {
                val contentType = captured.cast<ContentType>()
                // Content types other than Live, Movies and Series leave the realm untouched.
                when (contentType) {
                    ContentType.Live ->
                        realm.query<RealmChannelUserData>("TRUEPREDICATE")
                            .find()
                            .forEach { it.playback = RealmPlayback(System.currentTimeMillis(), 0, 0, true); realm.copyToRealm(it, UpdatePolicy.ALL) }
                    ContentType.Movies ->
                        realm.query<RealmMovieUserData>("TRUEPREDICATE")
                            .find()
                            .forEach { it.playback = RealmPlayback(System.currentTimeMillis(), 0, 0, true); realm.copyToRealm(it, UpdatePolicy.ALL) }
                    ContentType.Series ->
                        realm.query<RealmEpisodeUserData>("TRUEPREDICATE")
                            .find()
                            .forEach { it.playback = RealmPlayback(System.currentTimeMillis(), 0, 0, true); realm.copyToRealm(it, UpdatePolicy.ALL) }
                    else -> {}
                }
            }

            // Deletes the channels whose internal id starts with the account id
            6 -> {
                val account = captured.cast<ProviderAccount>()
                // The query binds account.id to $0, and BEGINSWITH is a prefix match, so every
                // channel whose internal_id starts with that text is deleted. An empty result
                // deletes nothing.
                realm.delete(realm.query<RealmChannel>("internal_id BEGINSWITH \$0", account.id))
            }

            else -> CommonUtils.requireNullObject(captured)
        }
    }

    /**
     * Only reached from invoke for the cases routed there. Case 11 and the default act only when
     * cause is non-null, case 21 forwards cause, and the other cases ignore it.
     */
    fun handleError(cause: Throwable?) {
        when (caseIndex) {
            11 -> if (cause != null) kotlin.jvm.internal.j_2.k(captured.cast<cd.c_2>().a, null)
            13 -> captured.cast<fd.c_2>().close()
            14 -> captured.cast<qi.d0_2?>()?.close()
            15 -> captured.cast<vi.n_2>().e()
            17 -> captured.cast<yh.m0_2>().e()
            18 -> captured.cast<yh.d1_2>().g(null)
            21 -> captured.cast<io.ktor.utils.io.u_2>().i(cause)
            else -> if (cause != null) {
                // Fails the waiting continuation with cause, so the code suspended on it resumes
                // by throwing.
                captured.cast<io.ktor.utils.io.jvm.javaio.c_2>().b.resumeWith(Result.failure(cause))
            }
        }
    }

    /**
     * The expected type of value changes per case. Cases that only act return Unit, while cases 7
     * to 9, 24, 25, 27, 28 and the default return a computed value.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            val enabled = value as Boolean
            val page = captured.cast<MyAccountPage>()
            // Launching on lifecycleScope ties the toggle task to the page's lifecycle, so it is
            // cancelled when the page is destroyed.
            page.lifecycleScope.launch(yh.k0_2.a, block = MyAccountToggleTask(page, enabled, null))
            Unit
        }
        1 -> {
            val state = value.cast<ActionState>()
            captured.cast<FocusModule>().viewModel.actionState.l(state)
            Unit
        }
        2 -> {
            // Selects the option, or clears the selection if that option is already selected
            val option = value.cast<SelectionOption>()
            val page = captured.cast<SelectionPage>()
            val selected = page.selectedOption
            // For example, with option A selected, passing A again clears the selection, and
            // passing B then selects B.
            if (selected.value == option) {
                selected.l(null)
            } else {
                selected.l(option)
            }
            Unit
        }
        3 -> {
            // Registers a converter for the content type on the negotiation config
            val config = value.cast<kd.c_2>()
            val contentType = rd.e_2.a
            val converter = ud.f_2(captured.cast<la.n_2>())
            val configure = gd.a_2.r
            val matcher: rd.i_2 = if (contentType == contentType) ua.k0_2.x else kd.b_2(contentType)
            // configure is applied to the converter before the converter is registered in config.b
            // with its content type and matcher.
            configure.invoke(converter)
            config.b.add(kd.a_2(converter, contentType, matcher))
            Unit
        }
        4 -> {
            val form = value.cast<od.a_2>()
            val login = captured.cast<LoginForm>()
            val username = login.fields.getString("username")
            // A missing field is sent as an empty string rather than left out, so both keys always
            // appear in the form.
            od.a_2.a(form, "username", username ?: "")
            val password = login.fields.getString("password")
            od.a_2.a(form, "password", password ?: "")
            Unit
        }
        5 -> {
            // Cases 5 and 6 share write, which checks caseIndex again to choose between the
            // playback reset and the channel deletion.
            write(value.cast())
            Unit
        }
        6 -> {
            write(value.cast())
            Unit
        }
        // Cases 7 to 9 insert or update the captured Realm object in the open transaction and
        // return the managed copy.
        7 -> value.cast<MutableRealm>().copyToRealm(
            captured.cast<RealmEpgSource>(), UpdatePolicy.ALL
        )
        8 -> value.cast<MutableRealm>().copyToRealm(
            captured.cast<RealmMovieDetails>(), UpdatePolicy.ALL
        )
        9 -> value.cast<MutableRealm>().copyToRealm(
            captured.cast<RealmPlaylist>(), UpdatePolicy.ALL
        )
        10 -> {
            kotlin.jvm.internal.j_2.h0(captured.cast<ai.u_2>(), value.cast<List<*>>())
            Unit
        }
        // These cases pass value to handleError as a Throwable?. Case 22 has no branch there and
        // lands in its default.
        11, 13, 14, 15, 17, 18, 21, 22 -> {
            handleError(value.cast())
            Unit
        }
        12 -> {
            // Prepares and installs the plugin, then records it in the client's attributes
            val scope = value.cast<cd.c_2>()
            val attributes = scope.y.e(id.u_2.a, v2.g_2.P) as vd.b_2
            val plugin = captured.cast<id.t_2>()
            // The non-null assertion makes installation throw if no configuration was registered
            // under plugin.key.
            val pluginConfig = scope.G.b[plugin.key]!!
            val pluginData = plugin.a(pluginConfig as Function1<*, *>)
            plugin.b(pluginData, scope)
            attributes.d(plugin.key, pluginData)
            Unit
        }
        16 -> {
            val validator = value.cast<id.n_2>()
            validator.c = captured.cast<cd.e_2>().g
            validator.a.add(id.e_2(null))
            Unit
        }
        19 -> {
            value.cast<ByteBuffer>()
            Unit
        }
        20 -> {
            val byteValue = (value as Number).toByte()
            // value is narrowed with toByte before conversion, so 300 becomes 44 and -1 stays -1.
            captured.cast<StringBuilder>().append(rd.c_2.a(byteValue))
            Unit
        }
        24 -> {
            val index = (value as Number).toInt()
            // Reads the captured array at value and truncates the Long to Int, so 4294967297
            // becomes 1. An index outside the array throws.
            captured.cast<LongArray>()[index].toInt()
        }
        // An element that is the captured object itself is shown as "(this Collection)" instead of
        // calling its toString.
        25 -> if (value === captured.cast<ze.a_2>()) "(this Collection)" else value.toString()
        26 -> {
            val text = value.cast<String>()
            captured.cast<ArrayList<String>>().add(text)
            Unit
        }
        27 -> {
            // Renders a type projection as "*", "in T", "out T" or "T"
            val projection = value.cast<KTypeProjection>()
            val variance = projection.variance
            // A null variance marks the star projection.
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                // Types of class d0_2 are rendered through l(true). Any other type, including a
                // null type, falls back to toString.
                val text = (type as? kotlin.jvm.internal.d0_2)?.l(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> text
                    KVariance.IN -> "in $text"
                    KVariance.OUT -> "out $text"
                }
            }
        }
        28 -> {
            val descriptor = value.cast<xf.d_2>()
            // Only declarations are looked up in wf.d_2.j, and every other kind yields false.
            if (descriptor.e() == xf.c_2.DECLARATION) {
                val classDescriptor = descriptor.l_3() as xf.g_2
                wf.d_2.j.containsKey(yg.d_2.g(classDescriptor))
            } else {
                false
            }
        }
        else -> {
            val module = value.cast<xf.c0_2>()
            module.j().h(captured.cast<uf.k_2>().v(), mh.s1_2.INVARIANT)
        }
    }

}
