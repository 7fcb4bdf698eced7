/*
 * Holds shared helpers: it fetches JSON from the server, downloads theme files into app storage,
 * unpacks zip archives there, and shows a one-time rating dialog. init must run first to set
 * cacheFilePath, because getFile and unzip both use that folder; until then, getFile returns
 * remote URLs instead of local files. The network calls each start a new coroutine on
 * Dispatchers.IO that no lifecycle owns, and they report through the success and error callbacks
 * they are given.
 */
package com.app.pelbevan

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privelor.launcherhsdprosdio.R
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.LogUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import kotlin.jvm.internal.Ref

import wallpaper.DialogBinding
import app.wallpaper4.StarRatingAdapter
import app.wallpaper4.FileDownloader
import app.wallpaper4.DebugDataFetcher
import app.wallpaper4.SilentDataFetcher

@Keep
object Utli {
    @JvmField
    val TAG = Utli::class.java.name
    // The system property app.api.baseUrl (also read by ApiClient) points the wallpaper hosts at
    // one other server, which then serves the downloads under wallpaper3d as well. It is read at
    // each use, as the data fetchers read it.
    val baseUrl get() = System.getProperty("app.api.baseUrl")?.let { it + "wallpaper3d" } ?: "https://download.example/wallpaper3d"
    /**
     * Stays empty until init runs, and getFile checks this empty value to skip downloading.
     */
    var cacheFilePath = ""
    val client = OkHttpClient()
    var backmax = 5
    var clickpaper = 3

