package streams

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Copies chars from this reader to the given [out] writer, and returns the number of copied characters
 *
 * @param bufferSize size of the buffer to read from the reader, 8Kb by default
 */
fun Reader.copyReaderTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    // The total counts characters; the loop ends when read returns a negative count.
    var bytesCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

/**
 * Reads all the text from the reader into a string
 */
fun Reader.readText(): String {
    // Reads the reader to its end but does not close it.
    val buffer = StringWriter()
    this.copyReaderTo(buffer)
    return buffer.toString()
}
