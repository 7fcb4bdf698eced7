/*
 * Runs the launcher's main screen: a three-page ViewPager2 (wallpaper, home, settings) that opens
 * on the middle page, plus four in-app notification tabs that HomeNotificationState events show
 * and wire up. The lifecycle callbacks share state through companion flags and SPUtils keys.
 * onStart registers with EventBus and raises needsHomeCheck, onResume consumes that flag to decide
 * whether to request the system home role, and onStop unregisters. onCreate asks for notification
 * access, and initData builds the pager and counts page shows. onNewIntent brings the pager back
 * to the home page and may prompt for the home role again, and analytics events are logged along
 * each of these paths.
 */
package com.privelor.launcherhsdprosdio.page.launcher

import android.Manifest
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.FragmentPagerAdapter
import app.bridge.WallpaperFragment
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.SPUtils
import config.AppConfig
import app.pelbevan.databinding.PagerBinding
import home.PageState
import navigation.HomeNavigation
import app.notification.NotificationIntents.cleanMessageIds
import app.notification.NotificationHelper.showDesktopNotification
import app.notification.NotificationHelper.showResidentNotification
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.media.SettingFragment
import app.launcher.ui.LauncherActionRunnable
import app.launcher.ui.LauncherClickHandler
import app.launcher.ui.LauncherPageChangeListener
import app.util.AppUtils2
import wallpaper.HomeNotificationState
import wallpaper.PageResetEvent
import wallpaper.ReturnHomeEvent

/**
 * The view binding is assembled by hand in createBinding, and the activity receives EventBus
 * events only between onStart and onStop.
 */
