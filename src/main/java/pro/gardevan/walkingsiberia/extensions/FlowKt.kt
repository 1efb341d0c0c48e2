/*
 * Collects a flow only while a lifecycle is at least the given state and runs the action on each
 * item. It returns the launched job so the caller can cancel it. Collection restarts each time the
 * state is re-entered. The fragment overload binds to the view lifecycle instead.
 */
package pro.gardevan.walkingsiberia.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun <T> Flow<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
): Job = lifecycleOwner.lifecycleScope.launch {
    flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle, minActiveState = minActiveState)
        .onEach(action)
        .collect()
}

fun <T> Flow<T>.observeWithLifecycle(
    fragment: Fragment,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
): Job = fragment.viewLifecycleOwner.lifecycleScope.launch {
    // Call this between onCreateView and onDestroyView, because viewLifecycleOwner is unavailable
    // outside that span.
    flowWithLifecycle(lifecycle = fragment.viewLifecycleOwner.lifecycle, minActiveState = minActiveState)
        .onEach(action)
        .collect()
}
