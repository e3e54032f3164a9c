package app.di2;

import android.content.Context;

import inject.Provider;
import inject.ProvisionChecks;

import gc.UploadCompressor;

public abstract class ImageLoaderModule implements Provider {
    /**
     * Delegates to ContextModule and rejects a null result through checkNotNull.
     */
    public static UploadCompressor provideImageLoader(Context context) {
        return ProvisionChecks.checkNotNull(ContextModule.INSTANCE.provideServiceHelper(context));
    }
}
