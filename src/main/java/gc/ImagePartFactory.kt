package gc

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import n3.e3_2
import n3.o0_2
import tp.a0_2
import tp.b0_2
import tp.f0_2

fun e3_2.createImagePart(context: Context, partName: String, fileName: String = "temp_file_${System.currentTimeMillis()}.png"): b0_2.c_2 {
    val bitmap = o0_2.b(this)
    // An existing file with this name is overwritten, because the stream truncates it.
    val file = File(context.cacheDir, fileName).also {
        it.createNewFile()
        FileOutputStream(it).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
    }
    val body = f0_2.Companion.a(file, a0_2.e.b("image/*"))
    return b0_2.c_2.c.c(partName, file.name, body)
}