class LauncherActivity : BaseActivity<PagerBinding>() {

    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var homeFragment: PageState
    val tag = "LauncherActivity"
    /**
     * These fields live in the companion, so their values outlive a single activity instance for
     * as long as the process runs.
     */
    companion object {
        /**
         * Set from the pager after the initial jump to page 1, and compared against 1 in
         * onKeyDown.
         */
        var currentPage: Int = 0
        var isAwaitingReturn: Boolean = false
        var pageCount: Int = 0
        /**
         * Raised on every onStart and lowered once onResume has handled it, or when onNewIntent
         * has already launched the home-role request.
         */
        var needsHomeCheck: Boolean = false
        /**
         * Once true, showDesktopNotification is not called again from onResume until the process
         * restarts.
         */
        var isDefaultDialogShown: Boolean = false
        /**
         * Set true in onCreate and false in onPause; onResume only logs it.
         */
        var isForeground: Boolean = true
    }
    /**
     * Order fixes the page indices: 0 is wallpaper, 1 is home, 2 is settings. Index 1 is used
     * throughout as the home page.
     */
    val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * EventBus delivers this on the main thread, so the pager can be touched directly; it animates
     * to the wallpaper page at index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: PageResetEvent) {
        isAwaitingReturn = false
        binding.pager.setCurrentItem(0, true)
    }
    /**
     * The layout is inflated without attaching it to a parent, and each required child is looked
     * up in a fixed order. Some IDs are only checked for presence and are not passed to
     * PagerBinding.
     */
    override fun createBinding(): PagerBinding {
        val view = layoutInflater.inflate(2131558442, null, false)
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = 2131362532
        // run is inline, so the return below leaves createBinding itself, while return@run only
        // leaves this block and falls through to the throw.
        run {
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362532) == null) return@run
            missingId = 2131362533
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362533) == null) return@run
            missingId = 2131362534
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362534) == null) return@run
            missingId = 2131362535
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362535) == null) return@run
            missingId = 2131362536
            val tabOne = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362536) ?: return@run
            missingId = 2131362537
            val tabTwo = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362537) ?: return@run
            missingId = 2131362538
            val tabThree = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362538) ?: return@run
            missingId = 2131362543
            val tabFour = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362543) ?: return@run
            missingId = 2131362794
            val containerClickHome = ViewBindings.findChildViewById<FrameLayout>(view, 2131362794) ?: return@run
            missingId = 2131363139
            val icon1 = ViewBindings.findChildViewById<ImageView>(view, 2131363139) ?: return@run
            missingId = 2131363140
            if (ViewBindings.findChildViewById<ImageView>(view, 2131363140) == null) return@run
            missingId = 2131363141
            val icon2 = ViewBindings.findChildViewById<ImageView>(view, 2131363141) ?: return@run
            missingId = 2131363142
            if (ViewBindings.findChildViewById<ImageView>(view, 2131363142) == null) return@run
            missingId = 2131363156
            val icon3 = ViewBindings.findChildViewById<ImageView>(view, 2131363156) ?: return@run
            missingId = 2131363158
            if (ViewBindings.findChildViewById<ImageView>(view, 2131363158) == null) return@run
            missingId = 2131363172
            val icon4 = ViewBindings.findChildViewById<ImageView>(view, 2131363172) ?: return@run
            missingId = 2131363174
            if (ViewBindings.findChildViewById<ImageView>(view, 2131363174) == null) return@run
            missingId = 2131363884
            val text1 = ViewBindings.findChildViewById<TextView>(view, 2131363884) ?: return@run
            missingId = 2131363885
            if (ViewBindings.findChildViewById<TextView>(view, 2131363885) == null) return@run
            missingId = 2131363887
            val text2 = ViewBindings.findChildViewById<TextView>(view, 2131363887) ?: return@run
            missingId = 2131363888
            if (ViewBindings.findChildViewById<TextView>(view, 2131363888) == null) return@run
            missingId = 2131363905
            if (ViewBindings.findChildViewById<TextView>(view, 2131363905) == null) return@run
            missingId = 2131363906
            val text3 = ViewBindings.findChildViewById<TextView>(view, 2131363906) ?: return@run
            missingId = 2131363907
            if (ViewBindings.findChildViewById<TextView>(view, 2131363907) == null) return@run
            missingId = 2131363941
            if (ViewBindings.findChildViewById<TextView>(view, 2131363941) == null) return@run
            missingId = 2131363942
            if (ViewBindings.findChildViewById<TextView>(view, 2131363942) == null) return@run
            missingId = 2131363993
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363993) ?: return@run
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return PagerBinding(
                view as ConstraintLayout, tabOne, tabTwo, tabThree, tabFour, containerClickHome,
                icon1, icon2, icon3, icon4, text1, text2, text3, pager
            )
        }
        // missingId still holds the ID whose lookup failed, because it is updated before each
        // lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {

    }
    override fun initData() {
        // Lets the system wallpaper show behind this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        BarUtils.transparentStatusBar(this)
        // Clearing translucency and opting into drawing bar backgrounds is what lets the
        // transparent navigationBarColor below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.TRANSPARENT
        // A listener that returns the insets unchanged replaces this view's default
        // onApplyWindowInsets handling without consuming them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container_click_home)) { _, insets -> insets }
        // Stored count plus one. On the very first call the count is 0+1=1, which logs
        // First_Launch; a third call gives 3, which logs After_Launch. The new value is saved only
        // after logging, and onResume later reads the saved value.
        val showNum = SPUtils.getInstance().getInt("SP_Main_Page_Show_Num", 0) + 1
        val map = ArrayMap<String, Any>()
        if (showNum == 1) {
            map["Launch"] = "First_Launch"
        } else {
            map["Launch"] = "After_Launch"
        }
        com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper.logEvent("Main_Page_Show", map)
        SPUtils.getInstance().put("SP_Main_Page_Show_Num", showNum)
        Log.d(tag,"initView: Main_Page_Show Main_Page_Show Main_Page_Show")
        // The add order below must match the page indices used by setCurrentItem calls elsewhere.
        homeFragment = PageState()
        fragments.add(WallpaperFragment())
        fragments.add(homeFragment)
        fragments.add(SettingFragment())
        val adapter = FragmentPagerAdapter(supportFragmentManager, lifecycle, 1)
        adapter.fragments = fragments
        binding.pager.adapter = adapter
        // The jump happens before the callback is registered, so the listener never sees this
        // first selection and currentPage is set by hand.
        binding.pager.setCurrentItem(1, false)
        currentPage = binding.pager.currentItem
        binding.pager.registerOnPageChangeCallback(LauncherPageChangeListener(this))

        // AndroidX requires registration before the activity reaches STARTED. The result is
        // ignored; the launcher exists only so that onResume and onNewIntent can start the
        // home-role request, and both depend on this lateinit having been assigned.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        }
        AdsHelper.showGDPRConsentDialog(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(tag, "onConfigurationChanged: ")
    }
    /**
     * Records that a permission dialog or settings screen was opened from onCreate, so that
     * onResume logs Require_Notification_Success only once.
     */
    private var notificationRequested = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate: ")
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?

        val isNotificationGranted = if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            notificationManager?.areNotificationsEnabled() ?: false
        }

        if (!isNotificationGranted) {
            com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper.logEvent("Require_Notification")
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 2)
            } else {
                // On older versions the app notification settings screen is tried first. If
                // starting it throws (for example ActivityNotFoundException), the app details
                // screen is tried, and if that also fails nothing more happens.
                // AppConfig.isFirstLaunch is cleared only after a screen actually starts.
                try {
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
                    startActivityForResult(intent, 2)
                    AppConfig.isFirstLaunch = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        var intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivityForResult(intent, 2)
                        AppConfig.isFirstLaunch = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Set whether or not a screen could be opened.
            notificationRequested = true
        }
        isForeground = true
        // A TYPE of "Desktop" marks a launch from the notification; onNewIntent repeats this check
        // for intents delivered to an existing instance.
        if (intent?.getStringExtra("TYPE") == "Desktop") {
            val map = ArrayMap<String, Any>()
            map["Entrance"] = "Set_As_Default"
            MyAnalyticsHelper.logEvent("Click_Notification", map)
        }
    }

    /**
     * Each recognized value shows exactly one of the four tabs, hides the other three, logs
     * Send_IN_Notification with its own type, and gives the icon and the tab separate
     * LauncherClickHandler codes: 0/1, 6/7, 8/9, 4/5 and 2/3. "set default desktop" and any
     * unmatched string change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: HomeNotificationState) {
        Log.d(tag, "onDataEvent#LauncherHomeNotificationStateEvent: ${event.data}")

        when (event.data) {
            "have permission clean" -> {
                val map = ArrayMap<String, Any>()
                map["type"] = "In_Notification_Clear"
                map["Entrance"] = "In_Notification_Clear"
                MyAnalyticsHelper.logEvent("Send_IN_Notification", map)
                binding.tabTwo.visibility = View.VISIBLE
                binding.tabThree.visibility = View.GONE
                binding.tabFour.visibility = View.GONE
                binding.tabOne.visibility = View.GONE

                binding.icon2.setOnClickListener(LauncherClickHandler(this, 0))
                val text2 = getString(2131952499)
                // " 0.1 G " is 7 characters, so the span from 0 to 7 colors the whole prefix; the
                // second span colors the first 7 characters of the message that follows.
                val spannable1 = SpannableString(" 0.1 G ")
                spannable1.setSpan(ForegroundColorSpan(Color.parseColor("#FF3A3E")), 0, 7, 0)
                val spannable2 = SpannableString(text2)
                spannable2.setSpan(ForegroundColorSpan(Color.parseColor("#353535")), 0, 7, 0)
                val combinedSpannable = SpannableStringBuilder().apply {
                    append(spannable1)
                    append(spannable2)
                }
                binding.text2.text = combinedSpannable
                binding.tabTwo.setOnClickListener(LauncherClickHandler(this, 1))
            }
            "no permission clean" -> {
                val map = ArrayMap<String, Any>()
                map["type"] = "In_Notification_Clear"
                map["Entrance"] = "In_Notification_Clear"
                MyAnalyticsHelper.logEvent("Send_IN_Notification", map)
                binding.tabTwo.visibility = View.VISIBLE
                binding.tabThree.visibility = View.GONE
                binding.tabFour.visibility = View.GONE
                binding.tabOne.visibility = View.GONE

                binding.icon2.setOnClickListener(LauncherClickHandler(this, 6))
                // Kotlin's random() on an empty collection throws NoSuchElementException, so
                // cleanMessageIds must hold at least one string ID.
                val text2 = getString(cleanMessageIds.random())
                binding.text2.text = text2
                binding.tabTwo.setOnClickListener(LauncherClickHandler(this, 7))
            }
            "wallpaper" -> {
                val map = ArrayMap<String, Any>()
                map["type"] = "In_Notification_Wallpaper"
                map["Entrance"] = "In_Notification_Wallpaper"
                MyAnalyticsHelper.logEvent("Send_IN_Notification", map)
                binding.tabFour.visibility = View.VISIBLE
                binding.tabOne.visibility = View.GONE
                binding.tabTwo.visibility = View.GONE
                binding.tabThree.visibility = View.GONE
                binding.icon4.setOnClickListener(LauncherClickHandler(this, 8))
                binding.tabFour.setOnClickListener(LauncherClickHandler(this, 9))
            }
            "memory usage" -> {
                val map = ArrayMap<String, Any>()
                map["type"] = "In_Notification_Process"
                map["Entrance"] = "In_Notification_Process"
                MyAnalyticsHelper.logEvent("Send_IN_Notification", map)
                binding.tabThree.visibility = View.VISIBLE
                binding.tabFour.visibility = View.GONE
                binding.tabOne.visibility = View.GONE
                binding.tabTwo.visibility = View.GONE

                binding.icon3.setOnClickListener(LauncherClickHandler(this, 4))
                // Used share of external storage, computed with float division and then truncated.
                // For example, total 64 GB and available 16 GB give 48/64*100 = 75, shown as
                // "75%". A value of 66.7 would be shown as "66%".
                val totalSpace = SDCardUtils.getExternalTotalSize()
                val availableSpace = SDCardUtils.getExternalAvailableSize()
                val usedSpace = totalSpace - availableSpace
                val percentage = (usedSpace.toFloat() / totalSpace * 100).toInt()
                binding.text3.text = "$percentage%"
                binding.tabThree.setOnClickListener(LauncherClickHandler(this, 5))
            }
            "app install" -> {
                val map = ArrayMap<String, Any>()
                map["type"] = "In_Notification_Unload"
                map["Entrance"] = "In_Notification_Unload"
                MyAnalyticsHelper.logEvent("Send_IN_Notification", map)
                binding.tabOne.visibility = View.VISIBLE
                binding.tabTwo.visibility = View.GONE
                binding.tabThree.visibility = View.GONE
                binding.tabFour.visibility = View.GONE

                binding.icon1.setOnClickListener(LauncherClickHandler(this, 2))
                val text2 = getString(R.string.tab1_text)
                // The event's package name gets one color and tab1_text the other; each span
                // covers its whole string, so any length works.
                val packageName = event.packageName
                val spannable1 = SpannableString(packageName)
                val redColor = Color.parseColor("#FF3A3E")
                val blackColor = Color.parseColor("#353535")
                val redColorSpan = ForegroundColorSpan(redColor)
                spannable1.setSpan(redColorSpan, 0, packageName.length, 0)
                val spannable2 = SpannableString(text2)
                val blackColorSpan = ForegroundColorSpan(blackColor)
                spannable2.setSpan(blackColorSpan, 0, text2.length, 0)
                val combinedSpannable = SpannableStringBuilder().apply {
                    append(spannable1)
                    append(spannable2)
                }
                binding.text1.text = combinedSpannable
                binding.tabOne.setOnClickListener(LauncherClickHandler(this, 3))
            }
            "set default desktop" -> {
            }
        }
    }



    /**
     * Assigned in initData and launched from onResume and onNewIntent.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause: ")
        isForeground = false
        // Resetting DIALOG_TYPE to "" means that, on a later resume, skipCondition sees a value
        // outside the four excluded ones, so the home-role prompt is allowed again.
        intent.putExtra("DIALOG_TYPE", "")
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so content keeps drawing behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val isNotificationEnabled = AppUtils2.areNotificationsEnabled(this)
        if (isNotificationEnabled) {
            if (notificationRequested) {
                com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper.logEvent("Require_Notification_Success")
                notificationRequested = false
            }
            // While notifications are enabled, the resident notification is reposted on every
            // resume.
            showResidentNotification(this, -1)
        }
        Log.d(tag, "onResume: ")

        // needsHomeCheck is raised only in onStart, so this block runs once per start and not on
        // resumes that follow without a stop.
        if (needsHomeCheck) {
            // On the first check the key is still false, and the else branch only sets it. The
            // home-role prompt therefore first becomes possible on a later start.
            val showDefaultDialog = SPUtils.getInstance().getBoolean("APP_NON_INITIAL_STARTUP", false)
            if (showDefaultDialog) {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

                // The package of the resolved default HOME activity is compared with this app's. A
                // null result yields true here, because an activity's packageName is not null, so
                // that case counts as not default.
                val isNotDefaultLauncher = if (resolveInfo == null) {
                    packageName != null
                } else {
                    resolveInfo.activityInfo.packageName != packageName
                }

                if (isNotDefaultLauncher) {
                    val dialogType = this.intent?.getStringExtra("DIALOG_TYPE")
                    // Despite its name, true means the prompt may go ahead: any DIALOG_TYPE other
                    // than junk, Process, Wallpaper or Unload, including null or "", passes.
                    val skipCondition = dialogType != "junk" && dialogType != "Process" && dialogType != "Wallpaper" && dialogType != "Unload"

                    if (skipCondition) {
                        // Marks a home-role request as pending, so that later resumes check at the
                        // isDefaultLauncher block whether the user accepted.
                        SPUtils.getInstance().put("isDefaultLauncher", true)
                        // From API 29 the RoleManager request for ROLE_HOME is used; earlier
                        // versions open the system home settings screen.
                        val actionHomeSettingsIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Log.d("IntentUtils", "onActionHomeSettingsDialog: RoleManager")
                            getSystemService(RoleManager::class.java).createRequestRoleIntent(RoleManager.ROLE_HOME)
                        } else {
                            Log.d("IntentUtils", "onActionHomeSettingsDialog: ACTION_HOME_SETTINGS")
                            Intent(Settings.ACTION_HOME_SETTINGS)
                        }
                        activityResultLauncher.launch(actionHomeSettingsIntent)
                        // LauncherActionRunnable with code 2 runs 300 ms after launch, by which
                        // time the request screen has been started.
                        window.decorView.postDelayed(LauncherActionRunnable(this, 2), 300)
                    }
                }
                SPUtils.getInstance().put("APP_NON_INITIAL_STARTUP", true)
                Log.d(tag, "onBackMainShow#firstCreate: $isForeground")
                Log.d(tag, "onBackMainShow#isBackHome: ${HomeNavigation.isBackHome}")
                if (HomeNavigation.isBackHome) {
                    window.decorView.postDelayed(LauncherActionRunnable(this, 0), 350)
                }
                // Cleared after use so the 350 ms runnable is posted at most once per return home.
                HomeNavigation.isBackHome = false
                Log.d(tag, "onBackMainShow#isBackHome: ${HomeNavigation.isBackHome}")

                needsHomeCheck = false
            } else {
                //第一次
                SPUtils.getInstance().put("APP_NON_INITIAL_STARTUP", true)
                Log.d(tag, "onBackMainShow#firstCreate: $isForeground")
                Log.d(tag, "onBackMainShow#isBackHome: ${HomeNavigation.isBackHome}")
                if (HomeNavigation.isBackHome) {
                    window.decorView.postDelayed(LauncherActionRunnable(this, 0), 350)
                }
                HomeNavigation.isBackHome = false
                Log.d(tag, "onBackMainShow#isBackHome: ${HomeNavigation.isBackHome}")

                needsHomeCheck = false
            }
        }

        // This block runs on every resume while a home-role request is pending.
        val isDefaultLauncher = SPUtils.getInstance().getBoolean("isDefaultLauncher", false)
        Log.d("Set_As_Default", "isDefaultLauncher: $isDefaultLauncher")
        if (isDefaultLauncher) {
            val dialogShowNum = SPUtils.getInstance().getInt("DEFAULT_DIALOG_SHOW_NUM", 0)
            val showNum = SPUtils.getInstance().getInt("SP_Main_Page_Show_Num", 0)
            val key = "SET_DEFAULT_LAUNCHER_NOTIFICATION_PULL_UP_DIALOG"

            // Only when the stored page-show count is exactly 1 (the first launch) and onNewIntent
            // has not set the pull-up key; if this app still is not the default and notifications
            // are on, the desktop notification is shown once per process.
            if (showNum == 1 && !SPUtils.getInstance().getBoolean(key, false)) {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                val isNotDefaultLauncher = if (resolveInfo == null) {
                    packageName != null
                } else {
                    resolveInfo.activityInfo.packageName != packageName
                }

                if (isNotDefaultLauncher) {
                    val notificationEnabled = AppUtils2.areNotificationsEnabled(this)
                    if (notificationEnabled && !isDefaultDialogShown) {
                        isDefaultDialogShown = true
                        showDesktopNotification(this)
                    }
                }
            }

            // Same resolution check as above with the opposite meaning. A null result yields false
            // here, so the pending flag stays set.
            val resolveInfo = packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }, PackageManager.MATCH_DEFAULT_ONLY)
            val isCurrentDefault = if (resolveInfo == null) {
                packageName == null
            } else {
                resolveInfo.activityInfo.packageName == packageName
            }
            // Accepted: clear the pending flag, log Set_As_Default and cancel notification 11, the
            // same ID cleared in onStart and onNewIntent.
            if (isCurrentDefault) {
                SPUtils.getInstance().put("isDefaultLauncher", false)
                Log.d("Set_As_Default", "Set_As_Default: 埋点 ")
                val map = ArrayMap<String, Any>()
                if (showNum == 1) {
                    map["Launch"] = "First_Launch"
                } else {
                    map["Launch"] = "After_Launch"
                }
                // The count is read before the increment below. If the third pending resume is the
                // one that finds the app set as default, Count is 2 and 3 is then stored.
                map["Count"] = dialogShowNum
                com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper.logEvent("Set_As_Default", map)
                SPUtils.getInstance().put("IS_LOG_EVENT_CANCEL_AS_DEFAULT", true)
                val notificationManager = NotificationManagerCompat.from(this)
                notificationManager.cancel(11)
            }
            // Incremented on every pending resume, including the one that clears the flag.
            SPUtils.getInstance().put("DEFAULT_DIALOG_SHOW_NUM", dialogShowNum + 1)
        }
        // A one-shot flag: when set, jump to home and post ReturnHomeEvent. It is reset to false
        // either way, so it acts only once.
        if (SPUtils.getInstance().getBoolean("SP_WALLPAPER_APPLY_SUCCESS", false)) {
            binding.pager.setCurrentItem(1, false)
            EventBus.getDefault().post(ReturnHomeEvent())
        }
        SPUtils.getInstance().put("SP_WALLPAPER_APPLY_SUCCESS", false)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(tag, "onSaveInstanceState: ")
    }

    override fun onStart() {
        super.onStart()
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancel(11)
        // EventBus throws if the same subscriber registers twice, so this stays paired with the
        // unregister in onStop.
        EventBus.getDefault().register(this)
        Log.d(tag, "onStart: ")
        // Arms the once-per-start home check in onResume.
        needsHomeCheck = true
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        Log.d(tag, "onStop: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy: ")
    }

    /**
     * The back key is consumed only for promoted users: the pager moves to home if currentPage is
     * not already 1, and ReturnHomeEvent is posted. All other keys and users get the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Log.d(tag, "onKeyDown: $keyCode")
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (com.privelor.ad_library.libbase_admob.commo.UserAttribution.isPromoteUser) {
                if (currentPage != 1) {
                    binding.pager.setCurrentItem(1, true)
                }
                EventBus.getDefault().post(ReturnHomeEvent())
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes this.intent return the new extras, which the DIALOG_TYPE read below and
        // later onResume checks depend on.
        setIntent(intent)
        Log.d(tag, "onNewIntent: ")
        binding.pager.setCurrentItem(1,false)
        EventBus.getDefault().post(ReturnHomeEvent())
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancel(11)

        // Unlike onResume, this check is not gated by needsHomeCheck, so every new intent after
        // the first start can trigger the home-role prompt.
        val showDefaultDialog = SPUtils.getInstance().getBoolean("APP_NON_INITIAL_STARTUP", false)
        if (showDefaultDialog) {
            // This local intent shadows the parameter inside the if block, so this.intent is used
            // below to reach the activity's intent.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

            val isNotDefaultLauncher = if (resolveInfo == null) {
                packageName != null
            } else {
                resolveInfo.activityInfo.packageName != packageName
            }

            if (isNotDefaultLauncher) {
                val dialogType = this.intent?.getStringExtra("DIALOG_TYPE")
                val skipCondition = dialogType != "junk" && dialogType != "Process" && dialogType != "Wallpaper" && dialogType != "Unload"

                if (skipCondition) {
                    // Setting this key stops onResume from also showing the desktop notification
                    // during the first session.
                    SPUtils.getInstance().put("SET_DEFAULT_LAUNCHER_NOTIFICATION_PULL_UP_DIALOG", true)
                    SPUtils.getInstance().put("isDefaultLauncher", true)
                    val actionHomeSettingsIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Log.d("IntentUtils", "onActionHomeSettingsDialog: RoleManager")
                        getSystemService(RoleManager::class.java).createRequestRoleIntent(RoleManager.ROLE_HOME)
                    } else {
                        Log.d("IntentUtils", "onActionHomeSettingsDialog: ACTION_HOME_SETTINGS")
                        Intent(Settings.ACTION_HOME_SETTINGS)
                    }
                    activityResultLauncher.launch(actionHomeSettingsIntent)
                    window.decorView.postDelayed(LauncherActionRunnable(this, 1), 300)
                    // Lowering the flag stops the onResume that follows from launching a second
                    // home-role request.
                    needsHomeCheck = false
                }
            }
        }
        // Outside the if block, intent again refers to the parameter, the intent just delivered.
        if (intent?.getStringExtra("TYPE") == "Desktop") {
            val map = ArrayMap<String, Any>()
            map["Entrance"] = "Set_As_Default"
            MyAnalyticsHelper.logEvent("Click_Notification", map)
        }
    }
}
