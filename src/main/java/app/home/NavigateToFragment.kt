/*
 * Shows a destination in the home fragment's child container, sliding by tab order, or reuses the
 * current fragment when it already matches.
 */
package app.home

import com.zalsavia.ipflix.R

internal class NavigateToFragment(
    private val fragment: HomeFragment,
    private val destination: NavDestination,
) {
    suspend operator fun invoke() {
        val currentFragment = fragment.childFragmentManager.findFragmentById(R.id.container)

        val currentIndex = tabIndexOf(currentFragment?.let { it::class })
        val newIndex = tabIndexOf(destination.kind)

        // If either tab index is -1, both animations fade; otherwise moving from index 1 to 3
        // slides in from the right and out to the left.
        val enterAnim = if (currentIndex == -1 || newIndex == -1) {
            android.R.anim.fade_in
        } else if (newIndex > currentIndex) {
            R.anim.slide_in_from_right
        } else {
            R.anim.slide_in_from_left
        }
        val exitAnim = if (currentIndex == -1 || newIndex == -1) {
            android.R.anim.fade_out
        } else if (newIndex > currentIndex) {
            R.anim.slide_out_to_left
        } else {
            R.anim.slide_out_to_right
        }

        val args = destination.args
        // Only the class and the type argument are compared, so a TitledFragment given a new title
        // gets its arguments swapped without a new transaction.
        if (currentFragment != null && currentFragment::class == destination.kind && currentFragment.arguments?.get("type") == args.get("type")) {
            currentFragment.arguments = args
            return
        }

        fragment.childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            setCustomAnimations(enterAnim, exitAnim, 0, 0)
            replace(R.id.container, destination.kind.java, args)
            commit()
        }
    }
}
