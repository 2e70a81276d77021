package app.settings

import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.settings.actions.EasySetupPage
import app.settings.actions.FragmentSettingsBindingInflater
import app.settings.actions.PlaylistTarget
import app.ui.BindingFragment
import app.ui.binding.ConstraintTextBinding
import com.zalsavia.ipflix.R

/**
 * The settings screen (route `SelectAction`): the root page of the settings on the left, the page
 * a row opens on the right (rows replace the `right` pane and keep the previous page on the back
 * stack, which Back pops first), and the app version at the bottom. Opened with
 * [PlaylistTarget.AddPlaylist], the right pane starts on the easy setup page (add a playlist).
 */
class SettingsFragment : BindingFragment<ConstraintTextBinding>(FragmentSettingsBindingInflater()) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val transaction = childFragmentManager.beginTransaction().setReorderingAllowed(true)
        transaction.replace(R.id.left, newPage(ROOT_PAGE))
        if (target() == PlaylistTarget.AddPlaylist) {
            transaction.replace(R.id.right, EasySetupPage())
        }
        transaction.commit()
    }

    override fun onBindingCreated(binding: ConstraintTextBinding) {
        binding.labelText.text = versionText()
        // Back first closes the page opened on the right, then leaves the settings.
        val back = object : OnBackPressedCallback(childFragmentManager.backStackEntryCount > 0) {
            override fun handleOnBackPressed() {
                childFragmentManager.popBackStack()
            }
        }
        val listener = FragmentManager.OnBackStackChangedListener {
            back.isEnabled = childFragmentManager.backStackEntryCount > 0
        }
        childFragmentManager.addOnBackStackChangedListener(listener)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                childFragmentManager.removeOnBackStackChangedListener(listener)
            }
        })
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, back)
    }

    /** The page the settings open on, from the route's argument (the root page by default). */
    fun target(): PlaylistTarget {
        val args = arguments ?: return PlaylistTarget.Root
        for (key in listOf("playlistTarget", "root_page")) {
            when (val value = args.get(key)) {
                is PlaylistTarget -> return value
                is String -> return runCatching { PlaylistTarget.valueOf(value) }.getOrDefault(PlaylistTarget.Root)
            }
        }
        return PlaylistTarget.Root
    }

    /** Makes a page by its class name, as the navigation graph does. */
    private fun newPage(className: String): Fragment {
        val page = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, className)
        page.arguments = Bundle().apply { putString("root_page", target().name) }
        return page
    }

    private fun versionText(): String {
        val context = requireContext()
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            val code = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
            "${context.getString(R.string.app_name)} ${info.versionName.orEmpty()} ($code)"
        } catch (e: Exception) {
            context.getString(R.string.app_name)
        }
    }

    companion object {
        /** The settings root page (playlists, interface, player and other options). */
        const val ROOT_PAGE = "fr.selleren.atv.scenes.settings.RootPage"
    }
}
