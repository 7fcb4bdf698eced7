/*
 * Combines several unrelated jobs in one class: the integer kind and the object held in target
 * decide which job an instance does. In the database role, getInstance builds a kind-0 store
 * around an EventDatabaseHelper. addEventToDatabase encrypts and inserts events into the
 * othbpubsub table, loadByPriority reads them back in bounded batches, and deleteMessages or
 * deleteExpiredMessages remove rows once the batch is handled. Those methods lock on the helper,
 * and the static dbChanged flag records whether the table was last left empty. Other methods cast
 * target to a refresh layout, activity, fragment, list, ad view or file, so each must only run on
 * an instance whose target has that type.
 */
package app.media2

import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteBlobTooBigException
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.MarginLayoutParams
import androidx.collection.ArrayMap
import app.http.ContextHolder
import app.model2.PackInfo
import app.task.TaskRunner
import app.pelbevan.databinding.RefreshLoadingBinding
import app.pelbevan.databinding.MainBinding as ScanJunkBinding
import app.util3.DeviceUtils
import app.wallpaper3.BaseWallpaperItem
import app.wallpaper3.UnityWallpaper
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.page.information.InformationActivity
import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.privelor.launcherhsdprosdio.page.scan.ProcessActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkActivity
import com.privelor.launcherhsdprosdio.page.scan.model.GarbageModel
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.*
import ads.util.AppContext
import ads.util.logDebug
import ads.util.LogUtil
import adshow.CloseListener
import config.AppConfig
import listener.AdShowListener2
import app.util2.AppUtils2 as LaunchTracker
import storage.EventDatabaseHelper
import crypto.Base64Util
import crypto.CryptoUtils
import outbox.OutgoingMessage
import com.chad.library.adapter.base.BaseQuickAdapter as ScanResultAdapter
import app.listener.ItemClickListener
import home.HomeDesktopFragment
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import org.chromium.net.c

/**
 * Acts as a listener for several interfaces at once; which callback applies depends on what the
 * creator stored in target.
 */
