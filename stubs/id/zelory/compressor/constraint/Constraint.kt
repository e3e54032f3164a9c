// Stands in for Compressor (id.zelory:compressor 3.x), which is not served here: one rule an image
// file must meet, and the step that makes it meet it.
package id.zelory.compressor.constraint

import java.io.File

interface Constraint {
    fun isSatisfied(imageFile: File): Boolean

    fun satisfy(imageFile: File): File
}
