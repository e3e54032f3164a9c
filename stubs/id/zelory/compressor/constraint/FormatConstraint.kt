// Stands in for Compressor (id.zelory:compressor 3.x), which is not served here: the format
// constraint rewrites the image in the given format, with the matching file extension.
package id.zelory.compressor.constraint

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

class FormatConstraint(private val format: Bitmap.CompressFormat) : Constraint {

    override fun isSatisfied(imageFile: File): Boolean = format == imageFile.compressFormat()

    override fun satisfy(imageFile: File): File =
        overWrite(imageFile, BitmapFactory.decodeFile(imageFile.absolutePath), format)
}

fun Compression.format(format: Bitmap.CompressFormat) {
    constraint(FormatConstraint(format))
}
