package app.policy

/** Whether AdMob banners are preloaded. Nothing in the app turns them off. */
object BannerPolicy {
    fun isBannerEnabled(): Boolean = true
}
