/*
 * Declares the navigation contract: screen-based forward navigation with optional Bundle
 * arguments, and going up.
 */
package pro.gardevan.walkingsiberia.presentation.navigator

import android.os.Bundle
import androidx.navigation.NavController

interface AppNavigator {

    val navController: NavController

    fun navigateTo(screen: Screens, args: Bundle? = null)

    fun navigateUp()
}
