/*
 * Wraps an observer registration as a Compose DisposableEffect result. The caller adds the
 * observer itself, and this handle only detaches it when the effect ends or its key changes.
 */
package ui.point

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

//   DisposableEffect の破棄時に
//     lifecycleOwner.lifecycle から targetLifecycleObserver を解除する
class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val targetLifecycleObserver: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(targetLifecycleObserver)
    }
}
