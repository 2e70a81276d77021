/*
 * Routes many small callbacks through one function object. invoke reads caseId, casts its argument
 * and the captured first and second values to the types that case expects, and then either handles
 * the case inline or forwards it to checkSeek, writeRealm, onError, onToggle or the String
 * overload of invoke. Those helpers branch on caseId again, so each helper's final else arm serves
 * whichever ids reach it: 6 in checkSeek, 21 in writeRealm, 22 in onError, 15 in onToggle and 8 in
 * invoke(String). Every cast depends on caseId being paired with matching captures, and a mismatch
 * makes the cast throw. The object holds no mutable state of its own; only case 20 changes
 * something, a counter inside second.
 */
package app.lambdas

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.live.epg.ChannelGroupSyncCoroutine
import channels.ChannelListFragment
import app.flow.GroupIconLoaderWithName
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.material.card.MaterialCardView
import config.ClientSetupLambdas
import customize.CustomizeSaveCoroutine
import databinding.CardItemBinding
import databinding.ChannelRowBinding
import databinding.DialogBinding
import databinding.SceneLiveTvBinding
import dialogs.InputDialog
import fr.selleren.atv.scenes.customization.CustomizeViewModel
import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import fr.selleren.atv.scenes.settings.FilterChannelPage
import fr.selleren.atv.scenes.vod.VodViewModel
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import fr.selleren.atv.ui.views.LiveTvSlider
import fr.selleren.atv.ui.views.VerticalGrid
import fr.selleren.realmdb.migration.RealmGroupOrderingData
import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmGroup
import fr.selleren.realmdb.tables.RealmSeriesDetails
import app.rows.BoundViewHolder
import ie.c3_2
import ie.x2_2
import app.livetv3.LiveTvSceneFragment
import livetv.LiveTvSceneLambda
import mh.e1_2
import mh.z0_2
import app.movie.Channel
import app.movie.Group
import app.movie.Movie
import app.movie.UserGroup
import app.movie.Visibility
import model.VodSource
import model.dp
import network.EngineSetupLambda
import network.TimeoutSetupLambda
import settings.FilterChannelPageAction
import app.settings.actions.PickerItem
import settings.SettingsLambda
import app.ui.Direction
import app.vod.details.FocusRequest
import app.vod.details.VisibleFocus
import voddetails.VodDetailsFragmentCoroutine
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * One function object shared by several lambdas; [caseId] selects the body that runs,
 * [first] and [second] hold what that body captured.
 */
