package com.privelor.launcherhsdprosdio.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.privelor.launcherhsdprosdio.R

/**
 * A panel laid over a list: a spinner while loading, a message for the error and empty states
 * (a tap on it asks the refresh listener to reload), and hidden once the content is shown.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val message = TextView(context)
    private var refreshListener: View.OnClickListener? = null

    /** The panel itself, hidden once the content is shown. */
    val root: View? get() = this

    /** The loading spinner. */
    val contentView: View? get() = progress

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        message.gravity = Gravity.CENTER
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        message.setOnClickListener { view -> refreshListener?.onClick(view) }
        showLoadingState()
    }

    fun setOnRefreshListener(listener: View.OnClickListener?) {
        refreshListener = listener
    }

    fun start() = showLoadingState()

    fun showLoadingState() {
        visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        message.visibility = View.GONE
    }

    fun showContentState() {
        visibility = View.GONE
    }

    fun showErrorState() = showMessage(R.string.loading_view_error)

    fun showError() = showErrorState()

    fun showEmptyState() = showMessage(R.string.loading_view_empty)

    fun showEmpty() = showEmptyState()

    private fun showMessage(textRes: Int) {
        visibility = View.VISIBLE
        progress.visibility = View.GONE
        message.setText(textRes)
        message.visibility = View.VISIBLE
    }
}
