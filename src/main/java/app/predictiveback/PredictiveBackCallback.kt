/*
 * Bridges the platform back dispatcher to a navigation event input, turning platform back
 * callbacks into navigation event dispatches. The callback is registered only while the input
 * reports enabled handlers, and a registered flag keeps register and unregister calls paired.
 * Being sealed, it is configured by subclasses that supply the dispatcher and priority.
 */
package app.predictiveback

import android.os.Build
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.navigationevent.NavigationEventInput
import androidx.navigationevent.toNavigationEvent

sealed class PredictiveBackCallback(
	private val dispatcher : OnBackInvokedDispatcher,
	private val priority : Int,
) : NavigationEventInput() {
	
	// Android 13 has no back animation callbacks, so only the invoke event is forwarded there
	private val callback : OnBackInvokedCallback =
		when {
			Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU ->
				OnBackInvokedCallback { dispatchOnBackCompleted() }
			else ->
				createCallback()
		}
	
	/**
	 * On any level other than 13, every back phase is forwarded: start and progress carry the
	 * converted BackEvent, invoke completes the gesture and cancel cancels it.
	 */
	private fun createCallback() : OnBackInvokedCallback =
		object : OnBackAnimationCallback {
			
			override fun onBackProgressed(event : BackEvent) {
				dispatchOnBackProgressed(event.toNavigationEvent())
			}
			
			override fun onBackStarted(event : BackEvent) {
				dispatchOnBackStarted(event.toNavigationEvent())
			}
			
			override fun onBackInvoked() {
				dispatchOnBackCompleted()
			}
			
			override fun onBackCancelled() {
				dispatchOnBackCancelled()
			}
		}
	
	/**
	 * True while callback is registered with dispatcher; only updateRegistration changes it.
	 */
	private var registered = false
	
	/**
	 * Only registers on a false-to-true change and unregisters on true-to-false, so repeated
	 * onHasEnabledHandlersChanged calls with the same value do nothing.
	 */
	private fun updateRegistration(enabled : Boolean) {
		when {
			enabled && !registered -> {
				dispatcher.registerOnBackInvokedCallback(priority, callback)
				registered = true
			}
			!enabled && registered -> {
				dispatcher.unregisterOnBackInvokedCallback(callback)
				registered = false
			}
		}
	}
	
	override fun onHasEnabledHandlersChanged(hasEnabledHandlers : Boolean) {
		updateRegistration(hasEnabledHandlers)
	}
	
}
