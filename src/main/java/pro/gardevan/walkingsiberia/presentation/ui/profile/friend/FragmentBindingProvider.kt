/*
 * Binds the friend-profile layout binding to a fragment's existing root view. requireView throws
 * if the view has not been created yet, so call this only after view creation.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import pro.gardevan.walkingsiberia.databinding.FragmentFriendProfileBinding

internal class FragmentBindingProvider : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding = FragmentFriendProfileBinding.bind(fragment.requireView())

}
