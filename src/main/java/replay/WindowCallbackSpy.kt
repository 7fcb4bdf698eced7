package replay

/**
 * PostHog's window-callback spy, as far as the replay lookups read it: the appcompat
 * WindowCallbackWrapper class, looked up once on first use.
 */
object WindowCallbackSpy {
    @JvmStatic
    val wrapperClass: Lazy<Class<*>?> = lazy(LazyThreadSafetyMode.NONE) {
        WindowSpyLookup.windowCallbackWrapperClass() as Class<*>?
    }
}
