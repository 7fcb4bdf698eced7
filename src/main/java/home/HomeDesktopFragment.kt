/*
 * Runs a launcher home screen: a row of apps, shortcut cards, the date and weather, and a guide
 * overlay that highlights one card at a time. setupViews wires the view model and reads the
 * DIALOG_TYPE intent extra to jump straight into the cleaner, process or wallpaper screen.
 * setupData then restores tips, binds guide content and installs click listeners. Guide state
 * lives in the companion's guideStep and in SPUtils tip flags, which bindGuideContent sets and
 * openCleaner and openProcess clear. onResume reloads apps, redraws the date and decides whether
 * weather must be refetched, while EventBus registration spans onStart to onStop so onDataEvent
 * can repeat the intent routing.
 */
package home

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pelbevan.databinding.ImageLayer
import app.home.HomeViewModel
import app.home.LoadAppsCoroutine
import app.asset.AdsConfig
import app.ui.adapter.MultiItemProvider
import app.util.AdRenderUtils
import app.util2.AppUtils2
import app.util2.ByteSize
import com.app.pelbevan.MainActivity
import com.app.pelbevan.Utli
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.scan.ProcessActivity
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGView
import ui.home.ListChangeObserver
import wallpaper.BindingFragment
import wallpaper.ReturnHomeEvent as DataEvent

class HomeDesktopFragment : BindingFragment<ImageLayer>() {

    /**
     * Null until setupData builds the MultiItemProvider, which setupData also attaches to rvApps.
     */
    var adapter: MultiItemProvider? = null
    lateinit var viewModel: HomeViewModel

    private val tag = "HomeDesktopFragment"
    val pendingItems = ArrayList<Any>()
    /**
     * Handed to MultiItemProvider.setItems when setupData builds the adapter.
     */
    val adapterItems = ArrayList<Any>()

    override fun createBinding(): ImageLayer {
        return ImageLayer.inflate(this.layoutInflater)
    }

    override fun setupViews() {
        // The view model is scoped to this fragment, and appsData is observed with
        // viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        viewModel.appsData.observe(viewLifecycleOwner, ListChangeObserver(this@HomeDesktopFragment, 1))
        // Launched on the IO dispatcher inside lifecycleScope, so it is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch(Dispatchers.IO, block = FetchPictoCoroutine(this@HomeDesktopFragment))

        // The launching activity's DIALOG_TYPE extra picks a destination. "Unload" and "junk" both
        // open the cleaner, and a missing or unknown value does nothing.
        val launcherUriString = activity?.intent?.getStringExtra("DIALOG_TYPE")
        when (launcherUriString) {
            "Unload" -> {
                openCleaner()
            }
            "Process" -> {
                openProcess()
            }
            "Wallpaper" -> {
                // Leaves setupViews when the fragment is detached, before any analytics is logged
                // or tip state is touched.
                context?:return
                context?.run {
                    MyAnalyticsHelper.logEvent("WallPaper_Page_Show")
                    startActivity(Intent(this, MainActivity::class.java))
                    AppUtils2.cleanerStarted = true
                    // The second-introduce click is logged only while the wallpaper tip shows and
                    // no guide cover plate is visible.
                    if (binding.ivWallpaperTip.isVisible && binding.vCoverPlate.visibility == View.GONE) {
                        val map = ArrayMap<String, String>()
                        map["ICON"] = "Wallpaper"
                        MyAnalyticsHelper.logEvent("Second_Introduce_Click", map)
                        Log.d(tag, "goWallpaper: Second_Introduce_Click Wallpaper")
                    }
                    binding.ivWallpaperTip.visibility = View.GONE
                    // Persisting false stops restoreGuideTips from showing the wallpaper tip again
                    // on the next setupData.
                    SPUtils.getInstance().put("IS_SHOW_WALLPAPER_TIP", false)
                    setGuideStep(GUIDE_PAGE_CLOSE)
                }
            }
            "junk" -> {
                openCleaner()
            }
            else -> {}
        }
    }

