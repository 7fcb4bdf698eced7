package app.ui

/** The button a confirm dialog was closed with. */
enum class DialogAction {
    LEFT, RIGHT
}
