/*
 * Pre-check-in screen that inflates its layout and installs the toolbar with an up arrow; pressing
 * the arrow finishes the activity.
 */
package com.dorrelix.android.mActivities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.res.LayoutIds
import app.res.ViewIds

class PreCheckInActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityPreCheckIn)

        val mToolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(mToolbar)
        // Placed after setSupportActionBar, since supportActionBar is the toolbar only from that
        // call on.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
