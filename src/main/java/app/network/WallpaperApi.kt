/*
 * Retrofit service with two GET calls, each returning an RxJava Single of a BaseModel-wrapped
 * list, paged by the page and page_size query parameters.
 */
package app.network

import com.privelor.launcherhsdprosdio.entity.BaseModel
import com.privelor.launcherhsdprosdio.entity.InformationBean
import com.privelor.launcherhsdprosdio.entity.WallpaperImage

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface WallpaperApi {
    @GET("entities")
    fun getEntities(
        @Query("category_type") categoryType: String,
        @Query("category") query: String,
        @Query("page") page: Int,
        @Query("page_size") per_page: Int
    ): Single<BaseModel<List<WallpaperImage>>>

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and drops any
     * path in the base URL, unlike the relative entities path.
     */
    @GET("/articleNews/latest")
    fun getLatestArticles(
        @Query("page") page: Int,
        @Query("page_size") per_page: Int,
        @Query("language") language: String
    ): Single<BaseModel<List<InformationBean>>>

}
