package com.dorrelix.android.mUtilities

import android.app.Activity
import android.graphics.Bitmap
import rn.f_2
import vo.e1_2
import java.io.File

class ImageCompressor {
    /** Compresses the file with the default compression settings. **/
    suspend fun compressFile(activity: Activity, file: File): Any? {
        // This is a suspend call returning an untyped result, so callers must cast it.
        return qn.a_2.a_5.a(activity, file, e1_2.c())
    }

    /** Compresses the file and writes it in PNG format. **/
    suspend fun compressFileAsPng(activity: Activity, file: File): Any? {
        // Same call as compressFile, plus a trailing block that passes the PNG format.
        return qn.a_2.a_5.a(activity, file, e1_2.c()) {
            f_2.a(this, Bitmap.CompressFormat.PNG)
        }
    }
}
