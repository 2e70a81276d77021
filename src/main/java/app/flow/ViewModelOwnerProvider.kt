/*
 * Supplies both producers that a view model lazy needs from one class: invoke() looks at id and
 * returns either the view model store or the default view model factory, each taken from the
 * fragment through CommonUtils. getTabState() and viewModelFactory() each switch on id, but every
 * branch makes the same call, so their results depend only on the fragment. Callers make one
 * instance per role with two adjacent ids, passing the even one as the store producer and the odd
 * one as the factory producer, as ChannelActionsBuilder does with 2 and 3 or 4 and 5. Nothing is
 * kept between calls, so each invoke() makes a new CommonUtils call.
 */
package app.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.flow.CommonUtilsFacade as CommonUtils

/** Even ids supply the activity's view model store, odd ids its default view model factory. */
class ViewModelOwnerProvider(
    val id: Int,
    val fragment: Fragment
) : Function0<Any> {
    /**
     * Returns the store for the held fragment. The id picks the branch, but all 29 branches (0 to
     * 27 and else) pass the same fragment and the same string, so every id gives the same store.
     * invoke() reaches this method only for even ids from 0 to 28, so the odd cases here run only
     * on a direct call.
     */
    fun getTabState(): ViewModelStore {
        // Declared without a value; the return below compiles only because every branch of the
        // when, else included, assigns it exactly once.
        val viewModelStore: ViewModelStore
        // No id can fall through: 0 to 27 each have their own case, and everything else, such as
        // 28, -1 or 100, goes to else.
        when (this.id) {
            0 -> {
                // Id 0 reaches this branch through invoke(), which sends every even id from 0 to
                // 28 to this method.
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            1 -> {
                // invoke() never brings an odd id such as 1 here, because it hands odd ids to
                // viewModelFactory(); this branch runs only when getTabState() is called directly.
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            2 -> {
                // ChannelActionsBuilder passes id 2 as the store producer on its selected-channel
                // path: invoke() sees an even id, calls this method, and this branch returns the
                // store.
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            3 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            4 -> {
                // Id 4 is the store producer that ChannelActionsBuilder uses on its focused-group
                // path, and it follows the same trace as id 2: invoke(), then this branch.
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            5 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            6 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            7 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            8 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            9 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            10 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            11 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            12 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            13 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            14 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            15 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            16 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            17 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            18 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            19 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            20 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            21 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            22 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            23 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            24 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            25 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            26 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            27 -> {
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
            else -> {
                // Id 28 lands here from invoke(), since the cases stop at 27; a direct call with
                // -1 or 30 also lands here, and the store returned is the same.
                viewModelStore = CommonUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore")
            }
        }
        // Typed as ViewModelStore here, but invoke() widens it to Any, so a caller of the producer
        // gets an untyped value and must cast it.
        return viewModelStore
    }

    /**
     * Returns the default factory for the held fragment; as in getTabState(), every branch makes
     * one identical call, so the id never changes which factory is returned. invoke() uses this
     * method for every odd id from 1 to 27 and for every id outside 0 to 28.
     */
    fun viewModelFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory: ViewModelProvider.Factory
        // Through invoke(), only the odd cases and else ever run here; the even cases are
        // reachable only by calling this method directly.
        when (this.id) {
            0 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            1 -> {
                // Id 1 is the first factory id: invoke() sends it here, and it pairs with the
                // store from id 0.
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            2 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            3 -> {
                // ChannelActionsBuilder's id 3 producer ends here: invoke() sees an odd id and
                // calls this method, and this branch returns the factory that goes with the store
                // from id 2.
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            4 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            5 -> {
                // Id 5 takes the same path and pairs with the store from id 4 on the focused-group
                // path.
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            6 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            7 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            8 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            9 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            10 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            11 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            12 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            13 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            14 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            15 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            16 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            17 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            18 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            19 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            20 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            21 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            22 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            23 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            24 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            25 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            26 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            27 -> {
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
            else -> {
                // A direct call with id 28 reaches this branch. Through invoke(), ids 29, 30, -1
                // and any other id outside 0 to 28 also reach it, because invoke()'s own else
                // picks this method.
                defaultViewModelProviderFactory = CommonUtils.activityViewModelFactory(this.fragment,
                        "requireActivity().defaultViewModelProviderFactory")
            }
        }
        return defaultViewModelProviderFactory
    }

    /**
     * Chooses by parity for ids 0 to 28: even ids return the store and odd ids the factory.
     * Outside that range parity no longer counts, and every id, even 30 or -2, goes to else and
     * returns a factory.
     */
    override fun invoke(): Any {
        // Worked case: id 4 matches its own case and calls getTabState(), which matches case 4 and
        // returns the store. Id 31 matches nothing here, so else calls viewModelFactory(), which
        // also matches nothing and takes its own else.
        when (this.id) {
            0 -> return this.getTabState()
            1 -> return this.viewModelFactory()
            2 -> return this.getTabState()
            3 -> return this.viewModelFactory()
            4 -> return this.getTabState()
            5 -> return this.viewModelFactory()
            6 -> return this.getTabState()
            7 -> return this.viewModelFactory()
            8 -> return this.getTabState()
            9 -> return this.viewModelFactory()
            10 -> return this.getTabState()
            11 -> return this.viewModelFactory()
            12 -> return this.getTabState()
            13 -> return this.viewModelFactory()
            14 -> return this.getTabState()
            15 -> return this.viewModelFactory()
            16 -> return this.getTabState()
            17 -> return this.viewModelFactory()
            18 -> return this.getTabState()
            19 -> return this.viewModelFactory()
            20 -> return this.getTabState()
            21 -> return this.viewModelFactory()
            22 -> return this.getTabState()
            23 -> return this.viewModelFactory()
            24 -> return this.getTabState()
            25 -> return this.viewModelFactory()
            26 -> return this.getTabState()
            27 -> return this.viewModelFactory()
            // 28 is the last id with its own case, so it is the highest id that yields a store.
            28 -> return this.getTabState()
            else -> return this.viewModelFactory()
        }
    }
}