class OtMessageStore : AdViewParentApi, c, CloseListener, AdShowListener,
    ItemClickListener {
    /**
     * Chooses the branch taken by toString and onClose; set once by whichever constructor runs.
     */
    @JvmField
    val kind: Int

    /**
     * The object this instance works on; its type depends on the role, and factory code assigns it
     * after construction, so it stays mutable.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Takes kind and target together; the swapped-order constructor below forwards here.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    // Callers that pass the target first (app.http.CallbackDispatcher selector 20).
    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * Uses kind 5 and keeps the RSA public key as target.
     */
    constructor(
        certificates: Array<Certificate>,
        key: RSAPublicKey
    ) : this(5) {
        for (certificate in certificates) {
            if (certificate is X509Certificate) {
                val issuer = certificate.issuerX500Principal.toString()
                val subject = certificate.subjectX500Principal.toString()
            }
            val publicKey = certificate.publicKey.toString()
        }
        target = key
    }

    /**
     * The kind-4 form keeps a name that toString renders as Phase('name').
     */
    constructor(name: String) : this(4) {
        target = name
    }

    /**
     * The kind-14 form holds 18 floats, which toString prints as six rows of three.
     */
    constructor() : this(14) {
        target = FloatArray(18)
    }

    override fun toString(): String {
        when (kind) {
            // For target "init" this returns Phase('init').
            4 -> return "Phase('" + target as String + "')"
            14 -> {
                var str = ""
                var i = 0
                // Reads three floats per step, so the 18 floats give six lines, each like "0.0,
                // 0.0, 0.0" followed by a newline while the array is still fresh.
                while (i < (target as FloatArray).size) {
                    str = (str + ((target as FloatArray)[i].toString() + ", "
                        + (target as FloatArray)[i + 1].toString() + ", "
                        + (target as FloatArray)[i + 2].toString() + "\n"))
                    i += 3
                }
                return str
            }

            else -> return super.toString()
        }
    }

    companion object {
        @JvmField
        @Volatile
        var dbChanged: Boolean = false

        @JvmField
        @Volatile
        var instance: OtMessageStore? = null

        @JvmField
        var pendingInstance: OtMessageStore? = null

        @JvmField
        var sharedInstance: OtMessageStore? = null

        @JvmStatic
        fun getInstance(): OtMessageStore {
            // The unlocked first check keeps later calls cheap; the second check inside the lock
            // stops two threads from both opening the database.
            if (instance == null) {
                synchronized(OtMessageStore::class.java) {
                    if (instance == null) {
                        // Built in a local and only assigned to the static field at the end, so
                        // other threads never see a store without its helper.
                        val instance = OtMessageStore(0)
                        val context = DeviceUtils.getSafeContext()
                        // The helper opens the file othbpubsub.db; every database method later
                        // casts target back to this helper.
                        instance.target = EventDatabaseHelper(
                            context,
                            "othbpubsub.db",
                            null,
                            1,
                            3
                        )
                        // Hands a TaskRunner with selector 11 for this store to the database
                        // handler before the store is published.
                        MediaUtils.postToDbHandler(TaskRunner(instance, 11))

                        OtMessageStore.instance = instance
                    }
                }
            }
            return OtMessageStore.instance!!
        }

        /**
         * Needs message to be a database store, i.e. its target is an EventDatabaseHelper. Every
         * failure is logged and swallowed, so callers never see an exception.
         */
        @JvmStatic
        fun addEventToDatabase(
            projectId: String?,
            topic: String?,
            attribute: HashMap<String, Any?>?,
            message: OtMessageStore,
            event: PackInfo
        ) {
            try {
                val dbHelper = message.target as EventDatabaseHelper
                // Locks on the same helper as the delete methods, so an insert never interleaves
                // with a batch delete.
                synchronized(dbHelper) {
                    var valid: Boolean
                    try {
                        val extra = event.extra
                        // An event counts only when extra has both keys "H" and "B" and id and
                        // title are non-empty; any exception during the check marks it invalid.
                        valid = extra != null && extra.has("H") && event.extra.has("B")
                            && !TextUtils.isEmpty(event.id) && !TextUtils.isEmpty(event.title)
                    } catch (e: Exception) {
                        LogUtil.exception("BaseMessage", "check event isValid error, ", e)
                        valid = false
                    }
                    // projectId and topic must also be non-empty; otherwise control falls through
                    // to the invalid-message log and nothing is stored.
                    if (valid && !TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(topic)) {
                        val str = event.extra.toString()
                        // Loads the key afresh on every call and uses the bytes of its Base64 form
                        // as the cipher key; decryptBytes derives the key the same way.
                        val key = Base64Util.loadKey()
                        val base64Key = Base64Util.encode(key)
                        val bArr: ByteArray =
                            CryptoUtils.encrypt(str.toByteArray(), base64Key.toByteArray())
                        // The limit applies to the encrypted size: 500 * 1024 = 512000 bytes.
                        // Larger events are dropped without any insert.
                        if (bArr.size > 500 * 1024) {
                            LogUtil.warn(
                                "MessageOTManager",
                                "Too large data, discard ***"
                            )
                            return
                        }
                        val writableDatabase = dbHelper.writableDatabase
                        val values = ContentValues()
                        // Maps id to appid, title to package, url to event_name and type to
                        // priority; loadByPriority sorts on that last column.
                        values.put("appid", event.id)
                        values.put("package", event.title)
                        values.put("event_name", event.url)
                        values.put("projectid", projectId)
                        values.put("topic", topic)
                        values.put("attribute", AppContext.serialize(attribute))
                        // Flags the data column as processed; loadByPriority reads the flag back
                        // and passes it on with each message.
                        values.put("gzipandencrypt", 1)
                        values.put("timestamp", System.currentTimeMillis())
                        values.put("data", bArr)
                        values.put("priority", event.type)
                        // insert returns -1 on failure, in which case dbChanged keeps its old
                        // value.
                        val row = writableDatabase.insert("othbpubsub", null, values)
                        LogUtil.debug(
                            "MessageOTManager",
                            "DB-Thread: addOTMessageToDatabase , row=$row"
                        )
                        if (row != -1L) {
                            if (LogUtil.debugEnabled) LogUtil.debug(
                                "MessageOTManager",
                                "添加后，DB 中事件个数为 " + DatabaseUtils.queryNumEntries(
                                    dbHelper.readableDatabase, "othbpubsub"
                                )
                            )
                            // The table now holds at least one row, so the empty flag is cleared.
                            synchronized(message) { dbChanged = false }
                        }
                        // Returns here so a stored event skips the invalid-message log below.
                        return
                    }
                    val invalidMessage =
                        "addEventToDatabase message is inValid. topic:" + topic + ", data EventName:" + event.url
                    if (LogUtil.debugEnabled) LogUtil.log(
                        "OT-PubSub-MessageOTManager",
                        invalidMessage,
                        1
                    )
                }
            } catch (e: Exception) {
                LogUtil.exception(
                    "MessageOTManager",
                    "addEvent exception: ",
                    e
                )
            }
        }

        @JvmStatic
        fun getPendingInstance(): OtMessageStore? {
            // Not synchronized, so two threads arriving together could each build a separate
            // store; the last assignment wins.
            if (pendingInstance == null) {
                val instance = OtMessageStore(10)
                instance.target = ArrayList<Any?>()
                pendingInstance = instance
            }
            return pendingInstance
        }

        @JvmStatic
        fun decryptBytes(raw: ByteArray): String {
            val key = Base64Util.loadKey()
            val base64Key = Base64Util.encode(key)
            val decrypted: ByteArray =
                CryptoUtils.decrypt(raw, base64Key.toByteArray())
            return String(decrypted)
        }
    }

    override fun onClose(isAutoClose: Boolean, result: AdBase?) {}

    /**
     * Opens a new stream on the target File each time; the caller must close the returned channel
     * to release the file.
     */
    override fun getChannel(): FileChannel? {
        return FileInputStream(target as File).channel
    }

    override fun onClose() {
        // Kind 8 dials from a fragment; every other kind expects a LauncherActivity in target.
        when (kind) {
            8 -> {
                val phoneFragment = target as HomeDesktopFragment
                // If the fragment is no longer attached there is no context, and the whole branch
                // is skipped, flags included.
                val activity = phoneFragment.context ?: return
                val intent = Intent(Intent.ACTION_DIAL)
                // Starts the dialer only when some activity can handle ACTION_DIAL, which avoids
                // ActivityNotFoundException on devices without one.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
                AppConfig.pending = false
                LaunchTracker.cleanerStarted = true
                LaunchTracker.logIconClick("Phone", "Default")
            }

            else -> {
                val lockOnActivity = target as LauncherActivity
                val activityIntent = Intent(
                    lockOnActivity,
                    ProcessActivity::class.java
                )
                lockOnActivity.startActivity(activityIntent)
                LaunchTracker.cleanerStarted = true
                // Stores false under IS_SHOW_PROCESS_TIP in SPUtils' default preferences after
                // launching ProcessActivity.
                SPUtils.getInstance().put("IS_SHOW_PROCESS_TIP", false)
            }
        }
    }

    /**
     * Empties the whole table and marks it empty. loadByPriority calls this when a row is too
     * large to read; failures are only logged.
     */
    fun clearDatabase() {
        try {
            val helper = target as EventDatabaseHelper
            val rowsDeleted = helper.writableDatabase.delete(
                "othbpubsub",
                null,
                null
            )
            synchronized(this) { dbChanged = true }
            LogUtil.debug("MessageOTManager", "delete table othbpubsub")
        } catch (e: Exception) {
            LogUtil.warn(
                "MessageOTManager",
                "delete table error: " + e.message
            )
        }
    }

    /**
     * Needs target to be an ArrayList<BaseWallpaperItem> and rebuilds it from scratch out of the
     * directories that AdShowListener2.listDirectories returns.
     */
    fun fetchInstalledApps(packageName: String) {
        logDebug("ThemesRepo", "fetchInstalledApps $packageName")
        val wallpapers = target as ArrayList<BaseWallpaperItem>
        // Clears and refills under the list's own lock, so readers that lock on it never see a
        // half-built list.
        synchronized(wallpapers) {
            wallpapers.clear()
            // Creates the shared AdShowListener2 with selector 23 on first use.
            if (AdShowListener2.instance == null) {
                AdShowListener2.instance = AdShowListener2(23)
            }
            val app = Utils.getApp()
            for (dir in AdShowListener2.listDirectories(app) as ArrayList<File>) {
                val wallpaper: BaseWallpaperItem = UnityWallpaper()
                wallpaper.author = dir.name
                // For example, a directory named com.wave.livewallpaper.ocean gets the name
                // "ocean"; names without that prefix stay unchanged.
                wallpaper.name = wallpaper.author.replace("com.wave.livewallpaper.", "")
                wallpaper.dir = dir
                wallpapers.add(wallpaper)
            }
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // Passes the configuration change to the target AdView through its static access helper.
        AdView.`access$001`(target as AdView, configuration)
    }

    override fun onDisplayed(adBase: AdBase) {
        val binding =
            (this.target as InformationActivity).binding as RefreshLoadingBinding
        // 0 is View.VISIBLE, so the container shows once the native ad is on screen.
        binding.container.visibility = 0
        val map = ArrayMap<String, String>()
        map.put("Entrance", "News")
        // Logs Native_Show with Entrance=News for each display.
        MyAnalyticsHelper.logEvent("Native_Show", map)
        Log.d("NativeAdShow", "onDisplayed")
    }

    /**
     * Returns the animator that the layout's g builds from the requested spinner value, a 0
     * argument, the layout's S and its reboundDuration; setRefreshState uses it with 0 to bring a
     * displaced spinner back.
     */
    fun animateSpinner(spinner: Int): ValueAnimator {
        val smartLayout = target as SmartRefreshLayout
        return smartLayout.g(
            spinner,
            0,
            smartLayout.S,
            smartLayout.reboundDuration
        )
    }

    fun moveSpinner(newY: Int, animationOnly: Boolean) {
        val smartLayout = target as SmartRefreshLayout
        // Does nothing when the offset is unchanged, unless the header's or footer's e() reports
        // true.
        if (smartLayout.u != newY || (smartLayout.K0 != null
                    && smartLayout.K0.e()) || (smartLayout.L0 != null
                    && smartLayout.L0.e())
        ) {
            val oldY = smartLayout.u
            smartLayout.u = newY
            // State changes while dragging happen only for animation-only moves while R0.w or R0.x
            // is set.
            if (animationOnly && (smartLayout.R0.w || smartLayout.R0.x)) {
                // Values under 10 are multiplied by z0, larger ones count as pixels: H0 = 2.5 with
                // z0 = 100 gives 250, while H0 = 120 stays 120.
                val refreshHeight =
                    if (smartLayout.H0 < 10.0f) (smartLayout.H0 * smartLayout.z0) else smartLayout.H0
                // Past the header height the state becomes F unless it is already H. Otherwise a
                // pull past the footer height gives G, a smaller negative offset gives C, and a
                // positive one gives B. These footer cases apply only while p0 is false; an offset
                // of 0 changes nothing.
                if (newY > refreshHeight) {
                    if (smartLayout.Q0 != f7.b_2.H) {
                        smartLayout.P0.l(f7.b_2.F)
                    }
                } else {
                    val loadMoreHeight =
                        if (smartLayout.I0 < 10.0f) (smartLayout.I0 * smartLayout.B0) else smartLayout.I0
                    if (-newY > loadMoreHeight && !smartLayout.p0) {
                        smartLayout.P0.l(f7.b_2.G)
                    } else if (newY < 0 && !smartLayout.p0) {
                        smartLayout.P0.l(f7.b_2.C)
                    } else if (newY > 0) {
                        smartLayout.P0.l(f7.b_2.B)
                    }
                }
            }
            // M0 is told the new offset only when p accepts the header or footer side; if the
            // spinner merely crossed back from a side, it is told 0.
            if (smartLayout.M0 != null) {
                var didSpinnerStyleWork = false
                var spinner = 0
                var style = 0
                // An offset of exactly 0 runs both the header check and the footer check.
                if (newY >= 0) {
                    if (smartLayout.p(smartLayout.b0, smartLayout.K0)) {
                        spinner = newY
                        style = 1
                    } else if (oldY < 0) {
                        style = 1
                    }
                }
                if (newY <= 0) {
                    if (smartLayout.p(smartLayout.c0, smartLayout.L0)) {
                        spinner = newY
                        style = 1
                    } else if (oldY > 0) {
                        style = 1
                    }
                }
                if (style != 0) {
                    smartLayout.M0.d(spinner, smartLayout.L, smartLayout.M)
                    if (smartLayout.p0 && smartLayout.q0 && smartLayout.d0 && (smartLayout.L0 is e7.b_2) && smartLayout.L0.spinnerStyle == f7.c.d
                        && smartLayout.o(smartLayout.V)
                    ) {
                        smartLayout.L0.view.translationY =
                            Math.max(0, spinner).toFloat()
                    }
                    // A header or footer that has style e or a spinner state from setSpinnerState
                    // needs a redraw when movement touches its side.
                    didSpinnerStyleWork =
                        smartLayout.W && smartLayout.K0 != null && smartLayout.K0.spinnerStyle == f7.c.e || smartLayout.T0 != 0
                    var boolean3 =
                        smartLayout.a0 && smartLayout.L0 != null && smartLayout.L0.spinnerStyle == f7.c.e || smartLayout.U0 != 0
                    if (didSpinnerStyleWork && (spinner >= 0 || oldY > 0) || boolean3 && (spinner <= 0 || oldY < 0)) {
                        smartLayout.invalidate()
                    }
                }
            }
            // Also runs when the offset just left the positive side, so the header gets a final
            // update back to 0.
            if ((newY >= 0 || oldY > 0) && smartLayout.K0 != null) {
                val offsetH = Math.max(newY, 0)
                var heightHeaderExtendOffset: Int
                heightHeaderExtendOffset = if (smartLayout.F0 < 10.0f) {
                    (smartLayout.F0 * smartLayout.z0).toInt()
                } else {
                    smartLayout.F0.toInt()
                }
                val header_height =
                    if (smartLayout.H0 < 10.0f) smartLayout.H0 * smartLayout.z0 else smartLayout.H0.toFloat()
                // For example, newY = 125 with a header height of 250 gives percent 0.5.
                val percent = offsetH * 1.0f / header_height
                // && binds tighter: this reads as o(U) or (state O and not animation-only).
                if (smartLayout.o(smartLayout.U) || smartLayout.Q0 == f7.b_2.O && !animationOnly) {
                    // Moves the header only when the offset really changed, so repeated calls with
                    // the same value leave the layout alone.
                    if (oldY != smartLayout.u) {
                        if (smartLayout.K0.spinnerStyle == f7.c.d) {
                            smartLayout.K0.view.translationY = smartLayout.u.toFloat()
                            if (smartLayout.T0 != 0 && smartLayout.N0 != null && !smartLayout.p(
                                    smartLayout.b0,
                                    smartLayout.K0
                                )
                            ) {
                                smartLayout.invalidate()
                            }
                        } else if (smartLayout.K0.spinnerStyle.c) {
                            val view = smartLayout.K0.view
                            // Views without margin params are laid out with the layout's default params.
                            val lp: MarginLayoutParams =
                                view.layoutParams as? MarginLayoutParams ?: smartLayout.f1
                            view.measure(
                                MeasureSpec.makeMeasureSpec(
                                    view.measuredWidth,
                                    MeasureSpec.EXACTLY
                                ), MeasureSpec.makeMeasureSpec(
                                    Math.max(
                                        smartLayout.u - lp.bottomMargin - lp.topMargin,
                                        0
                                    ), MeasureSpec.EXACTLY
                                )
                            )
                            val left = lp.leftMargin
                            val top = lp.topMargin + smartLayout.D0
                            view.layout(
                                left,
                                top,
                                left + view.measuredWidth,
                                top + view.measuredHeight
                            )
                        }
                        // Tells the header its offset, z0, extend offset and percent, for this
                        // animation-only or drag move.
                        smartLayout.K0.f(
                            animationOnly,
                            offsetH,
                            smartLayout.z0,
                            heightHeaderExtendOffset,
                            percent
                        )
                    }
                    // Passes C as a fraction of the layout width; a width of 0 is replaced by 1 to
                    // avoid division by zero.
                    if (animationOnly && smartLayout.K0.e()) {
                        val width = smartLayout.C.toInt()
                        val value = smartLayout.width
                        val percentValue = smartLayout.C / (if (value == 0) 1 else value)
                        smartLayout.K0.d(percentValue, width, value)
                    }
                }
            }
            // Mirrors the header section for the footer, with the sign of the offset flipped.
            if ((newY <= 0 || oldY < 0) && smartLayout.L0 != null) {
                // For example, newY = -80 gives offsetL = 80, and any positive newY gives 0.
                val offsetL = -Math.min(newY, 0)
                var heightFooterExtendOffset: Int
                heightFooterExtendOffset = if (smartLayout.G0 < 10.0f) {
                    (smartLayout.G0 * smartLayout.B0).toInt()
                } else {
                    smartLayout.G0.toInt()
                }
                val footer_height =
                    if (smartLayout.I0 < 10.0f) smartLayout.I0 * smartLayout.B0 else smartLayout.I0.toFloat()
                val percent = offsetL * 1.0f / footer_height
                if (smartLayout.o(smartLayout.V) || smartLayout.Q0 == f7.b_2.P && !animationOnly) {
                    if (oldY != smartLayout.u) {
                        if (smartLayout.L0.spinnerStyle == f7.c.d) {
                            smartLayout.L0.view.translationY = smartLayout.u.toFloat()
                            if (smartLayout.U0 != 0 && smartLayout.N0 != null && !smartLayout.p(
                                    smartLayout.c0,
                                    smartLayout.L0
                                )
                            ) {
                                smartLayout.invalidate()
                            }
                        } else if (smartLayout.L0.spinnerStyle.c) {
                            val view = smartLayout.L0.view
                            val lp: MarginLayoutParams =
                                view.layoutParams as? MarginLayoutParams ?: smartLayout.f1
                            view.measure(
                                MeasureSpec.makeMeasureSpec(
                                    view.measuredWidth,
                                    MeasureSpec.EXACTLY
                                ), MeasureSpec.makeMeasureSpec(
                                    Math.max(
                                        -smartLayout.u - lp.bottomMargin - lp.topMargin,
                                        0
                                    ), MeasureSpec.EXACTLY
                                )
                            )
                            val left = lp.leftMargin
                            // Pins the stretched footer so its bottom sits E0 above the layout's
                            // bottom edge.
                            val top = (smartLayout.measuredHeight + lp.topMargin
                                    - smartLayout.E0
                                    - view.measuredHeight)
                            view.layout(
                                left,
                                top,
                                left + view.measuredWidth,
                                top + view.measuredHeight
                            )
                        }
                        smartLayout.L0.f(
                            animationOnly,
                            offsetL,
                            smartLayout.B0,
                            heightFooterExtendOffset,
                            percent
                        )
                    }
                    if (animationOnly && smartLayout.L0.e()) {
                        val width = smartLayout.C.toInt()
                        val value = smartLayout.width
                        val percentValue = smartLayout.C / (if (value == 0) 1 else value)
                        smartLayout.L0.d(percentValue, width, value)
                    }
                }
            }
        }
    }

    /**
     * Creates the Paint the first time a non-zero state arrives. The state goes to T0 for the
     * header or U0 for the footer, and moveSpinner reads those to decide on invalidate.
     */
    fun setSpinnerState(view: e7.a_2, state: Int) {
        val smartLayout = target as SmartRefreshLayout
        if (smartLayout.N0 == null && state != 0) {
            smartLayout.N0 = Paint()
        }
        if (view == smartLayout.K0) {
            smartLayout.T0 = state
        } else if (view == smartLayout.L0) {
            smartLayout.U0 = state
        }
    }

    /**
     * Dispatches on the ordinal of the requested state. Header states apply only when o(U) holds
     * and Q0.x is false; footer states apply only when o(V) holds and p0, d0 and q0 are not all
     * true. Any request refused this way is kept through setViceState.
     */
    fun setRefreshState(newState: f7.b_2) {
        val smartLayout = target as SmartRefreshLayout
        when (newState.ordinal) {
            0 -> {
                // At rest, a request moves to A; with the spinner displaced it animates back to 0
                // first. When the state is already A at offset 0, nothing happens.
                if (smartLayout.Q0 != f7.b_2.A && smartLayout.u == 0) {
                    smartLayout.r(f7.b_2.A)
                } else if (smartLayout.u != 0) {
                    animateSpinner(0)
                }
            }

            2 -> {
                if (smartLayout.o(smartLayout.V)
                    && !smartLayout.Q0.x && !smartLayout.Q0.y && (!smartLayout.p0 || !smartLayout.d0 || !smartLayout.q0)
                ) {
                    smartLayout.r(f7.b_2.C)
                } else {
                    smartLayout.setViceState(f7.b_2.C)
                }
            }

            1 -> {
                if (!smartLayout.Q0.x && smartLayout.o(smartLayout.U)) {
                    smartLayout.r(f7.b_2.B)
                } else {
                    smartLayout.setViceState(f7.b_2.B)
                }
            }

            3 -> {
                if (!smartLayout.Q0.x && smartLayout.o(smartLayout.U)) {
                    smartLayout.r(f7.b_2.D)
                    // Applies D and then at once asks this same method for A.
                    setRefreshState(f7.b_2.A)
                } else {
                    smartLayout.setViceState(f7.b_2.D)
                }
            }

            4 -> {
                if (smartLayout.o(smartLayout.V)
                    && !smartLayout.Q0.x && (!smartLayout.p0 || !smartLayout.d0 || !smartLayout.q0)
                ) {
                    smartLayout.r(f7.b_2.E)
                    setRefreshState(f7.b_2.A)
                } else {
                    smartLayout.setViceState(f7.b_2.E)
                }
            }

            5 -> {
                if (!smartLayout.Q0.x && smartLayout.o(smartLayout.U)) {
                    smartLayout.r(f7.b_2.F)
                } else {
                    smartLayout.setViceState(f7.b_2.F)
                }
            }

            6 -> {
                if (smartLayout.o(smartLayout.V)
                    && !smartLayout.Q0.x && !smartLayout.Q0.y && (!smartLayout.p0 || !smartLayout.d0 || !smartLayout.q0)
                ) {
                    smartLayout.r(f7.b_2.G)
                } else {
                    smartLayout.setViceState(f7.b_2.G)
                }
            }

            7 -> {
                if (!smartLayout.Q0.x && smartLayout.o(smartLayout.U)) {
                    smartLayout.r(f7.b_2.H)
                } else {
                    smartLayout.setViceState(f7.b_2.H)
                }
            }

            9 -> {
                if (!smartLayout.Q0.x && smartLayout.o(smartLayout.U)) {
                    smartLayout.r(f7.b_2.J)
                } else {
                    smartLayout.setViceState(f7.b_2.J)
                }
            }

            10 -> {
                if (!smartLayout.Q0.x && smartLayout.o(smartLayout.V)) {
                    smartLayout.r(f7.b_2.K)
                } else {
                    smartLayout.setViceState(f7.b_2.K)
                }
            }

            // Ordinals 11 and 12 go to the layout's own refreshing and loading setters; any
            // ordinal not listed, such as 8, is applied directly with r.
            11 -> smartLayout.setStateRefreshing(true)
            12 -> smartLayout.setStateLoading(true)
            else -> smartLayout.r(newState)
        }
    }

    override fun onItemClick(
        adapter: ScanResultAdapter,
        view: View,
        position: Int
    ) {
        // position must index adapter data holding GarbageModel items; otherwise this throws.
        val model = adapter.data[position] as GarbageModel
        // Toggles the item: 0 becomes 1, and any other value becomes 0.
        if (model.selectState == 0) {
            model.selectState = 1
        } else {
            model.selectState = 0
        }
        adapter.notifyItemChanged(position)

        val activity = target as ScanJunkActivity
        val items = activity.junkItems
        val binding = activity.binding as ScanJunkBinding
        // Set when no item is left unchecked.
        activity.isBusy = items.none { it.selectState == 0 }

        if (activity.isBusy) {
            binding.topBar.icon3.setImageResource(2131231765)
        } else {
            binding.topBar.icon3.setImageResource(2131231766)
        }
        // Recomputes totals only after the flag and icon match the new selection.
        activity.refreshTotals()
    }

    // Reads queued events ordered by priority; null when nothing at or below the given priority is stored.
    fun loadByPriority(priority: Int): ContextHolder? {
        var cursor: Cursor? = null
        try {
            val dbHelper = target as EventDatabaseHelper
            // Sorts by priority ascending, then insertion order, so the lowest priority values
            // come out first.
            cursor = dbHelper.readableDatabase.query(
                "othbpubsub",
                null,
                null,
                null,
                null,
                null,
                "priority ASC, _id ASC"
            )
            val idColumn = cursor.getColumnIndex("_id")
            val appIdColumn = cursor.getColumnIndex("appid")
            val projectIdColumn = cursor.getColumnIndex("projectid")
            val topicColumn = cursor.getColumnIndex("topic")
            val dataColumn = cursor.getColumnIndex("data")
            val attrColumn = cursor.getColumnIndex("attribute")
            val gzipColumn = cursor.getColumnIndex("gzipandencrypt")
            val timestampColumn = cursor.getColumnIndex("timestamp")
            val priorityColumn = cursor.getColumnIndex("priority")
            var totalSize = 0
            val events: MutableList<OutgoingMessage> = ArrayList()
            val ids: MutableList<Long> = ArrayList()
            // Only the first row is compared with the requested priority: rows are sorted, so if
            // the first exceeds it (for example requested 2 and first row 3), every row does, and
            // the method returns null.
            var isEmpty = true
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val projectid = cursor.getString(projectIdColumn)
                val topic = cursor.getString(topicColumn)
                val attrByte = cursor.getBlob(attrColumn)
                val isGzipAndEncrypt = cursor.getInt(gzipColumn)
                val dataByte = cursor.getBlob(dataColumn)
                val timestamp = cursor.getLong(timestampColumn)
                if (isEmpty) {
                    isEmpty = false
                    val p = cursor.getInt(priorityColumn)
                    if (p > priority) {
                        LogUtil.debug(
                            "MessageOTManager",
                            "No records of priority[$priority], first record priority=$p"
                        )
                        return null
                    }
                }
                val data = dataByte
                    ?.let { decryptBytes(it) }
                // A null result becomes an empty map, a Map is kept, and any other object becomes
                // null.
                var attrMap = AppContext.deserialize(attrByte)
                if (attrMap !is Map<*, *>) attrMap = if (attrMap == null) HashMap<String, Any>() else null
                // If a message cannot be built, the row is left out of both lists and stays in the
                // table.
                try {
                    events.add(
                        OutgoingMessage(
                            id,
                            projectid,
                            topic,
                            data,
                            attrMap as MutableMap<String, Any?>?,
                            isGzipAndEncrypt,
                            timestamp
                        )
                    )
                    ids.add(id)
                } catch (e: Exception) {
                    LogUtil.exception("MessageOTManager", "*** error ***", e)
                }
                // A row with a null data blob throws here; the outer catch logs it and the method
                // returns null.
                totalSize += data!!.length
                // A batch stops after 1000 messages or once the decrypted text reaches 1000 * 1024
                // = 1024000 characters, whichever comes first.
                if (events.size < 1000) {
                    if (totalSize < 1000 * 1024) continue
                    LogUtil.debug("MessageOTManager", "reached max len: $totalSize")
                }
                break
            }
            // If the loop ran off the end, the flag is true. After an early stop, the cursor still
            // sits on the last row read, and the flag compares that row's priority with the
            // requested one.
            if (ids.size > 0) {
                val queryEmpty: Boolean
                queryEmpty = if (cursor.isAfterLast) {
                    LogUtil.debug("MessageOTManager", "cursor isAfterLast")
                    true
                } else {
                    cursor.getInt(priorityColumn) > priority
                }
                return ContextHolder(events, queryEmpty)
            }
        } catch (e: SQLiteBlobTooBigException) {
            LogUtil.exception(
                "MessageOTManager",
                "blob too big ***",
                e
            )
            clearDatabase()
            return null
        } catch (e: Exception) {
            LogUtil.error("MessageOTManager", "", e)
        } finally {
            try {
                // Closes the cursor on every path, including the early returns inside the loop.
                cursor?.close()
            } catch (unused: Exception) {
            }
        }
        return null
    }

    /**
     * Deletes the given messages' rows from othbpubsub after a successful upload and returns how
     * many went; dbChanged becomes true when the table is then empty.
     */
    fun deleteMessages(list: List<OutgoingMessage>): Int {
        var deleted = 0
        val db = target as EventDatabaseHelper
        synchronized(db) {
            if (list.isNotEmpty()) {
                try {
                    // The capacity only guesses from the digit count of the first id; the builder
                    // grows as needed.
                    val builder = StringBuilder((list[0].id.toString().length + 1) * list.size + 16)
                    // For ids 5, 7 and 9 the clause becomes "_id in (5,7,9)".
                    builder.append("_id").append(" in (").append(list[0].id)
                    for (i in 1 until list.size) {
                        builder.append(",").append(list[i].id)
                    }
                    val deletedCount = db.writableDatabase.delete("othbpubsub", builder.append(")").toString(), null)
                    ads.util.AppLog.d("MessageOTManager", "*** *** deleted events count $deletedCount")
                    val remaining = DatabaseUtils.queryNumEntries(db.readableDatabase, "othbpubsub")
                    // dbChanged ends up true only when this delete left zero rows, and false
                    // otherwise.
                    synchronized(this) { dbChanged = remaining == 0L }
                    ads.util.AppLog.d("MessageOTManager", "after delete DB record remains=$remaining")
                    deleted = deletedCount
                } catch (e: Exception) {
                    ads.util.AppLog.w("MessageOTManager", "e=$e")
                }
            }
        }
        return deleted
    }

    /**
     * After an upload worth retrying, deletes only those of the messages that are a day old or
     * more (either way of the clock) and returns how many went.
     */
    fun deleteExpiredMessages(list: List<OutgoingMessage>): Int {
        // Returns 0 when the list is empty, when nothing is old enough, or when the delete fails.
        var deleted = 0
        val db = target as EventDatabaseHelper
        synchronized(db) {
            if (list.isNotEmpty()) {
                try {
                    val builder = StringBuilder((list[0].id.toString().length + 1) * list.size + 16)
                    builder.append("_id").append(" in (")
                    var hasOldMessages = false
                    for (message in list) {
                        // 86400000 ms is 24 hours: a message stamped 25 hours ago is deleted,
                        // while one from an hour ago is kept.
                        if (Math.abs(System.currentTimeMillis() - message.timestamp) >= 86400000L) {
                            if (hasOldMessages) {
                                builder.append(",")
                            }
                            builder.append(message.id)
                            hasOldMessages = true
                        }
                    }
                    builder.append(")")
                    // If no message qualifies, the built clause is never run, and the table and
                    // dbChanged stay as they were.
                    if (hasOldMessages) {
                        val deletedCount = db.writableDatabase.delete("othbpubsub", builder.toString(), null)
                        ads.util.AppLog.d("MessageOTManager", "*** *** deleted events count $deletedCount")
                        val remaining = DatabaseUtils.queryNumEntries(db.readableDatabase, "othbpubsub")
                        synchronized(this) { dbChanged = remaining == 0L }
                        deleted = deletedCount
                    }
                } catch (e: Exception) {
                    ads.util.AppLog.w("MessageOTManager", "e=$e")
                }
            }
        }
        return deleted
    }
}
