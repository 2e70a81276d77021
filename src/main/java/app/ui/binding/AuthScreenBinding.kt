package app.ui.binding

/** The cloud sign-in screen's binding (fragment_auth), as AuthScreenFragment names it. */
typealias AuthScreenBinding = fr.selleren.atv.databinding.FragmentAuthBinding
