package com.privelor.ad_library.libbase_admob.commo

import androidx.annotation.Keep
import androidx.annotation.UiThread
import com.blankj.utilcode.util.SPStaticUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.LinkedList
import java.util.concurrent.TimeUnit

@Keep
object Atils
{
    @JvmField
    val IS_NOT_GASN_KEY: String = Atils::class.java.name
    private var isInitialized = false
    private val mListenerList: LinkedList<(Boolean) -> Unit> = LinkedList()
	@JvmField
	var isWorking = false

    private fun isNotGAsn(num: Int): Boolean
    {
        return num % 2 == 0
    }

    @Synchronized
    fun callback()
    {
        try
        {
            val num = SPStaticUtils.getInt(IS_NOT_GASN_KEY, 0)
            val iterator = mListenerList.listIterator()
            while (iterator.hasNext())
            {
                val callBack = iterator.next()
                callBack(isNotGAsn(num))
                iterator.remove()
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    @UiThread
    fun addListener(callback: (Boolean) -> Unit)
    {
        mListenerList += callback
        if (!isWorking)
			callback()
    }

    fun init(url: String)
    {
        if (isInitialized)
            return
        isInitialized = true

        if (SPStaticUtils.getInt(IS_NOT_GASN_KEY, -10) != -10)
            return
        // The check's URL is a hidden string, which decodes to nothing here: nothing to request.
        if (url.toHttpUrlOrNull() == null) return
		
		isWorking = true

        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder().url(url).build()
        okHttpClient.newBuilder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build().newCall(request)
            .enqueue(listener.AdShowListener2(16))
    }
}
