/*
 * Shows a full-screen gallery for a list of image strings, opening at a given index. start packs
 * the list and index into intent extras. onCreate reads them back, using an empty list and index 0
 * when they are absent, and composes GalleryScreen, whose back action finishes the activity.
 */
package com.dorrelix.android.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.GalleryScreen

class FullScreenGalleryActivity : ComponentActivity() {

    @Composable
    private fun GalleryContent(
        images: ArrayList<String>,
        initialIndex: Int,
        activity: FullScreenGalleryActivity
    ) {
        // Remembered per activity, so recompositions pass GalleryScreen the same onBack lambda.
        val onBack = remember(activity) { { activity.finish() } }
        GalleryScreen(images = images, initialIndex = initialIndex, onBack = onBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val images = intent.getStringArrayListExtra(EXTRA_PHOTO_LIST) ?: arrayListOf()
        val initialIndex = intent.getIntExtra(EXTRA_INITIAL_INDEX, 0)

        setContent {
            GalleryContent(images = images, initialIndex = initialIndex, activity = this)
        }
    }

    companion object {
        private const val EXTRA_PHOTO_LIST = "photo_list"
        private const val EXTRA_INITIAL_INDEX = "initial_index"

        fun start(context: Context, photoList: List<String>, startIndex: Int) {
            val intent = Intent(context, FullScreenGalleryActivity::class.java).apply {
                // Copied into an ArrayList because this extra only accepts that type.
                putStringArrayListExtra(EXTRA_PHOTO_LIST, ArrayList(photoList))
                putExtra(EXTRA_INITIAL_INDEX, startIndex)
            }
            context.startActivity(intent)
        }
    }
}
