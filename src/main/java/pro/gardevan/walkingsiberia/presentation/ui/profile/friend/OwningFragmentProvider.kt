/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import androidx.fragment.app.Fragment

internal class OwningFragmentProvider(private val fragment: Fragment) :
    () -> Fragment {

    override fun invoke(): Fragment = fragment

}
