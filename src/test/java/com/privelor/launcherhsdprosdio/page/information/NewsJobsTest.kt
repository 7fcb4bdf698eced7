/*
 * Robolectric tests walk through the news list, article, web search and weather screens. The news
 * tests load pages from a local stub server that the app reaches through the `app.api.baseUrl`
 * system property. One test restarts that server to serve a different data directory, then
 * restores it. Each test builds its screen with `setup()`, waits on asynchronous state with
 * `waitFor`, and checks the next intent through `shadowOf`.
 */
package com.privelor.launcherhsdprosdio.page.information

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.privelor.launcherhsdprosdio.AppTest
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.entity.InformationBean
import com.privelor.launcherhsdprosdio.page.protocol.WeatherActivity
import com.privelor.launcherhsdprosdio.view.SearchView
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.io.File
import java.net.URI
import java.nio.file.Files

class NewsJobsTest : AppTest() {
    /** J18: page 1 shows, pull-to-refresh reloads it, load-more appends page 2, an item opens its article. */
    @Test
    fun newsListPagesRefreshesAndOpensArticles() {
        val activity = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        // Waiting for at least 20 items and then asserting exactly 20 makes an oversized first
        // page fail the assertion instead of hanging the wait.
        waitFor { activity.adapter.data.size >= 20 }
        assertEquals(20, activity.adapter.data.size)

        // Scrolling to the last row triggers load-more. The expected 25 means page 2 appends 5
        // items to the 20 from page 1.
        activity.binding.list.scrollToPosition(activity.adapter.itemCount - 1)
        waitFor { activity.adapter.data.size > 20 }
        assertEquals(25, activity.adapter.data.size)

        activity.binding.list.scrollToPosition(0)
        // The list scrolls back to the top first. A refresh then reloads page 1 in place of the
        // appended list, so the count returns from 25 to 20.
        activity.binding.refresh.autoRefresh()
        waitFor { activity.adapter.data.size == 20 }
        assertEquals(20, activity.adapter.data.size)

        activity.binding.list.scrollToPosition(1)
        // A view holder exists only after a layout pass, so the test waits for one before
        // clicking.
        waitFor { activity.binding.list.findViewHolderForAdapterPosition(1) != null }
        activity.binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NewsInfoActivity::class.java.name, started.component!!.className)
        // The assertion expects the row at adapter position 1 to carry the first data item's URL.
        val url = (activity.adapter.data[0] as InformationBean).url
        assertEquals(url, started.getStringExtra("URL"))
        // The article screen is built from the captured intent, so it reads the same `URL` extra.
        val article = Robolectric.buildActivity(NewsInfoActivity::class.java, started).setup().get()
        assertEquals(url, shadowOf(article.binding.web).lastLoadedUrl)
    }

    /** J18: a server with no articles gives an empty first page (the English fallback too): the empty state shows. */
    @Test
    fun emptyFirstPageShowsTheEmptyState() {
        // The restarted server must use the port already in the base URL, or the app's requests
        // would miss it.
        val port = URI(System.getProperty("app.api.baseUrl")).port
        val empty = Files.createTempDirectory("news").toFile()
        File(empty, "news.json").writeText("""{"articles":[]}""")
        // The wallpaper data is copied unchanged, so only the news feed is empty; the relative
        // path resolves against the test's working directory.
        File("../stubs/server/wallpapers.json").copyTo(File(empty, "wallpapers.json"))
        // The server is stopped before the directory property changes and started afterwards, so
        // it picks up the new directory.
        StubServer.stop()
        System.setProperty("app.stubServer.dir", empty.path)
        StubServer.start(port)
        try {
            val activity = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
            // The test takes child 1 of the loading view to be its message text.
            val message = activity.binding.loading.getChildAt(1) as TextView
            waitFor { message.visibility == View.VISIBLE }
            assertEquals(activity.getString(R.string.loading_view_empty), message.text.toString())
        } finally {
            StubServer.stop()
            System.clearProperty("app.stubServer.dir")
            StubServer.start(port)
            empty.deleteRecursively()
        }
    }

    /** J19: the news screen's search box opens the search screen, which loads the query (or a URL as is); back walks the history, then closes. */
    @Test
    fun searchBoxOpensTheWebSearch() {
        val news = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        val box = news.findViewById<SearchView>(R.id.search).editText
        box.setText("cats")
        // Sending `IME_ACTION_SEARCH` stands in for the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val started = shadowOf(news).nextStartedActivity
        assertEquals(SearchWebActivity::class.java.name, started.component!!.className)
        val search = Robolectric.buildActivity(SearchWebActivity::class.java, started).setup()
        assertEquals(search.get().searchUrl + "cats", shadowOf(search.get().binding.web).lastLoadedUrl)

        // `newIntent` delivers a new query to the same search activity; a full URL is loaded
        // without the search prefix.
        search.newIntent(Intent(news, SearchWebActivity::class.java).putExtra("QUERY", "https://a.example/"))
        val web = shadowOf(search.get().binding.web)
        assertEquals("https://a.example/", web.lastLoadedUrl)
        search.newIntent(Intent(news, SearchWebActivity::class.java).putExtra("QUERY", "what is http"))
        // Spaces are percent-encoded, so "what is http" becomes "what%20is%20http". A query that
        // merely contains "http" is still searched rather than opened as a URL.
        assertEquals(search.get().searchUrl + "what%20is%20http", web.lastLoadedUrl)

        // While the web view can go back, back calls `goBack` once; once it cannot, back closes
        // the screen.
        web.setCanGoBack(true)
        search.get().onBackPressedDispatcher.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        web.setCanGoBack(false)
        search.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(search.get().isFinishing)
    }

    /** J20: the weather screen shows the default weather page, or the saved one. */
    @Test
    fun weatherLoadsItsUrl() {
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.default_weather_url), shadowOf(activity.binding.web).lastLoadedUrl)
        // The first screen was built before this value was saved. A new screen built afterwards
        // reads the saved URL.
        SPUtils.getInstance().put("WEATHER_URL", "https://w.example/city")
        val saved = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        assertEquals("https://w.example/city", shadowOf(saved.binding.web).lastLoadedUrl)
    }
}
