package config

/**
 * One switch written under several names. Screens set it to false right before they open an
 * outside screen (an app, the dialer, a settings page), so that coming back from it shows no
 * app-open ad; lifecycle.AppConfig reads it and sets it back to true.
 */
object AppConfig {
    var enabled = true
    var isResumeEnabled: Boolean get() = enabled; set(value) { enabled = value }
    var stayInApp: Boolean get() = enabled; set(value) { enabled = value }
    var calendarOpened: Boolean get() = enabled; set(value) { enabled = value }
    var isXYAppOpen: Boolean get() = enabled; set(value) { enabled = value }
    var pending: Boolean get() = enabled; set(value) { enabled = value }
    var isFirstLaunch: Boolean get() = enabled; set(value) { enabled = value }
}