    override fun setupData() {
        // Order matters here. Tips are restored before guideStep is reset, bindGuideContent reads
        // guideStep, and it ends by calling setGuideStep to apply the overlay.
        restoreGuideTips()
        wallpaperUuid = ""
        guideStep = GUIDE_PAGE_CLOSE
        bindGuideContent()
        Log.d(tag, "getGuideData: init    ${SPUtils.getInstance().getBoolean("AURA_LAUNCHER_FIRST_ENTRY_GUIDE", false)}",)
        // Runs only on the first setupData ever. The flag is written before the listener is added,
        // so later launches skip this block.
        if (!SPUtils.getInstance().getBoolean("AURA_LAUNCHER_FIRST_ENTRY_GUIDE", false)) {
            SPUtils.getInstance().put("AURA_LAUNCHER_FIRST_ENTRY_GUIDE", true)
            Log.d(tag, "getGuideData: AURA_LAUNCHER_FIRST_ENTRY_GUIDE")
            UserAttribution.addAttributionListener(DataCallback(this@HomeDesktopFragment, 0))
        }
        binding.cvCleaner.setOnClickListener(ClickListener(this@HomeDesktopFragment, 4))
        binding.cvProcess.setOnClickListener(ClickListener(this@HomeDesktopFragment, 5))//process
        binding.cvWallpaper.setOnClickListener(com.smaato.sdk.core.ui.a_2(4))
        binding.cvDial.setOnClickListener(ClickListener(this@HomeDesktopFragment, 6))
        binding.cvPhone.setOnClickListener(ClickListener(this@HomeDesktopFragment, 7))
        binding.cvAllApps.setOnClickListener(com.smaato.sdk.core.ui.a_2(5))
        binding.cvBrowser.setOnClickListener(ClickListener(this@HomeDesktopFragment, 8))
        binding.tvDate.setOnClickListener(ClickListener(this@HomeDesktopFragment, 9))
        binding.llWeather.setOnClickListener(ClickListener(this@HomeDesktopFragment, 0))

        // Gets the fragment's adapterItems and is then attached to rvApps with a horizontal
        // LinearLayoutManager, giving one scrolling row.
        val multiItemProvider = MultiItemProvider(1)
        this.adapterItems.let {
            multiItemProvider.setItems(it)
        }
        multiItemProvider.onItemClickListener =
            io.bidmachine.media3.exoplayer.analytics.b_2(this@HomeDesktopFragment, multiItemProvider, 18)
        multiItemProvider.onItemChildLongClickListener = net.pubnative.lite.sdk.a_2(this@HomeDesktopFragment, 11)
        this.adapter = multiItemProvider
        binding.rvApps.apply {
            adapter = this@HomeDesktopFragment.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    fun openCleaner() {
        // -1 marks a size not yet chosen. The junk size is drawn once and reused, so later calls
        // and the guide text show the same figure.
        if (SPUtils.getInstance().getLong("FIRST_GUIDE_JUNK_SIZE", -1L) == -1L) {
            val fileSizeBytes: Long =
                Random.nextLong(300L * 1024 * 1024, 500L * 1024 * 1024) // 300MB to 500MB
            SPUtils.getInstance()
                .put("FIRST_GUIDE_JUNK_SIZE", fileSizeBytes)
        }
        // Sets the icon-click source. With the guide closed it is Second_Introduce when the
        // cleaner tip shows and Default otherwise; with any guide step open it is First_Introduce.
        if (guideStep == GUIDE_PAGE_CLOSE) {
            if (binding.ivCleanerTip.isVisible) {
                val map = ArrayMap<String, String>()
                map["ICON"] = "Clean"
                MyAnalyticsHelper.logEvent("Second_Introduce_Click", map)
                AppUtils2.logIconClick("Cleaner", "Second_Introduce")
            } else {
                AppUtils2.logIconClick("Cleaner", "Default")
            }
        } else {
            AppUtils2.logIconClick("Cleaner", "First_Introduce")
        }
        if (binding.ivCleanerTip.isVisible && binding.vCoverPlate.visibility == View.GONE) {
            val map = ArrayMap<String, String>()
            map["ICON"] = "Clean"
            MyAnalyticsHelper.logEvent("Second_Introduce_Click", map)
            Log.d(tag, "goWallpaper: Second_Introduce_Click Clean")
        }
        // Without a context the cleaner is not opened, but the tip is still hidden and the guide
        // closed below.
        if (context == null) {
            Log.d(tag, "goJunkCleaner: null")
        }
        context?.let {
            AppUtils2.openCleaner(it)
        }
        // Dismissal runs in three steps: hide the tip, persist its flag as false, then close the
        // overlay. setGuideStep returns early if the fragment is no longer added.
        binding.ivCleanerTip.visibility = View.GONE
        SPUtils.getInstance().put("IS_SHOW_CLEANER_TIP", false)
        setGuideStep(GUIDE_PAGE_CLOSE)
    }

    /**
     * Delegates so the same sizing, logging and tip dismissal run as for a direct tap.
     */
    fun continueAfterAd() = openCleaner()

    /**
     * Does the same as openCleaner for the process screen, without the junk size. ProcessActivity
     * starts and cleanerStarted is set only when a context exists.
     */
    fun openProcess() {
        if (guideStep == GUIDE_PAGE_CLOSE) {
            if (binding.ivProcessTip.isVisible) {
                val map = ArrayMap<String, String>()
                map["ICON"] = "Process"
                MyAnalyticsHelper.logEvent("Second_Introduce_Click", map)
                AppUtils2.logIconClick("Process", "Second_Introduce")
            } else {
                AppUtils2.logIconClick("Process", "Default")
            }
        } else {
            AppUtils2.logIconClick("Process", "First_Introduce")
        }
        if (binding.ivProcessTip.isVisible && binding.vCoverPlate.visibility == View.GONE) {
            val map = ArrayMap<String, String>()
            map["ICON"] = "Process"
            MyAnalyticsHelper.logEvent("Second_Introduce_Click", map)
            Log.d(tag, "goWallpaper: Second_Introduce_Click Process")
        }
        context?.run {
            startActivity(Intent(this, ProcessActivity::class.java))
            AppUtils2.cleanerStarted = true
        }
        binding.ivProcessTip.visibility = View.GONE
        SPUtils.getInstance().put("IS_SHOW_PROCESS_TIP", false)
        setGuideStep(GUIDE_PAGE_CLOSE)
    }

    fun setGuideStep(step: Int) {
        // isAdded is checked before requireActivity, which throws when the fragment is detached,
        // so short-circuiting reaches it only while attached.
        if (binding == null || !isAdded || requireActivity().isFinishing) {
            return
        }
        // Kept in the companion, so the step outlives this fragment instance.
        guideStep = step
        val cardList = arrayListOf<View>(
            binding.cvCleaner,
            binding.cvProcess,
            binding.cvWallpaper,
            binding.cvPhone,
            binding.cvAllApps,
            binding.cvBrowser
        )
        val textList = arrayListOf<ConstraintLayout>(
            binding.guideJunk.vContent,
            binding.guideProcess.vContent,
            binding.guideWallpaper.vContent as ConstraintLayout
        )
        // Re-add each card so it is drawn above its siblings
        cardList.forEach { card ->
            val parent = card.parent as ViewGroup
            // Removing and re-adding moves the card to the last child index. ViewGroup draws
            // children in index order, so the card ends up above its earlier siblings.
            parent.removeView(card)
            parent.addView(card)
            parent.requestLayout()
            parent.invalidate()
        }
        binding.vCoverPlate.let { cover ->
            val parent = cover.parent as ViewGroup
            // The cover plate then sits above all six cards, so only a card raised again in the
            // step branch shows over it.
            parent.bringChildToFront(cover)
            parent.requestLayout()
            parent.invalidate()
        }
        // Every guide text is hidden first, so at most one is visible after the when.
        textList.forEach { it.visibility = View.GONE }
        // For a guide step, the cover, then the card, then the text are raised, leaving the text
        // over the card and the card over the cover. For example, GUIDE_JUNK raises cvCleaner and
        // guideJunk. Any other value leaves the cover as it was.
        when (step) {
            GUIDE_PAGE_CLOSE -> {
                binding.vCoverPlate.visibility = View.GONE
            }
            GUIDE_JUNK -> {
                AppUtils2.bringToFront(binding.vCoverPlate)
                AppUtils2.bringToFront(binding.cvCleaner)
                AppUtils2.bringToFront(binding.guideJunk.vContent)
                binding.guideJunk.vContent.visibility = View.VISIBLE
            }
            GUIDE_PROCESS -> {
                AppUtils2.bringToFront(binding.vCoverPlate)
                AppUtils2.bringToFront(binding.cvProcess)
                AppUtils2.bringToFront(binding.guideProcess.vContent)
                binding.guideProcess.vContent.visibility = View.VISIBLE
            }
            GUIDE_WALLPAPER -> {
                AppUtils2.bringToFront(binding.vCoverPlate)
                AppUtils2.bringToFront(binding.cvWallpaper)
                AppUtils2.bringToFront(binding.guideWallpaper.vContent as ConstraintLayout)
                (binding.guideWallpaper.vContent as ConstraintLayout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * bindGuideContent sets each flag for its step, and opening that icon clears it. A true flag
     * reshows the tip and logs Second_Introduce_Show with the icon name.
     */
    fun restoreGuideTips() {
        if (SPUtils.getInstance().getBoolean("IS_SHOW_CLEANER_TIP", false)) {
            binding.ivCleanerTip.visibility = View.VISIBLE
            val map = ArrayMap<String, String>()
            map["ICON"] = "Clean"
            MyAnalyticsHelper.logEvent("Second_Introduce_Show", map)
        }
        if (SPUtils.getInstance().getBoolean("IS_SHOW_PROCESS_TIP", false)) {
            binding.ivProcessTip.visibility = View.VISIBLE
            val map = ArrayMap<String, String>()
            map["ICON"] = "Process"
            MyAnalyticsHelper.logEvent("Second_Introduce_Show", map)
        }
        if (SPUtils.getInstance().getBoolean("IS_SHOW_WALLPAPER_TIP", false)) {
            binding.ivWallpaperTip.visibility = View.VISIBLE
            val map = ArrayMap<String, String>()
            map["ICON"] = "Wallpaper"
            MyAnalyticsHelper.logEvent("Second_Introduce_Show", map)
        }
    }

    /**
     * Reads the companion guideStep. It logs First_Introduce_Show for the step's icon, persists
     * the matching tip flag, fills the overlay texts, wires the overlay listeners, and finally
     * calls setGuideStep to apply visibility and layering.
     */
    fun bindGuideContent() {
        var fileSize: String? = null
        if (guideStep != GUIDE_PAGE_CLOSE) {
            val map = ArrayMap<String, String>()
            when (guideStep) {
                GUIDE_JUNK -> {
                    map["ICON"] = "Clean"
                }
                GUIDE_PROCESS -> {
                    map["ICON"] = "Process"
                }
                GUIDE_WALLPAPER -> {
                    map["ICON"] = "Wallpaper"
                }
            }
            MyAnalyticsHelper.logEvent("First_Introduce_Show", map)
        }
        if (guideStep == GUIDE_WALLPAPER) {
            // Loaded from the activity's assets. The repeat count of 3000 keeps the animation
            // looping for as long as the guide stays open.
            val pagFile = PAGFile.Load(activity?.assets, "pag_wallpaper_slide.pag")
            (binding.guideWallpaper.pagView as PAGView).setComposition(pagFile)
            (binding.guideWallpaper.pagView as PAGView).setRepeatCount(3000)
            (binding.guideWallpaper.pagView as PAGView).play()
            // A known wallpaperUuid fetches that item. Otherwise a single random page is
            // requested.
            if (!TextUtils.isEmpty(wallpaperUuid)) {
                Utli.getUuidData("/$wallpaperUuid", DataCallback(this@HomeDesktopFragment, 3), UnitAction.noOpFirst)
            } else {
                val start = 1
                val end = 10
                // The upper bound of nextInt is exclusive, so page ranges from 1 to 9.
                val page: Int = Random.nextInt(start, end)
                Utli.getData(
                    "/pages?lw_type=image&page=$page&pageSize=1&channel=auralaunch",
                    DataCallback(this@HomeDesktopFragment, 4),
                    UnitAction.noOpSecond
                )
            }
        }
        // Persisted now so that restoreGuideTips shows this step's second-introduce tip on later
        // setupData calls.
        if (guideStep == GUIDE_JUNK) {
            SPUtils.getInstance().put("IS_SHOW_CLEANER_TIP", true)
        } else if (guideStep == GUIDE_PROCESS) {
            SPUtils.getInstance().put("IS_SHOW_PROCESS_TIP", true)
        } else if (guideStep == GUIDE_WALLPAPER) {
            SPUtils.getInstance().put("IS_SHOW_WALLPAPER_TIP", true)
        }
        if (guideStep != GUIDE_PAGE_CLOSE) {
            binding.vCoverPlate.visibility = View.VISIBLE
            // With no context, fileSize stays null and the junk text below is left unchanged.
            context?.let {
                var fileSizeBytes =
                    SPUtils.getInstance().getLong("FIRST_GUIDE_JUNK_SIZE", -1L)
                // Uses the same -1 check and range as openCleaner, so whichever runs first fixes
                // the value for both.
                if (fileSizeBytes == -1L) {
                    fileSizeBytes =
                        Random.nextLong(300L * 1024 * 1024, 500L * 1024 * 1024) // 300MB to 500MB
                    SPUtils.getInstance()
                        .put("FIRST_GUIDE_JUNK_SIZE", fileSizeBytes)
                }
                val fileSize2 = ByteSize.ofBytes(fileSizeBytes)
                fileSize = AdRenderUtils.formatBytes(fileSize2, it)
            }

            fileSize?.let {
                // The formatted size is both inside the string and the key of the color map, so
                // exactly that substring is recolored.
                AdsConfig.setColoredText(
                    binding.guideJunk.tvContent,
                    getString(R.string.guide_content_junk, it),
                    mapOf(it to Color.parseColor("#FF1B1B"))
                )
            }
            val totalExternalMemorySize = SDCardUtils.getExternalTotalSize()
            val freeExternalMemorySize = SDCardUtils.getExternalAvailableSize()
            val usedExternalMemorySize = totalExternalMemorySize - freeExternalMemorySize
            // Uses float division. A total of 64 GiB with 16 GiB free gives 0.75, so percent is 75
            // and the text shows "75%!".
            val percent: Int =
                ((usedExternalMemorySize.toFloat() / totalExternalMemorySize) * 100).toInt()
            val percentStr = "$percent%!"
            AdsConfig.setColoredText(
                binding.guideProcess.tvContent,
                getString(R.string.guide_content_process, percentStr),
                mapOf(percentStr to Color.parseColor("#FF1B1B"))
            )
        }
        // Listeners are set on every call and replace any set before.
        binding.vCoverPlate.setOnClickListener(ClickListener(this@HomeDesktopFragment, 1))
        binding.guideJunk.vContent.setOnClickListener(ClickListener(this@HomeDesktopFragment, 2))
        binding.guideProcess.vContent.setOnClickListener(ClickListener(this@HomeDesktopFragment, 3))//process
        (binding.guideWallpaper.vContent as ConstraintLayout).setOnClickListener(com.smaato.sdk.core.ui.a_2(3))
        // Applies the overlay and z-order for the current step. When guideStep is
        // GUIDE_PAGE_CLOSE, this only hides the cover plate.
        setGuideStep(guideStep)
    }

    fun refreshWeather() {
        var url =  SPUtils.getInstance().getString("WEATHER_URL")
        // An empty stored URL falls back to the app.api.baseUrl system property, and then to the
        // url_weather string resource if that property is unset.
        if (TextUtils.isEmpty(url)) {
            url = System.getProperty("app.api.baseUrl", getString(R.string.url_weather))
        }
        // onResume compares this cached value with the stored WEATHER_URL to decide whether cached
        // weather is stale.
        cachedWeatherUrl = url!!
        val temperature = cachedTemperature.get()
        val weatherText = cachedWeatherText.get()
        // Nothing happens until both cached values are non-empty, and the label is written only
        // while the fragment isVisible.
        if (!TextUtils.isEmpty(temperature) && !TextUtils.isEmpty(weatherText)) {
            lifecycleScope.launch(Dispatchers.IO, block = CallbackDispatch(temperature, this@HomeDesktopFragment))
            if (isVisible) {
                binding.tvWeather.text = weatherText
            }
        }
    }


    companion object {
        /**
         * Guide steps. Each non-zero step pairs one card with one guide text in setGuideStep.
         */
        private const val GUIDE_PAGE_CLOSE = 0
        private const val GUIDE_JUNK = 1
        private const val GUIDE_PROCESS = 2
        private const val GUIDE_WALLPAPER = 3

        /**
         * Companion values outlive any fragment instance. An empty string means not fetched yet,
         * and onResume uses that to start a fetch.
         */
        val cachedTemperature = AtomicReference("")
        val cachedWeatherText = AtomicReference("")
        var cachedWeatherUrl = ""
        /**
         * Empty makes bindGuideContent request a random page instead of a specific item.
         */
        var wallpaperUuid = ""
        var guideStep:Int = GUIDE_PAGE_CLOSE

        fun extractTemperature(html: String): String {
            try {
                // Non-greedy with DOTALL, so it matches from the first current-temp to the nearest
                // following div, even across line breaks.
                val regex = "current-temp(.*?)div"
                val pattern = Pattern.compile(regex, Pattern.DOTALL)
                val matcher = pattern.matcher(html)
                var temperature = ""
                if (matcher.find()) {
                    val digitPattern = Pattern.compile("\\d+")
                    // group() is the whole match, including the current-temp and div marker text.
                    val digitMatcher = digitPattern.matcher(matcher.group())
                    val unitRegex = "°(.{2})"
                    val unitPattern = Pattern.compile(unitRegex)
                    val unitMatcher = unitPattern.matcher(matcher.group())
                    var unit = "°C"
                    // \d+ never matches an empty string, so the first digit run is kept. For "12
                    // and 34", the temperature is 12.
                    while (digitMatcher.find()) {
                        temperature = digitMatcher.group()
                        if (!TextUtils.isEmpty(temperature)) {
                            break
                        }
                    }
                    // The last degree sign plus the two characters after it wins. With no degree
                    // sign, unit stays °C, so a match holding only 21 returns 21°C.
                    while (unitMatcher.find()) {
                        unit = unitMatcher.group()
                    }
                    return "$temperature$unit"
                }
                // HTML without the marker returns an empty string.
                return ""
            } catch (e: Exception) {
                TODO("Not yet implemented")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume: ")
        // Reloads the app list on each resume. It runs in the view model's scope, so it is tied to
        // the view model rather than the fragment.
        viewModel.viewModelScope.launch(block = LoadAppsCoroutine(viewModel))
        // For users who are not promoted, a listener is added on every resume.
        if (!UserAttribution.isPromoteUser()) {
            UserAttribution.addAttributionListener(DataCallback(this@HomeDesktopFragment, 1))
        }
        // Locale.ENGLISH fixes the weekday and month names whatever the device language is.
        val dateFormat = SimpleDateFormat("EEEE, MMMM dd", Locale.ENGLISH)
        val currentDate = Date()
        val textDate = dateFormat.format(currentDate)
        binding.tvDate.text = textDate
        val url =  SPUtils.getInstance().getString("WEATHER_URL")
        // A changed WEATHER_URL clears both cached values, so the check below starts a new fetch.
        if (!TextUtils.isEmpty(cachedWeatherUrl) && cachedWeatherUrl != url) {
            cachedTemperature.set("")
            cachedWeatherText.set("")
        }
        // Fetches when either cached value is empty.
        if (TextUtils.isEmpty(cachedTemperature.get()) || TextUtils.isEmpty(cachedWeatherText.get())) {
            lifecycleScope.launch(Dispatchers.IO, block = FetchPictoCoroutine(this@HomeDesktopFragment))
        }
        // Runs right after any fetch is launched, so it uses whatever is cached at that moment.
        refreshWeather()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so events arrive only while the fragment is started and registration
        // is never doubled.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread and re-reads the same extra as setupViews. Unlike setupViews,
     * the Wallpaper branch here leaves tip and guide state untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(state: DataEvent) {
        val launcherUriString = activity?.intent?.getStringExtra("DIALOG_TYPE")
        when (launcherUriString) {
            "Unload" -> {
                openCleaner()
            }
            "Process" -> {
                openProcess()
            }
            "Wallpaper" -> {
                context?.run {
                    MyAnalyticsHelper.logEvent("WallPaper_Page_Show")
                    startActivity(Intent(this, MainActivity::class.java))
                    AppUtils2.cleanerStarted = true
                }
            }
            "junk" -> {
                openCleaner()
            }
            else -> {}
        }
    }

}