    public fun getData(
        url: String, success: (List<Map<String, Any>>) -> Unit, err: () -> Unit
    ) {
        // Each call makes its own scope, so nothing cancels the fetch when the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            // The cast is unchecked, so success must accept whatever value DebugDataFetcher passes
            // in.
            DebugDataFetcher(url, success as (Any) -> Unit, err).fetch()
        }
    }

    public fun getUuidData(
        url: String, success: (Map<String, Any>) -> Unit, err: () -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            SilentDataFetcher(url, success as (Any) -> Unit, err).fetch()
        }
    }

    fun init(app: Context) {
        // Themes are stored under filesDir/downloadedThemes, and mkdirs also creates any missing
        // parent folders.
        val folder = File(app.getFilesDir().absolutePath, "downloadedThemes")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        cacheFilePath = folder.absolutePath

    }


    fun getFile(
        url: String, fileType: String, finish: (String, Boolean) -> Unit
    ) {
        var url2 = "$baseUrl$url"
        // An empty path is answered at once with a fixed default image on the same host, marked as
        // a success.
        if (url.length == 0) {
            url2 +=
                "/api/theme-images/7a8afaa14af3af898a33125ee5318dfb777f9c2ff31933d72b935811721cbd45df1026fb7ced8e38df8b3148eae2d5ac9cf7f877d70876070b91ff43588c7521d4fa5bb30ace9ffd55f4bb4ee6a080c62d636c48c30b6ce23b1d9bc901980680f57231ba.webp"
            finish(url2, true)
            return
        }
        LogUtils.d(TAG, "getFile: $url2")
        if (cacheFilePath.length == 0) {
            finish(url2, true)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // The relative url and the full url2 both go to FileDownloader; finish gets false
                // only when its result is exactly "s".
                FileDownloader(url, url2, fileType) { path, result -> finish(path, result != "s") }.download()
            }
        }
    }

    @Throws(IOException::class)
    fun unzip(zipFilePath: String): String {
        val un = CacheDoubleUtils.getInstance()
        val uuizp = zipFilePath + "uuizp"
        // A non-empty value cached under the zip path plus "uuizp" is returned without opening the
        // archive.
        var fileout: String? = un.getString(uuizp, "")!!
        if (fileout!!.length ==0) {
            ZipInputStream(FileInputStream(zipFilePath)).use { zipInputStream ->
            // Filled with the first directory entry of the archive
            fileout = null
            var zipEntry = zipInputStream.getNextEntry()
            // The trailing separator stops a sibling folder whose name merely begins with the same
            // text from passing the check below.
            val cacheRoot = File(cacheFilePath).canonicalPath + File.separator

            while (zipEntry != null) {
                // Skip entries whose path would lead outside the cache folder
                if (!File(cacheFilePath, zipEntry.getName()).canonicalPath.startsWith(cacheRoot)) {
                    zipInputStream.closeEntry()
                    zipEntry = zipInputStream.getNextEntry()
                    continue
                }
                if (zipEntry.isDirectory()) {
                    // Only the first directory entry that passes the check becomes the return
                    // value; an archive with none returns "".
                    if (fileout == null) {
                        fileout = zipEntry.getName()
                    }
                    val file = File(cacheFilePath, zipEntry.getName())
                    file.mkdirs()
                } else {
                    val file = File(cacheFilePath, zipEntry.getName())
                    val parentDir = file.getParent()
                    if (parentDir != null) {
                        val parent = File(parentDir)
                        parent.mkdirs()
                    }
                    // Existing files of the same name are overwritten. The loop stops when read
                    // returns -1 at the end of the entry.
                    FileOutputStream(file).use { fileOutputStream ->
                        val buffer = ByteArray(1024)
                        var len: Int
                        while ((zipInputStream.read(buffer).also { len = it }) > 0) {
                            fileOutputStream.write(buffer, 0, len)
                        }
                    }
                }
                zipInputStream.closeEntry()
                zipEntry = zipInputStream.getNextEntry()
            }

            }
       }
        return fileout ?: "";
    }

    fun showdoli(context: Context) {
        val string = CacheDoubleUtils.getInstance().getString("dialog")
        // The "dialog" key makes the dialog appear once: it is set before showing, so later calls
        // return here.
        if (string != null) return
        CacheDoubleUtils.getInstance().put("dialog", "===")
        DialogBinding.bind(View.inflate(context, R.layout.dialog, null))
            .apply {
                val hotStartDialog: AlertDialog =
                    AlertDialog.Builder(context, R.style.AlertDialogCustom)
                        .setView(this.getRoot()).create()
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The adapter and the dialog share this holder, whose value of -1 means that no
                // star has been picked yet.
                var rating: Ref.IntRef = Ref.IntRef().apply { element = -1 }
                recyclerView.adapter = StarRatingAdapter(context, rating, hotStartDialog)
                hotStartDialog.show()
                btnNo.setOnClickListener { hotStartDialog.dismiss() }
            }
    }

    /** Dismisses the rating dialog, ignoring a dialog that is already gone. */
    fun dismissQuietly(hotStartDialog: AlertDialog) {
        try {
            hotStartDialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Ratings from 0 to 3 show a toast and close the dialog after 500 ms; rating 4 opens the store
     * page; any other value does nothing.
     */
    fun rating(context: Context, rating: Int, hotStartDialog: AlertDialog) {
        if (rating >= 0 && rating < 4) {
            Toast.makeText(
                context, context.getString(R.string.ooppippi), Toast.LENGTH_SHORT
            ).show()
            // The no-argument Handler binds to the calling thread's Looper, so this branch must
            // run on a thread that has one, such as the main thread.
            Handler().postDelayed(Runnable({
                try {
                    hotStartDialog.dismiss()
                } catch (ignored: Exception) {
                }
            }), 500)
        } else if (rating == 4) {
            try {
                try {
                    val uri =
                        Uri.parse("market://details?id=" + context.packageName)
                    val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // If no Play Store app can handle the market link, the
                    // ActivityNotFoundException falls through to the same page in a browser.
                    myAppLinkToMarket.setPackage("com.android.vending")
                    context.startActivity(myAppLinkToMarket)
                } catch (anfe: ActivityNotFoundException) {
                    val url =
                        "https://play.google.com/store/apps/details?id=" + context.packageName
                    val wQuery = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(wQuery)
                }
                hotStartDialog.dismiss()
            } catch (ignored: Exception) {
            }
        }
    }


}
