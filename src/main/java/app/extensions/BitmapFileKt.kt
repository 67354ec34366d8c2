/*
 * Copies a file descriptor's bytes into a file, and shrinks an image file in place by decoding it
 * at a reduced sample size and rewriting it as JPEG.
 */
package app.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream

fun FileDescriptor.copyFileDescriptorTo(file: File?): File? {
    val src = FileInputStream(this).channel
    // If the output cannot be opened, the input channel that is already open is closed before the
    // error is rethrown.
    val dst = try { FileOutputStream(file).channel } catch (e: Throwable) { src?.close(); throw e }
    try {
        src?.transferTo(0, src.size(), dst)
    } finally {
        src?.close()
        dst?.close()
    }
    return file
}

fun File.downscaleImageFile(maxSize: Int = 1024) {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(absolutePath, options)

    val width = options.outWidth
    val height = options.outHeight
    // Example: a 4000x3000 image with maxSize 1024 gives min(3, 2) = 2, so it decodes at half
    // size. Images smaller than maxSize give 0, which the decoder treats as no subsampling.
    val scale = minOf(width / maxSize, height / maxSize)

    options.apply {
        inJustDecodeBounds = false
        inSampleSize = scale
    }

    val bitmap = BitmapFactory.decodeFile(absolutePath, options) ?: return

    FileOutputStream(this).use { out ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        bitmap.recycle()
    }
}
