package app.ads2

/** One entry of a revenue-routing config: a scope name, its pick weight, and the ad sources it claims. */
data class WeightedNetwork(
    val name: String,
    val weight: Double?,
    val overrides: List<String>?
)
