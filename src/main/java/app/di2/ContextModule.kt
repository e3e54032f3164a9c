/*
 * Returns the Application's app-level context and builds an UploadCompressor from whichever
 * context it receives.
 */
package app.di2

import android.app.Application
import android.content.Context
import gc.UploadCompressor

object ContextModule {

    fun provideAppContext(app:Application): Context {
        return app.applicationContext
    }

    fun provideServiceHelper(context: Context):UploadCompressor{
        return UploadCompressor(context = context)
    }
}
