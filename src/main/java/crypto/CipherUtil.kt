/*
 * Encrypts and decrypts strings as hex text, using a key derived from the app's own package name.
 * md5AppKey turns the package name into uppercase MD5 hex, and both directions digest that text
 * again to form the secret key. The algorithm names, the charset and the ciphertext prefix are all
 * read from StringFogHolder.impl at run time, so encrypt and decrypt only agree while those values
 * stay the same. encrypt returns lowercase hex, and decrypt accepts that hex, with or without the
 * prefix.
 */
package crypto

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import app.init.StringFogHolder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CipherUtil {

    /**
     * The result depends only on the package name, so every install of the same package derives
     * the same key text.
     */
    fun md5AppKey(): String {
        val string = EncryptUtils.encryptMD5ToString(AppUtils.getAppPackageName())
        return string.uppercase(Locale.getDefault())
    }

    /**
     * Resolved once, when the object is initialised, and used to turn both key text and plaintext
     * into bytes; decrypt decodes its output as UTF-8 instead, so text round-trips only where the
     * two charsets agree.
     */
    @JvmField
    val charsetName: String = StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())

    // Input is hex text; the key is a digest of md5AppKey()
    fun decrypt(cipherHex: String): String {
        // Empty input returns an empty string without creating a cipher.
        if (TextUtils.isEmpty(cipherHex)) return ""
        val prefix = StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())
        var hex = cipherHex
        // Exactly three characters are dropped when the text starts with the prefix, whatever the
        // prefix's length.
        if (hex.startsWith(prefix)) hex = hex.substring(3)
        val key = md5AppKey()
        val keyBytes = key.toByteArray(Charset.forName(charsetName))
        val messageDigest = MessageDigest.getInstance(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
        // The key is the digest's output, so its length is the digest length, and that must be a
        // key size the cipher accepts.
        val digest = messageDigest.digest(keyBytes)
        val skeySpec = SecretKeySpec(digest, StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
        val cipher = Cipher.getInstance(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
        cipher.init(Cipher.DECRYPT_MODE, skeySpec)
        // Two hex characters make one byte, so an odd length ignores the last character: "0a1"
        // gives the single byte 0x0a. A non-hex pair throws NumberFormatException, and "ff"
        // becomes 255 and then the byte -1.
        val bytes = ByteArray(hex.length / 2)
        var i = 0
        while (i < bytes.size) {
            val substring = hex.substring(i * 2, i * 2 + 2)
            bytes[i] = substring.toInt(16).toByte()
            i++
        }
        // No exception is caught here, so a cipher failure goes straight to the caller.
        val decryptedBytes = cipher.doFinal(bytes)

        return String(decryptedBytes, Charsets.UTF_8)

    }

    // Output is the ciphertext as lowercase hex
    fun encrypt(content: String): String {
        val key = md5AppKey()
        val byteContent = content.toByteArray(Charset.forName(charsetName))
        val digest = MessageDigest.getInstance(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
        val keyBytes = key.toByteArray(Charset.forName(charsetName))
        val messageDigest = digest.digest(keyBytes)
        val skeySpec = SecretKeySpec(messageDigest, StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
        val cipher = Cipher.getInstance(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
        // result is sized up front from getOutputSize; update returns the count it wrote, and that
        // count is the offset where doFinal continues filling the same array.
        val outputSize = cipher.getOutputSize(byteContent.size)
        val result = ByteArray(outputSize)
        val offset = cipher.update(byteContent, 0, byteContent.size, result, 0)
        cipher.doFinal(result, offset)
        val sb = StringBuffer()
        for (i in 0 until outputSize) {
            // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff". A single
            // digit gets a leading zero, so 10 becomes "0a" and each byte is always two
            // characters.
            var hexByte = Integer.toHexString(result[i].toInt() and 0xff)
            if (hexByte.length == 1) hexByte = "0$hexByte"
            sb.append(hexByte)
        }
        return "" + sb.toString()
    }
}
