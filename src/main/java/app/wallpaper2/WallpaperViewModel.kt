/*
 * Loads one page of wallpapers for a category. It maps the category to a request key, queries the
 * API on an io thread, and hands the response or the error to WallpaperResultLambda on the main
 * thread, which fills wallpapers or error.
 */
package app.wallpaper2

import app.network.ApiClient
import app.network.BaseViewModel
import app.network.FlaggedLiveData
import app.network.WallpaperApi
import category.CategoryIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WallpaperViewModel : BaseViewModel() {
    val wallpapers = FlaggedLiveData<Any?>()
    val error = FlaggedLiveData<Any?>()
    val logTag = "WallPaperViewModel"
    fun loadWallpapers(page: Int, category: Int) {
        // The key depends on the category's position in CategoryIds.list, not its value; a
        // category that is not listed gives -1 and an empty key.
        val categoryKey = when (CategoryIds.list.indexOf(category)) {
            0 -> "nature"

            1 -> "magic"

            2 -> "car"

            3 -> "cyberpunk"

            4 -> "life"

            5 -> "art"

            6 -> "anime"

            7 -> "animal"

            8 -> "designs"

            9 -> "technology"

            10 -> "sport"

            11 -> "space"

            else -> ""
        }

        // Each page holds 20 items; kind 0 handles the response and kind 1 handles the error.
        val disposable = ApiClient.apiLazy.value.retrofit.create(WallpaperApi::class.java)
            .getEntities("wallpaper", categoryKey, page, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FunctionConsumer(WallpaperResultLambda(this, 0)),
                FunctionConsumer(WallpaperResultLambda(this, 1))
            )
        // When compositeDisposable is null, the subscription still runs but is not added to it.
        compositeDisposable?.add(disposable)
    }
}
