package navigation

/**
 * Set by RoutineEventReceiver(0) when the home key is pressed; LauncherActivity reads and clears it
 * on its next show to run the back-to-home ad.
 */
object HomeNavigation {
    var isBackHome = false
}
