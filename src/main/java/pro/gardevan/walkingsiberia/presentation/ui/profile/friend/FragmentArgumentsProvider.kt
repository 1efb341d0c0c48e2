/*
 * Returns the fragment's arguments Bundle on each call and fails with IllegalStateException when
 * the fragment was given none.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

}
