/*
 * Walks external storage through ScanJunkActivity.collectFiles and sorts the files it finds into
 * two activity lists. Names containing "ad_" go to junkItems with type 0. Names containing ".apk"
 * go to residualItems with type 1, an app label and an icon. Both lists are only appended to here.
 * The full, unfiltered file list is returned, and ScanJunkLoader passes it on to advanceScan.
 */
package app.pag

import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import com.privelor.launcherhsdprosdio.page.scan.model.GarbageModel
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity
import java.io.File
import java.util.ArrayList
import java.util.Locale

class ScanFilesLoader(
    private val activity: ScanJunkActivity,
) {

    fun load(): ArrayList<File> {
        val residualItems = activity.residualItems
        val listDir = Environment.getExternalStorageDirectory()
        val list = ArrayList<File>()
        ScanJunkActivity.collectFiles(listDir!!, list)
        for (bea in list) {
            Log.d("listExternalFiles", "initData: ${bea.name.lowercase(Locale.getDefault())}")
            // The match runs on the lowercased name, so a file named "AD_x.apk" lands here and,
            // because of continue, never reaches the .apk check.
            if (bea.exists() && bea.name.lowercase(Locale.getDefault()).contains("ad_")) {
                activity.junkItems.add(GarbageModel(
                    name = bea.name,
                    size = bea.length(),
                    path = bea.path,
                    type = 0
                ))
                continue
            }
            // ".apk" can appear anywhere in the name, so "x.apk.bak" counts too.
            if (bea.exists() && bea.name.lowercase(Locale.getDefault()).contains(".apk")) {
                Log.d("listExternalFiles", "initData#bea.name: ${bea.name}")
                val packageInfo = activity.packageManager.getPackageArchiveInfo(bea.path, PackageManager.GET_ACTIVITIES)
                // getPackageArchiveInfo returns null for an archive it cannot parse, and the
                // lookup then runs with an empty name.
                val packageName = packageInfo?.packageName
                try {
                    // If the package is not installed, getApplicationInfo throws and the catch
                    // block adds a fallback entry.
                    val application = activity.packageManager.getApplicationInfo(packageName ?: "", 0)
                    // A labelRes of 0 means there is no label resource, so the code falls back to
                    // nonLocalizedLabel.
                    val label = if (application.labelRes != 0 && packageName != null) {
                        activity.packageManager.getText(packageName, application.labelRes, application) as String
                    } else {
                        application.nonLocalizedLabel.toString()
                    }
                    residualItems.add(GarbageModel(
                        label,
                        bea.length(),
                        bea.path,
                        activity.packageManager.getApplicationIcon(application),
                        1
                    ))
                } catch (e: Exception) {
                    // The fallback keeps the file name and a generic drawable, so every APK that
                    // reaches this block still gets a row.
                    Log.e("listExternalFiles", "err: ", e)
                    residualItems.add(GarbageModel(
                        bea.name,
                        bea.length(),
                        bea.path,
                        ContextCompat.getDrawable(activity, R.drawable.ic_more_vertical),
                        1
                    ))
                }
            }
        }
        return list
    }

}
