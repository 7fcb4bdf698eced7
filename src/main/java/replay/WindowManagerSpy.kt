package replay

/**
 * PostHog's window-manager spy, as far as the replay lookups read it: the hidden
 * android.view.WindowManagerGlobal class, looked up once on first use.
 */
object WindowManagerSpy {
    @JvmStatic
    val windowManagerGlobal: Lazy<Class<*>?> = lazy(LazyThreadSafetyMode.NONE) {
        WindowSpyLookup.windowManagerGlobalClass() as Class<*>?
    }
}
