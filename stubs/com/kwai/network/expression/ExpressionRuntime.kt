/* Stand-in for the Kwai ad SDK's expression-engine types (the Kwai SDK is not served): only the members BuiltinFunction,
   AdTrackReporter and EmptyStringProcessor use. */
package com.kwai.network.expression

import org.json.JSONObject

/** A named function of the expression engine taking argc arguments. */
abstract class BaseFunction(
    @JvmField val name: String,
    @JvmField val line: Int,
    @JvmField val column: Int,
    @JvmField val argc: Int,
    @JvmField val flags: Int,
) {
    abstract fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any?
}

/** The evaluation context: the current value and the variables in scope. */
class Context2 {
    @JvmField var value: Any? = null
    @JvmField var variables: MutableMap<String, Any?>? = null
}

/** Something that can be evaluated in a context; name is the caller's label for it. */
interface Evalable {
    fun evaluate(context: Context2?, name: String): Any?
}

/** An unevaluated block of the expression engine. */
abstract class Block : Evalable

object VersionUtil {
    /** Compares dotted version strings part by part as numbers: negative, 0 or positive. */
    @JvmStatic
    fun compare(v1: String, v2: String): Int {
        val a = v1.split('.')
        val b = v2.split('.')
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }
}

/** A tracking request to one URL. */
class HttpRequest(@JvmField val url: String?)

/** Fires tracking requests; the stand-in only logs them. */
object TrackSender {
    @JvmStatic
    fun send(request: HttpRequest, params: Map<String, String>) {
        android.util.Log.d("TrackSender", "send ${request.url}")
    }
}

object Logger2 {
    @JvmStatic
    fun log(requestId: String?, message: String) {
        android.util.Log.d("Kwai", "$requestId $message")
    }
}

/** The SDK's event reporter; analytics keep nothing beyond a log line. */
interface Reporter {
    fun report(event: String, params: JSONObject)
}

object ReporterHolder {
    @JvmField
    var reporter: Reporter = object : Reporter {
        override fun report(event: String, params: JSONObject) {
            android.util.Log.d("Kwai", "report $event $params")
        }
    }
}

/** Data a string processor may read. */
class DataHolder

interface StringProcessor {
    fun process(dataHolder: String): String
}
