/*
 * Shows a lesson screen whose toolbar title comes from a LessonCategory passed in the launching
 * intent as a JSON string under "lessonCategory", the form LessonCategoryFragment writes; the up
 * arrow closes the activity.
 */
package com.dorrelix.android.mActivities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.res.LayoutIds
import app.res.ViewIds
import com.dorrelix.android.mModels.LessonCategory
import com.google.gson.Gson

class LessonActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityLesson)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        // Blanked first so the toolbar shows no label when the extra is missing.
        toolbar.title = ""
        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (intent.extras != null) {
            val bundle = intent.extras
            if (bundle!!.containsKey("lessonCategory")) {
                val gson = Gson()
                val jsonLessonCategory = bundle.getString("lessonCategory")
                // Parses the JSON back with a new Gson, mirroring the toJson call on the sending
                // side.
                val lessonCategory = gson.fromJson(jsonLessonCategory, LessonCategory::class.java)

                toolbar.title = lessonCategory.name
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
