/*
 * Full-screen lesson video screen: it draws edge to edge, installs the toolbar as action bar but
 * hides it, and hides the status bar, while the up option still finishes the activity.
 */
package com.dorrelix.android.mActivities

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.res.LayoutIds
import app.res.ViewIds

class LessonVideoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView so the window is configured before
        // content is laid out.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityLessonVideo)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        // The toolbar still becomes the action bar so the up option is wired, but it is hidden to
        // leave the content area uncovered.
        supportActionBar!!.hide()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val defaultController: WindowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.decorView)
        defaultController.hide(WindowInsetsCompat.Type.statusBars())
        // False requests light status-bar icons suited to a dark background, used if the bar is
        // shown again.
        defaultController.isAppearanceLightStatusBars = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
