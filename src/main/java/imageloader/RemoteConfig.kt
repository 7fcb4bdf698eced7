package imageloader

/** Extra values handed to an image request's decoders and fetchers. */
class RemoteConfig(val params: Map<String, Any?>)
