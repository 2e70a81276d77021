/*
 * The lazy value that the R8 lambda groups of app.scenes (LiveTvStepper, ViewModelExtrasProvider,
 * ViewModelFactoryProvider) hold, under its recovered name: Kotlin's Lazy, here the view model
 * that a fragment's viewModels() or activityViewModels() hands out.
 */
package app.loading

typealias ItemLoader = Lazy<*>
