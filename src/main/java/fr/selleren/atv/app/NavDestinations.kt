package fr.selleren.atv.app

import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.movie.ContentType
import app.settings.actions.PlaylistTarget
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/*
 * Helpers of the TV activity's type-safe navigation graph (Navigation 2.8): routes are
 * @Serializable classes; an argument of a project type needs its NavType in [routeTypes]. Routes
 * carry an identifier as its internal id string.
 */

/** The route [route] as the graph builders take it. */
fun routeOf(route: KClass<*>): KClass<*> = route

/** The NavTypes of the project types that routes carry. */
val routeTypes: Map<KType, NavType<*>> = mapOf(
    typeOf<ContentType>() to NavType.EnumType(ContentType::class.java),
    typeOf<PlaylistTarget>() to NavType.EnumType(PlaylistTarget::class.java),
)

/**
 * A fragment destination for [route] whose fragment is named by class: the graph lists the screen
 * and the fragment is made when it is opened.
 */
fun namedFragment(navigator: FragmentNavigator, route: KClass<*>, className: String) =
    object : NavDestinationBuilder<FragmentNavigator.Destination>(navigator, route, routeTypes) {
        override fun build() = super.build().setClassName(className)
    }

/** A dialog destination for [route] whose dialog fragment is named by class. */
fun namedDialog(navigator: DialogFragmentNavigator, route: KClass<*>, className: String) =
    object : NavDestinationBuilder<DialogFragmentNavigator.Destination>(navigator, route, routeTypes) {
        override fun build() = super.build().setClassName(className)
    }
