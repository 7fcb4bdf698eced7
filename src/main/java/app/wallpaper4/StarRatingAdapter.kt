/*
 * Shows a fixed row of five stars inside a rating dialog. Each star whose position is at or below
 * the shared IntRef value is filled, and the rest are left empty. Every bound star gets a
 * StarClickListener that updates that shared value and redraws this adapter.
 */
package app.wallpaper4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.privelor.launcherhsdprosdio.R
import kotlin.jvm.internal.Ref

class StarRatingAdapter(
    private val context: Context,
    private val starIndex: Ref.IntRef,
    private val dialog: AlertDialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return 5
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val starHolder = holder as PlainViewHolder
        // With starIndex 2, positions 0 to 2 get the first image and positions 3 and 4 the second;
        // a negative value gives all five stars the second image.
        if (starIndex.element >= position) {
            starHolder.view.findViewById<ImageView>(R.id.iv_star)
                .setImageResource(2131231276)
        } else {
            starHolder.view.findViewById<ImageView>(R.id.iv_star)
                .setImageResource(2131231277)
        }
        starHolder.view.setOnClickListener(StarClickListener(starIndex, position, this, context, dialog))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlainViewHolder(View.inflate(context, 2131559136, null))
    }
}
