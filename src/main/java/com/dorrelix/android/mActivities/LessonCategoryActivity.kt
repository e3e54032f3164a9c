/*
 * Hosts the lesson category screen under a toolbar with an up arrow that closes the activity,
 * titled from a string resource.
 */
package com.dorrelix.android.mActivities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.ViewIds

class LessonCategoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityLessonCategory)
        val mToolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // Set after setSupportActionBar, so this activity title is what the action bar displays.
        title = getString(ResourceIds.titleLessonCategory)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
