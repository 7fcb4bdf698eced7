/*
 * Builds the loading screen. It inflates the layout, checks each required child view in turn and
 * wraps them in a LoadingBinding. It then wires up a language list, three buttons, a banner pager
 * and a six-second progress animation. Every listener and adapter is built with this activity, and
 * LoadingNavClickListener also receives 0, 1 or 2 to tell the banner, pager and language buttons
 * apart. The public fields here are mutable, so those helper objects can read or change them after
 * onCreate returns.
 */
package com.app.pelbevan

import android.animation.ValueAnimator
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.applovin.exoplayer2.ui.k_2
import com.privelor.launcherhsdprosdio.R
import app.wallpaper4.LanguageAdapter
import app.pelbevan.databinding.LoadingBinding
import app.wallpaper4.LoadingItemClickListener
import app.wallpaper4.LoadingNavClickListener
import app.wallpaper4.OptionListAdapter
import app.wallpaper4.PageChangeListener

class Loading : AppCompatActivity() {
    /**
     * Assigned in onCreate before setContentView, and reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingBinding
    var selectedIndex: Int = 0
    var languageCode: String = "en" // 默认语言为英语

    var firstRun = true
    /**
     * Stays null until onCreate creates and starts the animator, so callers must use safe calls.
     */
    var progressAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception from edge-to-edge setup is printed and ignored, so the screen still loads
        // with the default window insets.
        try {
            enableEdgeToEdge()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 加载布局并依次查找必需的子视图，记录当前查找的 ID 以便缺失时报告
        val view = layoutInflater.inflate(2131558444, null, false)
        // Each step stores the ID it is about to look up, so that when a lookup returns null and
        // run exits early, the exception below names exactly that view.
        var missingId = 2131361880
        val inflated = run {
            // This FrameLayout is only checked for presence and is not stored in the binding.
            if (ViewBindings.findChildViewById<FrameLayout>(view, 2131361880) == null) return@run null
            missingId = 2131362391
            val bannerLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362391) ?: return@run null
            missingId = 2131362395
            val bannerButton = ViewBindings.findChildViewById<Button>(view, 2131362395) ?: return@run null
            missingId = 2131362400
            val pagerButton = ViewBindings.findChildViewById<Button>(view, 2131362400) ?: return@run null
            missingId = 2131362401
            val bannerPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131362401) ?: return@run null
            missingId = 2131363199
            val languageLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363199) ?: return@run null
            missingId = 2131363200
            val languageButton = ViewBindings.findChildViewById<Button>(view, 2131363200) ?: return@run null
            missingId = 2131363201
            val languageList = ViewBindings.findChildViewById<ListView>(view, 2131363201) ?: return@run null
            missingId = 2131363262
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363262) ?: return@run null
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException; the
            // same root instance fills two binding slots.
            val rootLayout = view as LinearLayout
            missingId = 2131363615
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363615) ?: return@run null
            LoadingBinding(
                rootLayout,
                bannerLayout,
                bannerButton,
                pagerButton,
                bannerPager,
                languageLayout,
                languageButton,
                languageList,
                contentLayout,
                rootLayout,
                progressBar
            )
        }
        if (inflated == null) {
            // The exception turns a missing child view into an immediate crash instead of a
            // binding with absent views.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = inflated
        setContentView(binding.root)

        // The listener hands the insets back untouched, so it adds no padding of its own to the
        // edge-to-edge layout.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            OnApplyWindowInsetsListener { _, insets -> insets })

        val languageArr = arrayOf(
            "English",
            "日本語",
            "한국 사람",
            "Русский язык",
            "Español",
            "Português",
            "繁體中文",
            "عرب عربي"
        )
        binding.languageList.adapter = LanguageAdapter(languageArr, this)
        // Single-choice mode lets the ListView keep at most one checked row at a time.
        binding.languageList.choiceMode = ListView.CHOICE_MODE_SINGLE

        binding.languageList.onItemClickListener = LoadingItemClickListener(this)
        // The integer argument picks which role the shared LoadingNavClickListener class plays: 0
        // for the banner button, 1 for the pager button and 2 for the language button.
        binding.languageButton.setOnClickListener(LoadingNavClickListener(this, 2))

        val banners1 = resources.getStringArray(R.array.loading_banner_t1)
        val banners2 = resources.getStringArray(R.array.loading_banner_t2)

        val bannerImages = arrayOf(
            2131231942,
            2131231943,
            2131231615,
            2131231944
        )

        //点击事件监听器
        binding.bannerButton.setOnClickListener(LoadingNavClickListener(this, 0))
        binding.pagerButton.setOnClickListener(LoadingNavClickListener(this, 1))

        binding.bannerPager.registerOnPageChangeCallback(PageChangeListener(this))

        // The pager is fed the four image resource IDs and both string arrays, with mode 0
        // selecting this adapter's loading-screen use.
        binding.bannerPager.adapter = OptionListAdapter(
            this,
            bannerImages,
            banners1,
            banners2,
            0
        )

        // The animator runs from 0 to 100 over 6000 ms, and every frame's value goes to the k_2
        // listener built with this activity and 7.
        progressAnimator = ValueAnimator.ofFloat(0f, 100f)
        progressAnimator?.duration = 6000  // 6秒
        progressAnimator?.addUpdateListener(k_2(this, 7))
        progressAnimator?.start()
    }

    companion object {
        const val ZERO = 0
    }
}
