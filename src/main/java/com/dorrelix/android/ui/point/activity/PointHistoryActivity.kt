/*
 * Hilt-injected activity that enables edge-to-edge before super.onCreate and sets its whole
 * Compose content to PointHistoryComposables.previewLambda, adding no state or arguments of its
 * own.
 */
package com.dorrelix.android.ui.point.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.point.PointHistoryComposables
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PointHistoryActivity : PointHistoryInjectActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        setContent {
            PointHistoryComposables.previewLambda()
        }
    }
}
