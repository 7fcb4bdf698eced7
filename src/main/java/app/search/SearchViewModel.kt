/*
 * Loads pages of articles from WallpaperApi in the device language, running requests on the IO
 * scheduler and delivering outcomes on the main thread. Failures post their message to error;
 * loadPageEnglish posts results directly, while loadPage hands them to a dispatcher. The page
 * field is shared: loadPage reads it and loadPageEnglish raises it.
 */
package app.search

import app.network.ApiClient
import app.network.BaseViewModel
import app.network.FlaggedLiveData
import app.network.WallpaperApi
import com.privelor.ad_library.libbase_admob.adsheader.AdCallbackDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class SearchViewModel : BaseViewModel() {
    val results = FlaggedLiveData<Article>()
    val error   = FlaggedLiveData<String>()
    var page = 1

    fun loadPage(pageIndex: Int, query: String) {
        // past the first page the English listing is fetched as well
        if (page>1) loadPageEnglish(page, query)
        val api      = ApiClient.api.retrofit.create(WallpaperApi::class.java)
        // Maps the device language code to the API's name, so de gives german; unlisted codes fall
        // back to english.
        val lang = when (Locale.getDefault().language) {
            "ar" -> "arabic"
            "ru" -> "russian"
            "uk" -> "ukrainian"
            "hi" -> "hindi"
            "sr" -> "serbian"
            "bg" -> "bulgarian"
            "cs" -> "czech"
            "pt" -> "portuguese"
            "nl" -> "dutch"
            "de" -> "german"
            "fr" -> "french"
            "es" -> "spanish"
            "tr" -> "turkish"
            "vi" -> "vietnamese"
            "el" -> "greek"
            "id" -> "indonesian"
            "bs" -> "bosnian"
            "ko" -> "korean"
            "ja" -> "japanese"
            "zh" -> "chinese"
            "it" -> "italian"
            else -> "english"
        }
        val onLoaded = AdCallbackDispatcher(this, query, 10)
        val disposable = api.getLatestArticles(pageIndex, 20, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onLoaded.invoke(it) },
                    { error.value = it.message },
                )
        // When compositeDisposable is null, the subscription is not tracked.
        compositeDisposable?.add(disposable)
    }
    fun loadPageEnglish(pageIndex: Int, query: String) {
        val api      = ApiClient.api.retrofit.create(WallpaperApi::class.java)

        val disposable = api.getLatestArticles(pageIndex, 20, "english")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { results.value = it.result },
                    { error.value = it.message },
                )
        // Raised as soon as the request starts, before any response arrives.
        page++
        compositeDisposable?.add(disposable)
    }

}