class MultiLambda(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Case 5 compares the selected index from the scene view model with the current index of the
     * LiveTvViewModel held in the lazy value. When the two differ it moves the slider to position
     * within its media duration, and in both branches the result is false. Any other id, which
     * from invoke is 6, forwards position to seekBy with a LiveTvSceneLambda built over the
     * fragment in second, and also reports false.
     */
    fun checkSeek(position: Float): Boolean {
        when (caseId) {
            5 -> {
                val viewModelLazy = second as ye.f_2
                val seekResult: Boolean
                if (LiveTvSceneFragment.requireSceneViewModelOf(viewModelLazy).positions.selectedIndex.value
                    != (viewModelLazy.value as LiveTvViewModel).positions.currentIndex.value
                ) {
                    val slider: LiveTvSlider = (first as SceneLiveTvBinding).slider
                    slider.updatePosition(slider.mediaDuration, position)
                    seekResult = false
                } else {
                    seekResult = false
                }
                return seekResult
            }

            else -> {
                LiveTvSceneFragment.requireSceneViewModelOf(first as ye.f_2)
                    .seekBy(position, LiveTvSceneLambda(second as LiveTvSceneFragment, 0))
                return false
            }
        }
    }

    /**
     * Takes the realm handle that invoke passes for cases 18 to 21. Cases 18 and 19 update one
     * existing row and skip quietly when the filter finds none. Case 20 writes each EPG entry, and
     * the remaining case writes a series together with its episodes.
     */
    fun writeRealm(realm: ie.e0_2) {
        when (caseId) {
            18 -> {
                // The group is matched on id through the $0 placeholder, so groupId goes in as an
                // argument and is not spliced into the filter text.
                val group = (realm as x2_2).q(
                    RealmGroup::class,
                    "id == \$0",
                    *arrayOf<Any?>((first as RealmGroupOrderingData).groupId)
                ).c().a() as RealmGroup?
                if (group != null) {
                    // The new ordering is built from the map in second; when no group matches, the
                    // map goes unused.
                    group.ordering = c3_2(second as Map<*, *>)
                }
            }

            19 -> {
                // Same pattern as case 18, but the row is a RealmCategoryUserData matched on
                // internal_category_id against the String captured in first.
                val data = (realm as x2_2).q(
                    RealmCategoryUserData::class,
                    "internal_category_id == \$0",
                    *arrayOf<Any?>(first as String)
                ).c().a() as RealmCategoryUserData?
                if (data != null) {
                    data.ordering = c3_2(second as Map<*, *>)
                }
            }

            20 -> {
                // Each entry is written with ge.e_2.ALL, and the counter field a in second rises
                // by one per entry. A list of 4 entries adds 4; an empty list leaves it unchanged.
                for (epg in first as List<RealmEpg>) {
                    (realm as x2_2).n(epg, ge.e_2.ALL)
                    (second as kotlin.jvm.internal.w_2).a += 1L
                }
            }

            else -> {
                // Reached by case 21. The series details are written first, then every episode in
                // list order, each with the same ge.e_2.ALL argument.
                val writer = realm as x2_2
                writer.n(first as RealmSeriesDetails, ge.e_2.ALL)
                val iterator = (second as List<*>).iterator()
                while (iterator.hasNext()) {
                    writer.n(iterator.next() as RealmEpisode, ge.e_2.ALL)
                }
            }
        }
    }

    /**
     * Case 16 ignores cause and always removes the pending Runnable from the view, so it acts on a
     * null cause as well as on a failure. The other path, used by case 22, acts only on a non-null
     * cause by passing ua.n_2.k to F.l on the captured cd.c_2.
     */
    fun onError(cause: Throwable?) {
        when (caseId) {
            16 -> {
                (first as View).removeCallbacks(second as Runnable)
            }

            else -> {
                if (cause != null) {
                    (first as cd.c_2).F.l(ua.n_2.k)
                }
            }
        }
    }

    /**
     * Cases 4 and 10 turn the checked flag into a Visibility that also carries the hi.d_2 value,
     * then hand it on. Case 4 sends it for a movie through CustomizeSaveCoroutine, and case 10
     * sends it for a channel identifier through FilterChannelPageAction. The last branch, reached
     * by case 15, sets card elevation.
     */
    fun onToggle(checked: Boolean) {
        when (caseId) {
            4 -> {
                val viewModel = first as CustomizeViewModel
                val movie = second as Movie
                // Movie.withVisibility receives the original movie and the new Visibility; the
                // coroutine gets the returned updated value, not movie.
                val updated = Movie.withVisibility(
                    movie,
                    Visibility(checked, hi.d_2(r1.x_2.k("systemUTC().instant()")))
                )
                kotlin.jvm.internal.j_2.O(
                    yh.c0_2.G(viewModel),
                    yh.k0_2.a,
                    null,
                    CustomizeSaveCoroutine(viewModel, updated, null),
                    2
                )
            }

            10 -> {
                val page = first as FilterChannelPage
                val identifier = (second as Channel).identifier
                val visibility = Visibility(checked, hi.d_2(r1.x_2.k("systemUTC().instant()")))
                // launchAction receives an action built from the page itself, the channel
                // identifier and the visibility, so the page appears both as the receiver and
                // inside the action.
                page.launchAction(FilterChannelPageAction(page, identifier, visibility, null))
            }

            else -> {
                // When checked, the card gets 16 dp and the overlay 20 dp of elevation, both
                // converted with the view holder's dimens. When unchecked, both are set to 0, so
                // while selected the overlay sits 4 dp above the card.
                val binding = first as CardItemBinding
                val card: MaterialCardView = binding.card
                var overlayElevation = 0.0f
                val cardElevation: Float
                if (checked) {
                    cardElevation = (second as BoundViewHolder).dimens.toPx(dp(16))
                } else {
                    cardElevation = 0.0f
                }
                card.cardElevation = cardElevation
                if (checked) {
                    overlayElevation = (second as BoundViewHolder).dimens.toPx(dp(20))
                }
                // overlayElevation starts at 0 and changes only on the checked path, so unchecking
                // resets both elevations together.
                binding.overlay.elevation = overlayElevation
            }
        }
    }

    /**
     * Dispatches on caseId. Cases that use a helper cast param to that helper's type and return
     * Unit, except 5 and 6, which return the Boolean from checkSeek. Cases 24 to 28 and the final
     * else return lookup values that may be null. Ids not listed here, namely 1, 2, 3 and anything
     * above 28, all end in the final else arm.
     */
    override fun invoke(param: Any?): Any? {
        // result stays null unless a lookup case assigns it, so a lookup that finds nothing
        // returns null rather than Unit.
        var result: Any? = null
        when (caseId) {
            // Fills the builder. v0.a_2.F is always applied; the start id and pop-up flags are set
            // only when the pop-up condition below holds.
            0 -> {
                val builder = param as l1.l0_2
                builder.a(v0.a_2.F)
                val destination = first as l1.b0_2
                var shouldPopUp = false
                // Destinations that are not l1.e0_2 never reach the pop-up part.
                if (destination is l1.e0_2) {
                    // Pop up only when the current destination's parent is not in this graph's hierarchy
                    val hierarchy = uh.n_2.t1(destination, v0.a_2.H)
                    val controller = second as l1.u_2
                    // noneMatches stays true only if no hierarchy entry equals the b of
                    // controller.g(). A null from g() compares unequal to every entry, so in that
                    // case the pop-up happens.
                    var noneMatches = true
                    val iterator = hierarchy.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as l1.b0_2
                        val current = controller.g()
                        if (entry == current?.b) {
                            noneMatches = false
                            break
                        }
                    }
                    shouldPopUp = noneMatches
                }
                if (shouldPopUp) {
                    // A controller without a graph makes this throw IllegalStateException instead
                    // of finishing the builder.
                    val graph = (second as l1.u_2).c
                        ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                    val startId =
                        (uh.m_2.I1(uh.n_2.t1(graph.t(graph.H, true), v0.a_2.I)) as l1.b0_2).x
                    val popUpToConfig = v0.a_2.G
                    builder.d = startId
                    // f is cleared first and then overwritten with popUpToBuilder.a once
                    // popUpToConfig has run, so its final value comes from that configuration and
                    // not from false.
                    builder.f = false
                    val popUpToBuilder = l1.x0_2()
                    popUpToConfig.invoke(popUpToBuilder)
                    builder.f = popUpToBuilder.a
                    builder.g = popUpToBuilder.b
                }
                return Unit
            }

            4 -> {
                onToggle(param as Boolean)
                return Unit
            }

            5 -> {
                // Cases 5 and 6 share checkSeek. param may be any Number and is narrowed to Float,
                // so a Double of 1.5 becomes 1.5f.
                return checkSeek((param as Number).toFloat())
            }

            6 -> {
                return checkSeek((param as Number).toFloat())
            }

            7 -> {
                // Cases 7 and 8 forward to the String overload; a non-String param makes the cast
                // throw.
                invoke(param as String)
                return Unit
            }

            8 -> {
                invoke(param as String)
                return Unit
            }

            9 -> {
                // Only Left and Right move focus: Left goes to the channel row list and Right goes
                // through the fragment's nextFocus. Every other direction returns Unit without any
                // effect.
                val direction = param as Direction
                when (direction) {
                    Direction.Left -> {
                        (first as ChannelRowBinding).list.requestFocus()
                    }

                    Direction.Right -> {
                        (second as ChannelListFragment).nextFocus.request()
                    }

                    else -> {}
                }
                return Unit
            }

            10 -> {
                onToggle(param as Boolean)
                return Unit
            }

            11 -> {
                // The D(...).o().U() chain on the dialog container runs first. Only after it is
                // the picked value passed unchanged to the item's onSelected callback.
                androidx.fragment.app.t0_2.D(((first as BoundViewHolder).binding as DialogBinding).container)
                    .o().U()
                (second as PickerItem).onSelected.invoke(param)
                return Unit
            }

            12 -> {
                val grid = param as VerticalGrid
                // A null position leaves both the saved state and the grid untouched. Otherwise
                // the "selected_grid_pos" key is removed before the grid moves, so a later read of
                // that key finds nothing.
                val position = first as Int?
                if (position != null) {
                    (second as VodViewModel).savedStateHandle.remove<Any>("selected_grid_pos")
                    grid.setSelectedPosition(position)
                }
                return Unit
            }

            13 -> {
                // The VodSource from second, the fragment and the view model all go into a new
                // VodDetailsFragmentCoroutine. That coroutine is handed to j_2.O together with
                // yh.c0_2.G(viewModel) and di.p_2.a.
                val fragment = param as androidx.fragment.app.z_2
                val viewModel = first as VodDetailsViewModel
                kotlin.jvm.internal.j_2.O(
                    yh.c0_2.G(viewModel),
                    di.p_2.a,
                    null,
                    VodDetailsFragmentCoroutine(second as VodSource, fragment, viewModel, null),
                    2
                )
                return Unit
            }

            14 -> {
                val subtitleView = param as SubtitleView
                val animator: ViewPropertyAnimator = subtitleView.animate()
                val translation: Float
                // When the focus request is a VisibleFocus, the subtitles animate up by 120 dp,
                // converted with the player fragment's dimens. Any other request animates them
                // back to 0, and each animation starts from the view's current translation.
                if ((first as FocusRequest) is VisibleFocus) {
                    translation = -(second as VodPlayerFragment).dimens.toPx(dp(120))
                } else {
                    translation = 0.0f
                }
                animator.translationY(translation).start()
                return Unit
            }

            15 -> {
                onToggle(param as Boolean)
                return Unit
            }

            16 -> {
                onError(param as Throwable?)
                return Unit
            }

            17 -> {
                // Clears g and h and sets e. Then a new d is built from the previous d and an
                // EngineSetupLambda over the qi.w_2 in first, which is why previous must be read
                // before d is replaced.
                val config = param as cd.e_2
                config.g = false
                config.e = true
                config.h = false
                val engineSetup = EngineSetupLambda(first as qi.w_2, 0)
                val previous = config.d
                config.d = cd.d_2(0, previous, engineSetup)
                // Four entries are added in this order: the plugin setup, the encoding setup, the
                // shared TimeoutSetupLambda instance, and a SettingsLambda over the la.n_2 in
                // second with 3 as its second argument.
                config.a(id.m0_2.d, ClientSetupLambdas.pluginSetup)
                config.a(jd.c_2.d, ClientSetupLambdas.encodingSetup)
                config.a(id.r0_2.b, TimeoutSetupLambda.instance)
                config.a(kd.f_2.c, SettingsLambda(second as la.n_2, 3))
                return Unit
            }

            18 -> {
                // Cases 18 to 21 all pass the same realm handle to writeRealm, which picks the
                // work by caseId.
                writeRealm(param as ie.e0_2)
                return Unit
            }

            19 -> {
                writeRealm(param as ie.e0_2)
                return Unit
            }

            20 -> {
                writeRealm(param as ie.e0_2)
                return Unit
            }

            21 -> {
                writeRealm(param as ie.e0_2)
                return Unit
            }

            22 -> {
                // Cases 16 and 22 both pass a possibly null Throwable to onError; only 22 reaches
                // the branch that checks it.
                onError(param as Throwable?)
                return Unit
            }

            23 -> {
                // f is called twice in a fixed order: first with the captured rd.p_2, then with
                // what c() returns from the sd.g_2 in second.
                val headers = param as rd.q_2
                headers.f(first as rd.p_2)
                headers.f((second as sd.g_2).c())
                return Unit
            }

            24 -> {
                // When the requested name equals the property's own name, the answer is q2.h_2.G0
                // applied to that property alone. Any other name combines the scope's w and v
                // results for that name through ze.r_2.n2.
                val accessorName = param as vg.g_2
                val property: ag.p_2 = first as ag.s0_2
                val accessors: List<*>
                if (property.name == accessorName) {
                    accessors = q2.h_2.G0(property)
                } else {
                    val scope = second as jg.o_2
                    val visibleAccessors = jg.o_2.v(scope, accessorName)
                    accessors = ze.r_2.n2(jg.o_2.w(scope, accessorName), visibleAccessors)
                }
                return accessors
            }

            25 -> {
                // The name is tried against three sources in turn: the scope's r set, then its s_2
                // set, then its t map. The first source that holds the name decides the path, and
                // each path can still return null.
                val name = param as vg.g_2
                val scope = first as jg.o_2
                val contains = (scope.r.invoke() as Set<*>).contains(name)
                val owner = scope.n
                if (contains) {
                    val context = second as o1.q_2
                    val finder = (context.a as ig.a_2).b
                    val ownerId = ch.c_2.f(owner)!!
                    val nestedId = ownerId.d(name)
                    val outerClass = scope.o
                    // The nested id is built from the owner's id with d(name) and passed to the
                    // finder together with the outer class; a null answer leaves result null.
                    val javaClass = finder.a(fg.r_2(nestedId, outerClass, 2))
                    if (javaClass != null) {
                        result = jg.i_2(context, owner, javaClass, null)
                    }
                } else if ((scope.s_2.invoke() as Set<*>).contains(name)) {
                    val context = second as o1.q_2
                    val generated = af.b_2()
                    ((context.a as ig.a_2).x as dh.a_2).c(context, owner, name, generated)
                    q2.h_2.g(generated)
                    // Zero generated classes leave result null, exactly one becomes the result,
                    // and two or more throw IllegalStateException listing them.
                    val size = generated.E()
                    if (size != 0) {
                        if (size != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = ze.r_2.r2(generated) as xf.g_2
                    }
                } else {
                    // A name that is also missing from this map returns null.
                    val javaClass = (scope.t.invoke() as Map<*, *>)[name] as dg.w_2?
                    if (javaClass != null) {
                        val context = second as o1.q_2
                        val storage = context.b()
                        val supertypes = jg.n_2(scope, 2)
                        // lazyValue is built from the storage and a jg.n_2 over the scope, then
                        // passed to ag.u_2.y0 along with the owner, the name and two values
                        // derived from javaClass.
                        val lazyValue = lh.k_2(storage as lh.p_2, supertypes)
                        result = ag.u_2.y0(
                            context.b(),
                            scope.n,
                            name,
                            lazyValue,
                            q2.h_2.i1(context, javaClass),
                            ((context.a as ig.a_2).j as v2.a_2).v(javaClass)
                        )
                    }
                }
                return result
            }

            26 -> {
                // Builds classId from the scope's package name and the requested relative name.
                // kotlinClass is then looked up by the request's javaClass when there is one, and
                // by classId otherwise, with the same jg.w_2.v version in both cases.
                val request = param as jg.s
                val scope = first as jg.w_2
                val packageName = scope.o.e
                val relativeName = request.a
                val classId = vg.b_2(packageName, relativeName)
                var javaClass: mg.g_2? = request.b
                val kotlinClass: og.y_2?
                if (javaClass != null) {
                    val finder = ((second as o1.q_2).a as ig.a_2).c
                    val version = jg.w_2.v(scope)
                    kotlinClass = (finder as cg.d_2).a(javaClass, version)
                } else {
                    val finder = ((second as o1.q_2).a as ig.a_2).c
                    val version = jg.w_2.v(scope)
                    kotlinClass = (finder as cg.d_2).b(classId, version)
                }
                val binaryClass: og.d0_2?
                if (kotlinClass != null) {
                    binaryClass = kotlinClass.d
                } else {
                    binaryClass = null
                }
                val binaryClassId: vg.b_2?
                if (binaryClass != null) {
                    binaryClassId = (binaryClass as cg.c_2).a()
                } else {
                    binaryClassId = null
                }
                // The lookup below runs only when no binary class id was found, or when the id
                // found has both k() and c false. In every other case result stays null.
                if (binaryClassId == null || !binaryClassId.k() && !binaryClassId.c) {
                    // lookup starts as jg.u_2.c. A binary class of kind CLASS changes it to jg.t_2
                    // only when the deserializer yields both class data and a descriptor, and any
                    // other kind sets it to jg.v_2.c.
                    var lookup: yh.c0_2 = jg.u_2.c
                    if (binaryClass != null) {
                        val binary = binaryClass as cg.c_2
                        if ((binary.b.b as pg.b_2) == pg.b_2.CLASS) {
                            val deserializer = (scope.b.a as ig.a_2).d
                            val classData = deserializer.g(binaryClass)
                            val descriptor: xf.g_2?
                            if (classData == null) {
                                descriptor = null
                            } else {
                                val components = deserializer.c()
                                val id = binary.a()
                                descriptor = components.t.a(id, classData)
                            }
                            if (descriptor != null) {
                                lookup = jg.t_2(descriptor)
                            }
                        } else {
                            lookup = jg.v_2.c
                        }
                    }
                    // jg.t_2 returns its descriptor, jg.v_2 returns null, jg.u_2 falls through to
                    // resolve a Java class, and any other lookup type throws.
                    if (lookup is jg.t_2) {
                        result = lookup.c
                    } else if (lookup !is jg.v_2) {
                        if (lookup !is jg.u_2) {
                            throw androidx.fragment.app.x_2(null as Any?)
                        }
                        // When the request carried no Java class, one is requested by classId with
                        // a null outer class.
                        if (javaClass == null) {
                            javaClass = ((second as o1.q_2).a as ig.a_2).b.a(fg.r_2(classId, null, 4))
                        }
                        if (mg.r_2.BINARY == null) {
                            val context = second as o1.q_2
                            val finder = (context.a as ig.a_2).c
                            val version = jg.w_2.v(scope)
                            val found = (finder as cg.d_2).a(javaClass, version)
                            throw IllegalStateException(
                                "Couldn't find kotlin binary class for light class created by kotlin binary file\n" +
                                    "JavaClass: $javaClass\n" +
                                    "ClassId: $classId\n" +
                                    "findKotlinClass(JavaClass) = ${found?.d}\n" +
                                    "findKotlinClass(ClassId) = ${
                                        com.bumptech.glide.g_2.K((context.a as ig.a_2).c, classId, jg.w_2.v(scope))
                                    }\n"
                            )
                        }
                        val fqName: vg.c_2?
                        if (javaClass != null) {
                            fqName = (javaClass as dg.q_2).b()
                        } else {
                            fqName = null
                        }
                        // A Java class is wrapped as jg.i_2 only when its fq name exists, d() is
                        // false, and the parent from e() equals the package fragment's e. A
                        // missing class or any mismatch returns null.
                        if (fqName != null && !fqName.d()) {
                            val parentName = fqName.e()
                            val packageFragment = scope.o
                            if (parentName == packageFragment.e) {
                                val context = second as o1.q_2
                                result = jg.i_2(context, packageFragment, javaClass, null)
                            }
                        }
                    }
                }
                return result
            }

            27 -> {
                // An entry for this index in the explicit qualifiers map takes precedence.
                // Otherwise the defaults array is used within its bounds, and ng.c_2.e covers
                // every other index. With 3 defaults and no map entry, index 2 returns
                // defaults[2], while 3 or -1 return ng.c_2.e.
                val index = (param as Number).toInt()
                val qualifiers = first as ng.r_2?
                if (qualifiers != null) {
                    val map: Map<*, *>? = qualifiers.a
                    if (map != null) {
                        val found = map[index] as ng.c_2?
                        if (found != null) {
                            return found
                        }
                    }
                }
                val defaults = second as Array<ng.c_2>
                if (index >= 0) {
                    if (index <= defaults.size - 1) {
                        return defaults[index]
                    }
                }
                return ng.c_2.e
            }

            28 -> {
                // Returns true at the first rule that holds: a jg.f_2 annotation whose g is set; a
                // jg.f_2 annotation while enhancement.d is TYPE_PARAMETER_BOUNDS; or, when type
                // annotations exist and uf.k_2.G accepts them, an annotation whose resolved
                // targets include the TYPE name. Otherwise it returns false.
                val enhancement = first as ng.p_2
                val typeAnnotations = (second as ng.a_2).a
                val annotation = param as yf.c_2
                // The return value of c() on an hg.i_2 annotation is not used.
                if (annotation is hg.i_2) {
                    annotation.c()
                }
                val isJavaAnnotation = annotation is jg.f_2
                val context = enhancement.c
                if (isJavaAnnotation) {
                    if ((annotation as jg.f_2).g) {
                        return true
                    }
                    if (enhancement.d == fg.c_2.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (typeAnnotations != null && uf.k_2.G(typeAnnotations as mh.a0_2)) {
                    val qualifierResolver = (context.a as ig.a_2).q
                    // A missing target argument or an empty target list leaves appliesToType
                    // false.
                    val targetArgument = qualifierResolver.d(annotation, uf.p_2.t)
                    var appliesToType = false
                    if (targetArgument != null) {
                        val targets = qualifierResolver.a(targetArgument, false)
                        if (!targets.isEmpty()) {
                            val iterator = targets.iterator()
                            while (iterator.hasNext()) {
                                if ((iterator.next() as String) == yf.o_2.TYPE.name) {
                                    appliesToType = true
                                    break
                                }
                            }
                        }
                    }
                    if (appliesToType) {
                        return true
                    }
                }
                return false
            }

            else -> {
                // Reached by ids 1, 2, 3 and above 28. When enhancement.e is set and typeSystem.w
                // of n0(type) is non-null, it returns null at once. Otherwise the type's
                // parameters and arguments are paired into ng.a_2 items.
                val typeAndQualifiers = param as ng.a_2
                val enhancement = first as ng.p_2
                val type = typeAndQualifiers.a
                if (enhancement.e) {
                    val flexibleType: mh.e0_2?
                    if (type != null) {
                        val typeSystem = second as ph.k_2
                        val upperType: mh.u_2? = typeSystem.n0(type)
                        if (upperType != null) {
                            flexibleType = typeSystem.w(upperType)
                        } else {
                            flexibleType = null
                        }
                    } else {
                        flexibleType = null
                    }
                    if (flexibleType != null) {
                        return result
                    }
                }
                // A null type, constructor or parameter list returns null rather than a list.
                if (type != null) {
                    val typeSystem = second as ph.k_2
                    val constructor: z0_2? = typeSystem.e0(type)
                    if (constructor != null) {
                        val parameters: Iterable<*>? = typeSystem.c(constructor)
                        if (parameters != null) {
                            val arguments: Iterable<*> = typeSystem.L(type)
                            val parameterIterator = parameters.iterator()
                            val argumentIterator = arguments.iterator()
                            // Pairing stops at the shorter sequence, so 3 parameters against 2
                            // arguments produce 2 items. The capacity is the smaller of the two
                            // ze.o_2.F1 results.
                            val capacity = Math.min(ze.o_2.F1(parameters, 10), ze.o_2.F1(arguments, 10))
                            val list = ArrayList<Any?>(capacity)
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                val next = parameterIterator.next()
                                val argument = argumentIterator.next() as e1_2
                                val parameter = next as ph.j_2
                                val isStar = typeSystem.K(argument)
                                val defaultQualifiers = typeAndQualifiers.b
                                val item: ng.a_2
                                // An argument for which K is true gets no type and only the outer
                                // default qualifiers. Any other argument keeps its own type, with
                                // qualifiers merged from the defaults and that type's annotations.
                                if (isStar) {
                                    item = ng.a_2(null, defaultQualifiers, parameter)
                                } else {
                                    val argumentType: mh.a0_2 = typeSystem.U(argument)
                                    val qualifierResolver = (enhancement.c.a as ig.a_2).q
                                    val qualifiers = qualifierResolver.b(defaultQualifiers, argumentType.annotations)
                                    item = ng.a_2(argumentType, qualifiers, parameter)
                                }
                                list.add(item)
                            }
                            result = list
                        }
                    }
                }
                return result
            }
        }
    }

    /**
     * Case 7 closes the input dialog and creates a UserGroup with text as its second argument.
     * Case 8 and any other id give text and the captured group to GroupIconLoaderWithName.
     */
    fun invoke(text: String) {
        when (caseId) {
            7 -> {
                (first as InputDialog).dismiss()
                val dialog = second as ChannelDetailsDialog
                // The group id comes from a fresh random UUID split on "-" and passed through
                // ze.r_2.X1, so it does not depend on text.
                val uuid = UUID.randomUUID().toString()
                val groupId = ze.r_2.X1(vh.o_2.C1(uuid, arrayOf("-"))) as String
                val userGroup = UserGroup(groupId, text, hi.d_2(r1.x_2.k("systemUTC().instant()")))
                // The dialog is dismissed before the group is built. The ChannelGroupSyncCoroutine
                // then goes to j_2.O with j_2.F of the dialog and yh.k0_2.a.
                kotlin.jvm.internal.j_2.O(
                    kotlin.jvm.internal.j_2.F(dialog),
                    yh.k0_2.a,
                    null,
                    ChannelGroupSyncCoroutine(dialog, userGroup, null),
                    2
                )
            }

            else -> {
                // The scope is taken from the ChannelListFragment in first and typed as
                // LifecycleCoroutineScopeImpl; it is passed to j_2.O with yh.k0_2.a and the
                // loader.
                val scope: LifecycleCoroutineScopeImpl = kotlin.jvm.internal.j_2.F(first as ChannelListFragment)
                val dispatcher = yh.k0_2.a
                val group = second as Group
                kotlin.jvm.internal.j_2.O(scope, dispatcher, null, GroupIconLoaderWithName(group, text, null), 2)
            }
        }
    }
}
