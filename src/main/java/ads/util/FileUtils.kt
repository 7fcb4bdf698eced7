/*
 * Helpers for reading and writing whole files, splitting URL query strings into Ktor parameters,
 * taking file extensions, hashing bytes to SHA-256 hex and clearing the OpenGL screen. The
 * functions share no state and need no call order. The query parser walks the string once and
 * hands each '&'-bounded slice to parseQueryPair, which trims names and values with
 * findTrimmedStart and findTrimmedEnd before adding them to the builder.
 */
@file:JvmName("FileUtils")

package ads.util

import android.opengl.GLES20
import io.ktor.http.Parameters.Companion.Empty as EmptyQuery
import io.ktor.http.ParametersBuilder as MutableParameters
import io.ktor.http.ParametersBuilder as newMutableParameters
import io.ktor.http.ParametersImpl as ParametersMap
import io.ktor.http.Parameters as QueryParameters
import io.ktor.http.decodeURLQueryComponent as decodeQueryComponent
import app.log.Logger
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Reads the whole file into an array sized to its length, closing the stream even when a read
 * throws.
 */
val File.bytes: ByteArray
    @Throws(IOException::class)
    get() {
        val fis = FileInputStream(this)
        try {
        val data = ByteArray(length().toInt())
        var len = 0
        var count = 0
        var segment = if (length() < 4096L) {
            length().toInt()
        } else {
            4096
        }

        // The segment shrinks to the bytes still missing, so reads never run past the array; with
        // 10000 bytes it reads 4096, 4096, then 1808, then asks for 0, gets 0 and stops.
        while (fis.read(data, len, segment).also { count = it } > 0) {
            len += count
            if (length() - len < 4096) {
                segment = (length() - len).toInt()
            }
        }

        return data
        } finally {
            fis.close()
        }
    }


/**
 * Returns null when the file is missing, unreadable or any read fails, and otherwise the bytes
 * decoded as UTF-8.
 */
fun readFileToString(path: String): String? {
    try {
        val file = File(path)
        if (!file.exists() || !file.canRead()) {
            return null
        }
        val reader = BufferedInputStream(FileInputStream(file))
        try {
        val buffer = ByteArray(512)
        // Bytes are collected first so multi-byte characters are not split between chunks
        val output = ByteArrayOutputStream()
        var read: Int
        while (reader.available() > 0) {
            read = reader.read(buffer, 0, 512)
            output.write(buffer, 0, read)
        }
        return String(output.toByteArray(), Charsets.UTF_8)
        } finally {
            reader.close()
        }
    } catch (e: Exception) {
        return null
    }
}

/**
 * Truncates the file and writes the contents as UTF-8, returning true only if both write and flush
 * succeeded.
 */
fun writeStringToFile(file: File, contents: String): Boolean {
    var fos: FileOutputStream? = null
    var success = false
    try {
        fos = FileOutputStream(file)
        fos.write(contents.toByteArray())
        fos.flush()
        success = true
    } catch (e: Exception) {
        Logger.error("Could not write file", e)
    } finally {
        // A close failure is only logged and does not change the result.
        if (fos != null) {
            try {
                fos.close()
            } catch (e: Exception) {
                Logger.error("Error closing FileOutputStream", e)
            }
        }
    }
    if (success) {
        Logger.info("Wrote file: ${file.absolutePath}")
    }
    return success
}

/**
 * Skips leading whitespace in the half-open range; for "  ab " over 0..5 it returns 2, and for an
 * all-whitespace range it returns endIndex.
 */
fun CharSequence.findTrimmedStart(startIndex: Int, endIndex: Int): Int {
    var start = startIndex
    while (start < endIndex && this[start].isWhitespace()) {
        start++
    }
    return start
}

/**
 * Steps back over trailing whitespace; for "  ab " from 2 to 5 it returns 4, and never goes below
 * startIndex.
 */
fun CharSequence.findTrimmedEnd(startIndex: Int, endIndex: Int): Int {
    var end = endIndex
    while (end > startIndex && this[end - 1].isWhitespace()) {
        end--
    }
    return end
}

/**
 * separatorExclusive is the first '=' of the pair or -1; a pair whose trimmed name is empty adds
 * nothing.
 */
