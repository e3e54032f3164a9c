/*
 * Serves as the app's Application class and supplies Coil's shared image loader.
 */
package com.dorrelix.android

import android.content.Context
import app.res.BaseApplication
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.serviceLoaderEnabled

/**
 * Supplies the image loader through Coil's SingletonImageLoader.Factory.
 */
class DorreLixApplication : BaseApplication(), SingletonImageLoader.Factory {

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Coil asks this factory for the singleton loader; serviceLoaderEnabled(true) lets it pick up
     * components registered through ServiceLoader.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context).serviceLoaderEnabled(true).build()
    }
}
