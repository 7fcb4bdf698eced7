package replay

/**
 * PostHog's window spy, as far as the replay lookups read it: the DecorView class that holds
 * the phone window, looked up once on first use.
 */
object WindowSpy {
    @JvmStatic
    val phoneWindowClass: Lazy<Class<*>?> = lazy(LazyThreadSafetyMode.NONE) {
        WindowSpyLookup.decorViewClass() as Class<*>?
    }
}
