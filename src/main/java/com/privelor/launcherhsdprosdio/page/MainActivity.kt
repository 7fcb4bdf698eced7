/*
 * Activity that lists every launchable app's icon in a four-column grid, with the system wallpaper
 * shown behind its window. initData queries activities for MAIN with CATEGORY_LAUNCHER, loads each
 * owning application's icon into a list, and hands that list to the MultiItemProvider adapter.
 */
package com.privelor.launcherhsdprosdio.page

import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import app.pelbevan.databinding.RecyclerBinding
import app.ui.adapter.MultiItemProvider
import com.privelor.launcherhsdprosdio.base.BaseActivity

class MainActivity : BaseActivity<RecyclerBinding>() {

    var adapter: MultiItemProvider? = null
    /**
     * Holds one entry per resolved launcher activity. An app with two launcher activities
     * therefore adds its application icon twice.
     */
    private val icons = ArrayList<Drawable>()

    override fun createBinding(): RecyclerBinding {
        return RecyclerBinding.inflate(layoutInflater, null, false)
    }

    override fun initView() {

    }

    override fun initData() {
        adapter = MultiItemProvider(0)
        binding.run {
            list.run {
                // Four columns per row, so ten icons fill three rows: 4, 4 and 2.
                layoutManager = GridLayoutManager(context, 4)
                list.adapter = this@MainActivity.adapter
            }
        }
        // 获取所有应用的包名
        val packageManager = packageManager
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        // On Android 11 and above, package visibility rules limit the results to apps this package
        // is allowed to see.
        val resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
        Log.d("AppInfo","getAllApplicationPackages: " + resolveInfos.size)
        for (resolveInfo in resolveInfos) {

            val appName = packageManager.getApplicationLabel(resolveInfo.activityInfo.applicationInfo)
            Log.d("AppInfo", "App Name: $appName")
            Log.d("AppInfo", "Package Name: ${resolveInfo.activityInfo.packageName}")
            // This loads the application icon, not the activity's own icon, so separate launcher
            // entries from one app look identical.
            val loadIcon = resolveInfo.activityInfo.applicationInfo.loadIcon(packageManager)
            icons.add(loadIcon)
        }
        adapter?.setItems(icons)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SHOW_WALLPAPER draws the system wallpaper behind this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        // wallpaperInfo is null unless a live wallpaper is set, so for a static wallpaper this
        // expression evaluates to null.
        WallpaperManager.getInstance(this).wallpaperInfo?.component?.className
    }

}
