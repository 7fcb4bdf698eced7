/*
 * Builds one shared Retrofit instance over an OkHttp client with RequestInterceptor and 30-second
 * read, write and connect timeouts. It parses with a default Gson, and RxJava 2 call adapters let
 * services return reactive types.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    val retrofit: Retrofit
    companion object {
        /**
         * SYNCHRONIZED makes concurrent first reads of api create only one ApiClient.
         */
        val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }
        val api: ApiClient by apiLazy
    }
    init {
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .addInterceptor(RequestInterceptor())
        val gson: Gson = GsonBuilder()
            .create()
        val retrofit1: Retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("app.api.baseUrl", "https://api.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client.build())
            .build()
        retrofit = retrofit1
    }
}
