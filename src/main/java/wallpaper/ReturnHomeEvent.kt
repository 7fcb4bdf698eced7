package wallpaper

/** EventBus event: the launcher went back to its home page. */
class ReturnHomeEvent
