/*
 * RecyclerView holder wrapping a plain View with no binding, exposed as view.
 */
package app.wallpaper4

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(val view: View) : RecyclerView.ViewHolder(view)
