package wallpaper

/** EventBus event of the home page: [code] 1 while the app drawer is the shown page, 0 otherwise. */
class LoadState(val code: Int)
