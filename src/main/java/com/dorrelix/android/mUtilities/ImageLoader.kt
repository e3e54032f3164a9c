package com.dorrelix.android.mUtilities

import android.widget.ImageView
import app.fetch.d0_2
import xb.f_2
import xb.i_2

class ImageLoader {
    /**
     * The view's context yields both the loader and the request, and the view itself is the
     * request target.
     */
    fun loadImage(imageView: ImageView, url: String) {
        val imageLoader = d0_2.a(imageView.context)

        // Build the request for the url, targeting the image view
        val request = i_2.n(f_2.a_2(imageView.context).c(url), imageView).a()

        // Submit the request to the loader
        imageLoader.c(request)
    }
}
