package profile

import androidx.fragment.app.Fragment

/**
 * Base of the profile tab's fragment. Its view models come from Hilt's factories through the host
 * activity, and the component injects no members into it, so it adds nothing to Fragment.
 */
abstract class BaseFragment : Fragment()
