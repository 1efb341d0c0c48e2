/*
 * Hands a Bundle back to the previous destination: set writes to the previous back stack entry's
 * saved state, and get reads the current entry's saved state by key.
 */
package pro.gardevan.walkingsiberia.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun Fragment.getNavigationResult(key: String): Bundle? =
    findNavController().currentBackStackEntry?.savedStateHandle?.get<Bundle>(key)

fun Fragment.setNavigationResult(result: Bundle, key: String) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
