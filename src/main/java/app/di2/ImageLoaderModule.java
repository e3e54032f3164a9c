/*
 * Produces an UploadCompressor from a Context through ContextModule.INSTANCE.provideServiceHelper,
 * and checkNotNull rejects a null result.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import gc.UploadCompressor;

public abstract class ImageLoaderModule implements Provider {
    public static UploadCompressor provideImageLoader(Context context) {
        return Preconditions.checkNotNull(ContextModule.INSTANCE.provideServiceHelper(context));
    }
}
