/*
 * Predictive back input whose platform callback is registered at overlay priority.
 */
package app.predictiveback

import android.window.OnBackInvokedDispatcher

class DefaultBackCallback(
	dispatcher: OnBackInvokedDispatcher
) : PredictiveBackCallback(
	dispatcher = dispatcher,
	priority = OnBackInvokedDispatcher.PRIORITY_OVERLAY,
)
