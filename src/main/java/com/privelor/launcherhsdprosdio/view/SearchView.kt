package com.privelor.launcherhsdprosdio.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import app.media.DialogClickListener

import search.SearchEditorListener

/**
 * The search bar: an edit box whose search key opens SearchWebActivity with the typed query
 * (SearchEditorListener); a tap on the bar is logged (DialogClickListener 26).
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val TAG = "SearchView"

    val editText = EditText(context)

    init {
        orientation = HORIZONTAL
        editText.isSingleLine = true
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        editText.setOnEditorActionListener(SearchEditorListener(editText, context))
        setOnClickListener(DialogClickListener(this, 26))
    }
}
