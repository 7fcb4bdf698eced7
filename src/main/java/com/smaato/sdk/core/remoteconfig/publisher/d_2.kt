/*
 * Acts as one callback object for several unrelated listener roles: asset resolving, ad close and
 * display events, ad-load storage, SDK init results, a process-list click, screen metrics,
 * trim-path transforms and material-file parsing. The `kind` field picks the branch in methods
 * shared by several roles, and `target` holds whatever object that role works on. Each method
 * casts `target` to the type it needs at call time, so the constructor used must supply a matching
 * object. The constructors set fixed kinds for a Context, a helper, an empty list or a name
 * string; the two-argument constructor lets the caller choose both.
 */
package com.smaato.sdk.core.remoteconfig.publisher

import adcache.ValueHolder
import adload.KeyHolder
import adload.LoadCallback
import ads.util2.AdsHelperUtils
import adshow.CloseListener
import adstore.KeyedStore
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.badlogic.gdx.utils.Array as ObjectList
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.privelor.launcherhsdprosdio.page.scan.ManageProcessActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkDoneActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import app.init.StringFogImpl
import com.initsdk.callback.InitCallback
import com.moloco.sdk.internal.publisher.j0_2
import app.pelbevan.databinding.ImageTextBinding
import ads3.TaskRunner
import app.init.StringFogHolder
import com.badlogic.gdx.files.FileHandle
import com.airbnb.lottie.utils.Utils as PathTransforms
import home.HomeDesktopFragment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.regex.Pattern
import com.privelor.launcherhsdprosdio.page.scan.model.GarbageModel
import com.airbnb.lottie.animation.content.TrimPathContent as AppLog
import com.badlogic.gdx.graphics.Color as ColorAttribute
import model.MaterialDraft
import app.listener.ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import app.task.ServiceTask
import unnamed.StringUtil
import app.util2.AppUtils2

