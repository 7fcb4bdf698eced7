package app.init

/** The one decoder of hidden strings, under each name its callers use. */
object StringFogHolder {
    @JvmField
    val impl = StringFogImpl()

    @JvmField
    val stringFog = impl

    @JvmField
    val decryptor = impl

    @JvmField
    val instance = impl

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = impl.decrypt(data, key)
}
