/*
 * Supplies the CreationExtras for creating a ViewModel. It prefers the caller's producer and
 * otherwise falls back to the owner's default extras.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // factoryExtras is null only when no producer was given, because the producer's type
        // returns a non-null value.
        val factoryExtras = extrasProducer?.invoke()
        if (factoryExtras != null) {
            return factoryExtras
        }

        // The lazy owner is resolved here, at call time. An owner without a default factory gets
        // CreationExtras.Empty.
        return when (val ownerValue = owner.value) {
            is HasDefaultViewModelProviderFactory -> ownerValue.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }

}
