package n1

/** The navigator that shows dialog-fragment destinations. */
typealias d_2 = androidx.navigation.fragment.DialogFragmentNavigator

/** The navigator that swaps fragment destinations in a container. */
typealias k_2 = androidx.navigation.fragment.FragmentNavigator
