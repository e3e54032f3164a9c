/*
 * Sets the article layout, makes its toolbar the action bar with an Up arrow and gives it a title;
 * Up closes the screen.
 */
package com.dorrelix.android.mActivities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.ViewIds

/** Hosts the article feed (ArticleFragment), opened from the profile menu. */
class ArticleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityArticle)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title comes from a string resource and is shown by the toolbar installed above.
        title = getString(ResourceIds.profileMenuArticles)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // finish only asks for the screen to close; the method still returns super's result.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
