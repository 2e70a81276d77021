@file:JvmName("ListStates")

package app.home.ui

/** The list display of a Movies or Series tab: one row per category, no category chosen. */
val ListState: ActionState get() = NoOpItem.INSTANCE
