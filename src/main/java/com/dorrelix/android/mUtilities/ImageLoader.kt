package com.dorrelix.android.mUtilities

import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

class ImageLoader {
    /**
     * The view's context yields both the loader and the request, and the view itself is the
     * request target.
     */
    fun loadImage(imageView: ImageView, url: String) {
        val imageLoader = SingletonImageLoader.get(imageView.context)

        // Build the request for the url, targeting the image view
        val request = ImageRequest.Builder(imageView.context).data(url).target(imageView).build()

        // Submit the request to the loader
        imageLoader.enqueue(request)
    }
}