fun String.parseQueryPair(
    parameters: MutableParameters,
    startPairIndex: Int,
    separatorExclusive: Int,
    endExclusive: Int,
    decodePlusAs20: Boolean,
) {
    if (separatorExclusive == -1) {
        val nameStart = this.findTrimmedStart(startPairIndex, endExclusive)
        val nameEnd = this.findTrimmedEnd(nameStart, endExclusive)
        if (nameEnd > nameStart) {
            val name = if (decodePlusAs20) {
                this.decodeQueryComponent(nameStart, nameEnd)
            } else {
                this.substring(nameStart, nameEnd)
            }
            // A bare name such as "flag" is kept with an empty value list.
            parameters.appendAll(name, emptyList())
        }
    } else {
        val nameStart = this.findTrimmedStart(startPairIndex, separatorExclusive)
        val nameEnd = this.findTrimmedEnd(nameStart, separatorExclusive)
        if (nameEnd > nameStart) {
            val name = if (decodePlusAs20) {
                this.decodeQueryComponent(nameStart, nameEnd)
            } else {
                this.substring(nameStart, nameEnd)
            }
            // Everything after the first '=' is the value, so "a=b=c" gives name "a" and value
            // "b=c".
            val valueStart = this.findTrimmedStart(separatorExclusive + 1, endExclusive)
            val valueEnd = this.findTrimmedEnd(valueStart, endExclusive)
            val decodedValue = if (decodePlusAs20) {
                decodeQueryComponent(valueStart, valueEnd, true)
            } else {
                this.substring(valueStart, valueEnd)
            }
            parameters.append(name, decodedValue)
        }
    }
}

fun String.parseQuery(): QueryParameters {
    if (isEmpty()) {
        return EmptyQuery
    }

    val parametersBuilder = newMutableParameters()

    // At most 1000 '&'-separated pairs are parsed; anything after that is ignored
    var pairAmpersandsCountLeft = 1000
    var pairFirstCharPosition = 0
    var pairEqualsCharPosition = -1
    // Only the first '=' in each pair is recorded, and the position resets after every '&'.
    loop@ for (i in indices) {
        if (pairAmpersandsCountLeft == 0) {
            break
        }
        when (this[i]) {
            '&' -> {
                parseQueryPair(parametersBuilder, pairFirstCharPosition, pairEqualsCharPosition, i, false)
                pairFirstCharPosition = i + 1
                pairEqualsCharPosition = -1
                pairAmpersandsCountLeft--
            }
            '=' -> {
                if (pairEqualsCharPosition == -1) {
                    pairEqualsCharPosition = i
                }
            }
        }
    }

    // Once the limit is reached the tail after the last counted '&' is dropped; otherwise the
    // final pair, which has no trailing '&', is parsed here.
    if (pairAmpersandsCountLeft > 0) {
        parseQueryPair(
            parametersBuilder,
            pairFirstCharPosition,
            pairEqualsCharPosition,
            length,
            false
        )
    }

    // The parser always passes false, so names and values stay as raw trimmed substrings; "a=1&b"
    // gives a to [1] and b to an empty list.
    return ParametersMap(parametersBuilder.values)
}

/**
 * "dir/file.txt" yields "txt", taken after the last dot.
 */
fun getExtension(fullPath: String?): String {
    var fName = fullPath ?: ""
    if (fName.isEmptyString()) {
        return ""
    }
    val dotIndex = fName.lastIndexOf(".")
    if (dotIndex < 0) {
        return fullPath.orEmpty()
    }
    val extIndex = dotIndex + 1
    return if (extIndex >= fName.length) {
        fullPath.orEmpty()
    } else {
        fName.substring(extIndex)
    }
}

fun sha256Hex(data: ByteArray?): String? {
    if (data == null) return null
    val digest: MessageDigest = try {
        MessageDigest.getInstance("SHA-256")
    } catch (e: NoSuchAlgorithmException) {
        Logger.error("SHA-256 algorithm not found", e)
        return null
    }
    digest.update(data, 0, data.size)
    val hash = digest.digest()
    var hashString = ""
    for (i in hash.indices) {
        // Masking with 0xFF turns the signed byte into 0 to 255.
        val `val` = hash[i].toInt() and 0xFF
        // Single-digit values get a leading zero so each byte gives two lowercase hex chars, as
        // 0x0A becomes "0a".
        if (`val` <= 0x0F) {
            hashString += "0"
        }
        hashString += (`val`).toString(16)
    }
    return hashString
}

/**
 * Clears colour and depth buffers to opaque black; like any GLES20 call it needs a current GL
 * context on the calling thread.
 */
fun clearScreen() {
    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
}
