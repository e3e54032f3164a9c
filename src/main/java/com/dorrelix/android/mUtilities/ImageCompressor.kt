package com.dorrelix.android.mUtilities

import android.app.Activity
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import kotlinx.coroutines.Dispatchers
import java.io.File

class ImageCompressor {
    /** Compresses the file with the default compression settings. **/
    suspend fun compressFile(activity: Activity, file: File): Any? {
        // This is a suspend call returning an untyped result, so callers must cast it.
        return Compressor.compress(activity, file, Dispatchers.IO)
    }

    /** Compresses the file and writes it in PNG format. **/
    suspend fun compressFileAsPng(activity: Activity, file: File): Any? {
        // Same call as compressFile, plus a trailing block that passes the PNG format.
        return Compressor.compress(activity, file, Dispatchers.IO) {
            format(Bitmap.CompressFormat.PNG)
        }
    }
}
