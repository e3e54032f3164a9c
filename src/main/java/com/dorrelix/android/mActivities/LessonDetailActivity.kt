/*
 * Lesson detail screen built on InjectableActivityBase that only installs the toolbar with an up
 * arrow; pressing the arrow finishes the activity.
 */
package com.dorrelix.android.mActivities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.res.LayoutIds
import app.res.ViewIds

class LessonDetailActivity : InjectableActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityLessonDetail)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // finish runs before super is called, so the screen closes whatever super returns.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
