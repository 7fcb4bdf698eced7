package wallpaper

/** EventBus event: the launcher pager goes back to its first page. */
class PageResetEvent
