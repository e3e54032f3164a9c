package app.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the observer from the owner's lifecycle when the effect is disposed.
 */
class LifecycleObserverRemover(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Called when the DisposableEffect leaves composition or its key changes.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
