/*
 * Forwards to the given producer on every call without caching, so each invocation may return a
 * different owner.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()

}
