package ui.home

/** EventBus event: the home page shows its page [page] (0 the app drawer, 1 the desktop). */
class SwipePageEvent(val page: Int)
