package com.dorrelix.android

import android.content.Context
import app.fetch.ImageLoaderConfig
import app.fetch.ImageLoaderProvider
import app.res.BaseApplication
import image.ImageLoaderSetup

/**
 * Supplies the image loader config through ImageLoaderProvider.ImageLoaderFactory.
 */
class DorreLixApplication : BaseApplication(), ImageLoaderProvider.ImageLoaderFactory {

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Every call starts from a new Builder bound to the given context.
     */
    override fun newImageLoader(context: Context): ImageLoaderConfig {
        return ImageLoaderSetup.setup(ImageLoaderConfig.Builder(context), true).build()
    }
}
