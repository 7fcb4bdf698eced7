/*
 * Lists eight language names from string resources in a RecyclerView and tries to preselect the
 * one that matches the device's default locale. initData creates the LanguageAdapter with its item
 * listener and attaches it to the list. initView rebuilds the name list, maps the locale's
 * language code to one of those names, and hands the selection and the list to the adapter.
 * Because initView reaches the adapter only through ?., its calls take effect only if initData has
 * already assigned it.
 */
package com.privelor.launcherhsdprosdio.page.start

import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.base.BaseActivity
import app.pelbevan.databinding.NestedRecyclerBinding
import java.util.Locale
import languages.LanguageAdapter

class LanguageActivity : BaseActivity<NestedRecyclerBinding>() {

    override fun createBinding(): NestedRecyclerBinding {
        return NestedRecyclerBinding.inflate(layoutInflater)
    }

    val TAG = "LanguageActivity"

    /**
     * Cleared before refilling in initView, so running initView again leaves exactly the eight
     * names rather than duplicates.
     */
    val languages: ArrayList<String?> = ArrayList()

    var adapter: LanguageAdapter? = null

    override fun initView() {
        languages.clear()
        languages.addAll(
            arrayListOf(
                getString(R.string.english), getString(R.string.japan),
                getString(R.string.korean), getString(R.string.russian),
                getString(R.string.spanish), getString(R.string.portuguese),
                getString(R.string.chinese), getString(R.string.arabic)
            )
        )


        val locale = Locale.getDefault()
        Log.d(TAG, "setCurrentLocale: ${locale.language}")
        // Matches the lowercase ISO 639 code from Locale. Any other language, such as fr, hits no
        // branch, and nothing is preselected.
        when (locale.language) {
            "ja" -> {
                adapter?.selectLanguage(getString(R.string.japan))
            }

            "zh" -> {
                adapter?.selectLanguage(getString(R.string.chinese))
            }

            "es" -> {
                adapter?.selectLanguage(getString(R.string.spanish))
            }

            "ko" -> {
                adapter?.selectLanguage(getString(R.string.korean))
            }

            "ar" -> {
                adapter?.selectLanguage(getString(R.string.arabic))
            }

            "pt" -> {
                adapter?.selectLanguage(getString(R.string.portuguese))
            }

            "en" -> {
                adapter?.selectLanguage(getString(R.string.english))
            }

            "ru" -> {
                adapter?.selectLanguage(getString(R.string.russian))
            }

        }
        // Receives the same list instance that initView has just refilled.
        adapter?.updateItems(this.languages)

    }

    companion object {
        const val DEFAULT_COUNT = 0
    }


    override fun initData() {
        enableEdgeToEdge()
        // The !! throws if the content view has no root_layout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.root_layout)!!, com.google.firebase.c(28))
        adapter = LanguageAdapter().apply {
            itemListener = com.google.firebase.crashlytics.internal.common.d_2(this@LanguageActivity, 17)
        }

        binding!!.list.apply {
            adapter = this@LanguageActivity.adapter
            layoutManager = LinearLayoutManager(this@LanguageActivity)
        }

    }

}
