package app.predictiveback

import android.view.View
import viewtree.ViewParents

/**
 * Checks this view first, then ancestors; returns null when none carries the tag.
 */
fun View.findBackDispatcher() : BackDispatcherOwner? {
	var view : View? = this
	
	// Walks up the view hierarchy until a view carrying the owner tag is found
	while (view != null) {
		val owner = view.getTag(ViewTagKeys.BACK_DISPATCHER_TAG) as? BackDispatcherOwner
		if (owner != null) {
			return owner
		}
		
		view = ViewParents.parentOf(view) as? View
	}
	
	return null
}

/**
 * Passing null clears the tag, so lookup continues upward.
 */
fun View.setBackDispatcher(dispatcher : BackDispatcherOwner?) {
	setTag(ViewTagKeys.BACK_DISPATCHER_TAG, dispatcher)
}