class d_2 : InitCallback, AdShowListener, CloseListener, LoadCallback, ItemClickListener,
    com.badlogic.gdx.assets.loaders.FileHandleResolver {
    // Selects which behaviour the shared callbacks run.
    @JvmField
    val kind: Int

    /**
     * Untyped on purpose: every method casts it on use, so a wrong or null object fails only when
     * that method runs, with a cast or null error.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves `target` null; of the shown methods only `onInitSuccess` accepts that, because it
     * casts to a nullable type.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    // Case 1: the scenes' asset resolver; a file of the theme folder wins over the bundled asset.
    override fun resolve(fileName: String): com.badlogic.gdx.files.FileHandle {
        // The theme folder is taken as an absolute path, e.g. name "/sdcard/theme" and file
        // "sky.png" give "/sdcard/theme/sky.png"; if that file is absent the same name is looked
        // up among the internal assets.
        val themeFile = com.badlogic.gdx.Gdx.files.absolute((target as app.parallax.SceneAppListener).name + "/" + fileName)
        return if (themeFile.exists()) themeFile else com.badlogic.gdx.Gdx.files.internal(fileName)
    }

    /**
     * Kind 3 with a Context as target, the shape `getOrCreateShader` expects.
     */
    constructor(context: Context) {
        this.target = context;
        this.kind = 3
    }

    /**
     * Kind 2 with the helper as target, which `onInitSuccess` uses to start loading ads.
     */
    constructor(timeProviderService: AdsHelperUtils) {
        this.target = timeProviderService
        this.kind = 2
    }

    /**
     * Kind 5 with a fresh empty list as target; `appendTransforms` reads its target as a list of
     * trim-path entries.
     */
    constructor() {
        this.target = ArrayList<Any>()
        this.kind = 5
    }

    /**
     * Kind 9; the target becomes the fixed prefix joined with the given name.
     */
    constructor(name: String?) {
        this.target = StringUtil.concat("UnityScar", name)
        this.kind = 9
    }

    override fun onClose() {
        // Kind 8 resumes the home fragment; every other kind treats the target as the launcher
        // activity.
        when (this.kind) {
            8 -> {
                val homeFragment = this.target as HomeDesktopFragment
                // The `isAdded` check skips the call when the fragment is no longer attached to
                // its activity by the time the ad closes.
                if (homeFragment.isAdded) homeFragment.continueAfterAd()
            }
            else -> {
                AppUtils2.openCleaner(this.target as LauncherActivity)
                // Clearing this preference stops the cleaner tip from being offered again after
                // the cleaner has been opened once.
                SPUtils.getInstance().put("IS_SHOW_CLEANER_TIP", false)
            }
        }
    }

    override fun onDisplayed(item: AdBase) {
        // Kind 6 logs events for the back-to-main entrance; every other kind logs a single
        // interstitial event for the clean-finish entrance.
        when (this.kind) {
            6 -> {
                val adFormat = item.adFormat
                val format = AdFormat.INTERSTITIAL
                // Formats are enum constants, so identity comparison is enough; formats other than
                // interstitial and rewarded log no IV or RV event.
                if (adFormat === format) {
                    val isH5 = item.platformName === AdSource.H5AD
                    val map = kotlin.sequences.a_2.f("Back_Main", "type", "Entrance", "Back_Main")
                    // The logged flag is 1 for an H5 ad and 0 for any other source.
                    if (isH5) map.put("", 1)
                    else map.put("", 0)
                    MyAnalyticsHelper.logEvent("IV_Show", map)
                } else if (adFormat === AdFormat.REWARDED) {
                    val isH5 = item.platformName === AdSource.H5AD
                    val map = kotlin.sequences.a_2.f("Back_Main", "type", "Entrance", "Back_Main")
                    if (isH5) map.put("", 1)
                    else map.put("", 0)
                    MyAnalyticsHelper.logEvent("RV_Show", map)
                }
                // An H5 ad always logs the launcher success event; other sources log it only for
                // interstitial or rewarded formats.
                if (item.platformName === AdSource.H5AD) {
                    val map1: MutableMap<String, Any> = ArrayMap()
                    map1["Entrance"] = "Back_Main"
                    map1["AD_Type"] = ""
                    MyAnalyticsHelper.logEvent("Launcher_AD_Show_Success", map1)
                } else {
                    val adFormat1 = item.adFormat
                    if (adFormat1 === format) {
                        val map1: MutableMap<String, Any> = ArrayMap()
                        map1["Entrance"] = "Back_Main"
                        map1["AD_Type"] = ""
                        MyAnalyticsHelper.logEvent("Launcher_AD_Show_Success", map1)
                    } else if (adFormat1 === AdFormat.REWARDED) {
                        val map1: MutableMap<String, Any> = ArrayMap()
                        map1["Entrance"] = "Back_Main"
                        map1["AD_Type"] = ""
                        MyAnalyticsHelper.logEvent("Launcher_AD_Show_Success", map1)
                    }
                }
            }
            else -> {
                // This branch ignores the ad format, so any displayed ad logs "IV_Show" with the
                // H5 flag.
                val platform = item.platformName
                var type = 0
                if (platform === AdSource.H5AD) {
                    type = 1
                }
                val map = kotlin.sequences.a_2.f("Clean_Finish", "type", "Entrance", "Clean_Finish")
                if (type != 0) {
                    map.put("", 1)
                } else {
                    map.put("", 0)
                }
                MyAnalyticsHelper.logEvent("IV_Show", map)
            }
        }
    }

    override fun onAdLoaded() {
        // The task carries the store in `owner`, the key holder in `extra` and the value in
        // `argument`; the loaded value is put into the store's entries under that key.
        val variables = this.target as ServiceTask
        val map2 = variables.owner as KeyedStore
        map2.entries.put((variables.extra as KeyHolder).key, variables.argument as ValueHolder)
    }

    override fun onInitFail(reason: String) {
        val obj = StringFogHolder.stringFog.decrypt("".toByteArray(), "".toByteArray())
        // Writes 0 on failure here and 2 on success in `onInitSuccess`, so code reading this field
        // can tell how initialisation ended.
        j0_2.a = 0
        LogUtils.dTag(obj, StringUtil.concat("", reason))
    }

    override fun onInitSuccess() {
        Thread.currentThread()
        j0_2.a = 2
        val options: StringFogImpl = StringFogHolder.stringFog
        val decrypt = options.decrypt("".toByteArray(), "".toByteArray())
        LogUtils.dTag(
            decrypt,
            options.decrypt("".toByteArray(), "".toByteArray())
        )
        // The nullable cast lets a kind-only instance, whose target is null, finish init without
        // loading ads.
        val adsHelperUtils = this.target as AdsHelperUtils?
        adsHelperUtils?.loadAdsForVariant()
    }

    override fun onItemClick(adapter: ScanResultAdapter, view: View, position: Int) {
        MyAnalyticsHelper.logEvent("Clean_Process_Start")
        // The clicked row's item must be a PackageInfo; any other item type fails the cast.
        val data = adapter.items[position] as PackageInfo
        val activity = this.target as ManageProcessActivity
        val processAdapter = activity.adapter
        // A whitelisted package, or a missing adapter, leaves the click with only the start event
        // logged.
        if (processAdapter != null && !processAdapter.isWhitelisted(data)) {
            MyAnalyticsHelper.logEvent("Clean_Process_Stop")
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // Builds a "package:" URI, e.g. "package:com.example.app", which opens that app's
            // system details screen.
            intent.data = Uri.fromParts("package", data.packageName, null)
            activity.startActivity(intent)
            val binding = activity.binding
            (binding!! as ImageTextBinding).root.postDelayed(TaskRunner(activity, 16), 500)
        }

    }

    /**
     * Neither parameter is read; only `kind` decides what happens.
     */
    override fun onClose(isSuccess: Boolean, adBase: AdBase?) {
        when (this.kind) {
            6 -> {
                // Kind 6 forwards to the target's no-argument close, so this instance can chain to
                // another close listener such as a kind-8 instance.
                val listener = this.target as CloseListener
                listener.onClose()
            }
            else -> {
                val cleanJunkActivity = this.target as ScanJunkActivity
                val intent = Intent(cleanJunkActivity, ScanJunkDoneActivity::class.java)
                val allPaths = StringBuilder()
                // Only entries with selectState 1 are kept; junk paths come first, then residual
                // ones, each followed by "&&", e.g. "/a&&/b&&", or an empty string when nothing is
                // selected.
                for (entry in cleanJunkActivity.junkItems as ArrayList<GarbageModel>) {
                    if (entry.selectState == 1) {
                        allPaths.append(entry.path).append("&&")
                    }
                }
                for (entry in cleanJunkActivity.residualItems as ArrayList<GarbageModel>) {
                    if (entry.selectState == 1) {
                        allPaths.append(entry.path).append("&&")
                    }
                }
                intent.putExtra("NEED_CLEAN_PATH", allPaths.toString())
                intent.putExtra("SELECT_JUNK_TOTAL", cleanJunkActivity.selectedBytes)
                cleanJunkActivity.startActivity(intent)
                // Finishing the scan screen keeps Back on the done screen from returning to it.
                cleanJunkActivity.finish()
            }
        }
    }

    // Collects the current screen size and density.
    fun getOrCreateShader(): com.moloco.sdk.common_adapter_internal.a_2 {
        val context: Context = this.target as Context
        // Without a WindowManager every size and density in the result is zero.
        val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
            ?: return com.moloco.sdk.common_adapter_internal.a_2(0.0f, 0, 0.0f, 0, 0.0f, 0)
        val metrics: DisplayMetrics
        // On Android 11 and later the window bounds give the size, and density comes from the
        // resources; older versions fill all fields from the display's real metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            metrics = DisplayMetrics()
            metrics.density = context.resources.displayMetrics.density
            metrics.densityDpi = context.resources.displayMetrics.densityDpi
            metrics.widthPixels = windowManager.currentWindowMetrics.bounds.width()
            metrics.heightPixels = windowManager.currentWindowMetrics.bounds.height()
        } else {
            metrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(metrics)
        }
        val width: Int = metrics.widthPixels
        val height: Int = metrics.heightPixels
        val density: Float = metrics.density
        val densityDpi: Int = metrics.densityDpi
        // Sizes are returned both in dp and in pixels, e.g. width 1080 px at density 2.75 gives
        // about 392.7 dp.
        return com.moloco.sdk.common_adapter_internal.a_2(
            width / density,
            width,
            height / density,
            height,
            density,
            densityDpi
        )
    }

    fun appendTransforms(pathMetrics: Path) {
        // Walks the list from last to first, skipping null and hidden entries, and changes the
        // path in place.
        val _layers = this.target as ArrayList<AppLog?>
        for (index in _layers.size - 1 downTo 0) {
            val appLog = _layers[index]
            if (appLog != null && !appLog.isHidden) {
                // Start and end are percentages and offset is degrees, e.g. start 25 becomes 0.25
                // and offset 90 becomes 0.25 of a turn.
                PathTransforms.applyTrimPathIfNeeded(
                    pathMetrics,
                    appLog.start.value / 100f,
                    appLog.end.value / 100f,
                    appLog.offset.value / 360f
                )
            }
        }
    }

    // Parses a material description, adding one entry per block to the target list.
    fun loadMaterials(handle: FileHandle?) {
        // Defaults used for the material built before any block header and after each reset; a
        // missing or null handle returns with nothing added.
        val builder = MaterialDraft()
        builder.name = "default"
        builder.tintColor = null
        builder.baseColor = ColorAttribute.WHITE
        builder.accentColor = ColorAttribute.WHITE
        builder.factor = 1f
        builder.offset = 0f
        builder.alphaMap = null
        builder.ambientMap = null
        builder.diffuseMap = null
        builder.shininessMap = null
        builder.specularMap = null
        if (handle == null || !handle.exists()) {
            return
        }
        val reader = BufferedReader(InputStreamReader(handle.read()), 4096)
        while (true) {
            var text: String?
            try {
                text = reader.readLine()
            } catch (e: IOException) {
                // A read error stops parsing and drops the material still being built.
                return
            }
            val castComp = this.target as ObjectList<com.badlogic.gdx.graphics.g3d.model.data.ModelMaterial>
            try {
                if (text != null) {
                    // Only tab-indented lines are trimmed; other lines are split as they are.
                    if (text.length > 0 && text[0] == '\t') {
                        text = text.substring(1).trim { it <= ' ' }
                    }
                    val tokens = Pattern.compile("").split(text)
                    // Lines with an empty first token or one starting with '#' change nothing.
                    if (tokens[0].length != 0) {
                        if (tokens[0][0] != '#') {
                            // Keywords match without regard to case, using the default locale.
                            val lower = tokens[0].lowercase(Locale.getDefault())
                            if ("" == lower) {
                                // A block header first stores the current draft, so the draft
                                // built before the first header is stored as well.
                                castComp.add(builder.build())
                                if (tokens.size > 1) {
                                    // Dots in the name become underscores, e.g. "wood.01" becomes
                                    // "wood_01"; a header with no name resets it to "default".
                                    builder.name = tokens[1].replace('.', '_')
                                } else {
                                    builder.name = "default"
                                }
                                builder.tintColor = null
                                builder.baseColor = ColorAttribute.WHITE
                                builder.accentColor = ColorAttribute.WHITE
                                builder.factor = 1f
                                builder.offset = 0f
                                builder.alphaMap = null
                                builder.ambientMap = null
                                builder.diffuseMap = null
                                builder.shininessMap = null
                                builder.specularMap = null
                            } else if ("" == lower) {
                                builder.tintColor = parseVector4(tokens)
                            } else if ("" == lower) {
                                builder.baseColor = parseVector4(tokens)
                            } else if ("" == lower) {
                                builder.accentColor = parseVector4(tokens)
                            } else if ("" == lower || "" == lower) {
                                // Only IOException is caught, so a bad number or a missing value
                                // token propagates out of this method.
                                builder.factor = tokens[1].toFloat()
                            } else if ("" == lower) {
                                builder.offset = tokens[1].toFloat()
                            } else if ("map_d" == lower) {
                                // Map paths are resolved against the file's folder, e.g.
                                // "paint.png" next to "models/car.mtl" gives "models/paint.png".
                                builder.alphaMap = handle.parent().child(tokens[1]).path()
                            } else if ("map_ka" == lower) {
                                builder.ambientMap = handle.parent().child(tokens[1]).path()
                            } else if ("map_kd" == lower) {
                                builder.diffuseMap = handle.parent().child(tokens[1]).path()
                            } else if ("map_ks" == lower) {
                                builder.specularMap = handle.parent().child(tokens[1]).path()
                            } else if ("map_ns" == lower) {
                                builder.shininessMap = handle.parent().child(tokens[1]).path()
                            }
                        }
                    }
                    // Each non-null line loops back for the next one; reaching end of file moves
                    // on to closing the reader.
                    continue
                }
                reader.close()
            } catch (e: IOException) {
                return
            }
            // The last block is stored only at end of file, after the reader is closed.
            castComp.add(builder.build())
            return
        }
    }

    companion object {
        @JvmStatic
        fun parseVector4(tokens: Array<String>): ColorAttribute {
            val f = if (tokens.size > 4) tokens[4].toFloat() else 1f
            return ColorAttribute(tokens[1].toFloat(), tokens[2].toFloat(), tokens[3].toFloat(), f)
        }
    }

}
