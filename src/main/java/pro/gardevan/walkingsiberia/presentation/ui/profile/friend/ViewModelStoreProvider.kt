/*
 * Returns the ViewModelStore of the lazily resolved owner. The owner is resolved on the first call
 * and reused afterward.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner.value.viewModelStore

}
