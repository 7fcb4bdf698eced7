package unnamed

import androidx.annotation.Keep

/** A Mintegral ad unit of the remote ad config. */
@Keep
data class AdUnit(
    val unit_id: String = "",
    val placement_id: String = ""
)
