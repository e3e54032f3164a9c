/*
 * Stores and finds the navigation event dispatcher owner through a view tag; lookup starts at the
 * receiver and climbs parents, returning the nearest owner or null.
 */
package app.predictiveback

import android.view.View
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.R

fun View.findBackDispatcher() : NavigationEventDispatcherOwner? {
	var view : View? = this
	
	// Walks up the view hierarchy until a view carrying the owner tag is found
	while (view != null) {
		val owner = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as? NavigationEventDispatcherOwner
		if (owner != null) {
			return owner
		}
		
		// Disjoint parents let the search cross view trees; a non-View parent ends it.
		view = view.getParentOrViewTreeDisjointParent() as? View
	}
	
	return null
}

fun View.setBackDispatcher(dispatcher : NavigationEventDispatcherOwner?) {
	setTag(R.id.view_tree_navigation_event_dispatcher_owner, dispatcher)
}
