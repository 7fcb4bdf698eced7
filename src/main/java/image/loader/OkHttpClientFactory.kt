/*
 * Each call builds a new default OkHttpClient, and CLIENT_FACTORY holds one shared factory
 * instance.
 */
package image.loader

import okhttp3.OkHttpClient

class OkHttpClientFactory : () -> Any {
    override fun invoke(): OkHttpClient {
        return OkHttpClient()
    }

    companion object {
        val CLIENT_FACTORY: () -> Any = OkHttpClientFactory()
    }
}
