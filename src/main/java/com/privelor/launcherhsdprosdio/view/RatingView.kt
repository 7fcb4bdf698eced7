/*
 * Lays out five equal-width stars; a tap on a star sets the rating to its position, redraws the
 * row and passes the number to the callback from setStarNumCallback.
 */
package com.privelor.launcherhsdprosdio.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.privelor.launcherhsdprosdio.R

/** Five tappable stars; [rating] is the number chosen (0 to 5), reported to the star callback. */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var rating: Int = 0
        private set

    private var starNumCallback: ((Int) -> Unit)? = null
    private val stars = ArrayList<ImageView>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Each listener captures its own i, so a tap on the third star gives rating 3; no tap ever
        // sets 0.
        for (i in 1..5) {
            val star = ImageView(context)
            star.setOnClickListener { setRating(i) }
            addView(star, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            stars.add(star)
        }
        showStars()
    }

    fun setStarNumCallback(callback: (Int) -> Unit) {
        starNumCallback = callback
    }

    private fun setRating(num: Int) {
        rating = num
        showStars()
        starNumCallback?.invoke(num)
    }

    private fun showStars() {
        // Star index starts at 0, so rating 3 lights indexes 0 to 2 and leaves 3 and 4 off; rating
        // 0 shows all five off.
        stars.forEachIndexed { index, star ->
            star.setImageResource(if (index < rating) R.drawable.rating_star_on else R.drawable.rating_star_off)
        }
    }
}
