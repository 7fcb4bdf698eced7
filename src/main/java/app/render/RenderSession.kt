/*
 * Serves as a loosely typed holder whose five untyped fields change meaning with the caller: a
 * config builder, a nested property holder, a session carrying key material, or a click and
 * registration store. buildGenericConfig fills every missing part or value of a builder with a
 * default, writes it back into the builder, and assembles a GenericConfig. The kind constructor
 * either clears all fields or fills them with a fresh AES key, its halves, a random id and a
 * concurrent map. The other methods cast fields to the types they expect, so those fields must
 * hold those types first.
 */
package app.render

import com.moloco.sdk.acm.eventprocessing.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.o2_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2
import com.smaato.sdk.core.BuildConfig
import com.smaato.sdk.core.remoteconfig.global.BuildConfigProvider
import com.smaato.sdk.core.remoteconfig.global.ConfigButtonDelays
import com.smaato.sdk.core.remoteconfig.global.ConfigButtonSizes
import com.smaato.sdk.core.remoteconfig.global.ConfigFeatures
import com.smaato.sdk.core.remoteconfig.global.ConfigProperties
import com.smaato.sdk.core.remoteconfig.global.ConfigUrls
import com.smaato.sdk.core.remoteconfig.global.GenericConfig
import app.util3.SdkHelpers
import holders.ValueHolder
import injectors.Injector
import providers.Provider
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator

class RenderSession {
    companion object {
        @JvmField
        @Volatile
        var instance: RenderSession? = null

        // Fills every unset builder value with its default and assembles the config
        @JvmStatic
        fun buildGenericConfig(builder: RenderSession): GenericConfig {
            // Each part is either taken from the builder or created empty, then stored back, so
            // afterwards the builder holds every default it received.
            var urlsBuilder = builder.materials as m_2?
            if (urlsBuilder == null) {
                urlsBuilder = m_2(4, false)
            }
            builder.materials = urlsBuilder
            // This nested RenderSession only holds property values, and its fields carry the Int,
            // Long and Double values read below.
            val propertiesHolder = builder.nodes as RenderSession?
            builder.nodes = propertiesHolder ?: RenderSession()
            val featuresHolder = builder.animations as com.smaato.sdk.core.remoteconfig.global.e?
            builder.animations = featuresHolder ?: com.smaato.sdk.core.remoteconfig.global.e()
            val sizesHolder = builder.model as ValueHolder?
            builder.model = sizesHolder ?: ValueHolder(11, false)
            val delaysHolder = builder.transform as com.smaato.sdk.core.remoteconfig.global.b_2?
            builder.transform = delaysHolder ?: com.smaato.sdk.core.remoteconfig.global.b_2()

            // Only null URLs are replaced, so an empty string set by the caller is kept.
            urlsBuilder.b = (urlsBuilder.b as String?) ?: BuildConfig.SOMA_API_URL
            urlsBuilder.c_3 = (urlsBuilder.c_3 as String?) ?: BuildConfig.SOMA_VIOLATIONS_AGGREGATOR_URL
            urlsBuilder.d = (urlsBuilder.d as String?) ?: BuildConfigProvider.getSOMA_UB_URL()
            urlsBuilder.e_3 = (urlsBuilder.e_3 as String?) ?: BuildConfigProvider.getPublisherConfigUrl()
            urlsBuilder.f_3 = (urlsBuilder.f_3 as String?) ?: BuildConfigProvider.getPublisherLogUrl()
            urlsBuilder.g = (urlsBuilder.g as String?) ?: BuildConfigProvider.getEVENT_LOG_URL()
            val urls = ConfigUrls(
                urlsBuilder.b as String,
                urlsBuilder.c_3 as String,
                urlsBuilder.d as String,
                urlsBuilder.e_3 as String,
                urlsBuilder.f_3 as String,
                urlsBuilder.g as String
            )

            // A field holding the wrong boxed type, such as an Int where a Long is expected, fails
            // these casts with a ClassCastException.
            val properties = builder.nodes as RenderSession
            properties.materials = (properties.materials as Int?) ?: 1440
            properties.nodes = (properties.nodes as Long?) ?: 1200000L
            properties.animations = (properties.animations as Double?) ?: 0.01
            properties.model = (properties.model as Long?) ?: 0L
            val count = (properties.transform as Int?) ?: 5
            properties.transform = count
            val configProperties = ConfigProperties(
                properties.materials as Int,
                properties.nodes as Long,
                properties.animations as Double,
                properties.model as Long,
                count
            )

            @Suppress("UNCHECKED_CAST")
            val existingFeatures =
                (builder.animations as com.smaato.sdk.core.remoteconfig.global.e).delegate as HashMap<String, Boolean>?
            val features = ConfigFeatures(existingFeatures ?: HashMap())

            val sizes = builder.model as ValueHolder
            // Null and negative sizes both fall back to the default, but zero is kept: primary -4
            // becomes 20, primary 0 stays 0, and a null secondary becomes 30.
            val first = sizes.primary as Int?
            if (first == null || first < 0) {
                sizes.primary = 20
            }
            val second = sizes.secondary as Int?
            if (second == null || second < 0) {
                sizes.secondary = 30
            }
            val buttonSizes = ConfigButtonSizes(sizes.primary as Int, sizes.secondary as Int)

            val delays = builder.transform as com.smaato.sdk.core.remoteconfig.global.b_2
            // Each delay slot is filled on its own, so a builder that set only one slot keeps it
            // and gets the default for the other.
            if (delays.a == null) {
                delays.a = ConfigButtonDelays.DelayOptions(8, 5)
            }
            if (delays.b == null) {
                delays.b = ConfigButtonDelays.DelayOptions(5, 3)
            }
            val buttonDelays = ConfigButtonDelays(delays.a, delays.b)
            return GenericConfig(urls, configProperties, features, buttonSizes, buttonDelays)
        }

        @JvmStatic
        fun getInstance(): RenderSession {
            // The second null test inside the lock stops two threads that both passed the first
            // test from each creating a session.
            if (instance == null) {
                synchronized(RenderSession::class.java) {
                    if (instance == null) {
                        instance = RenderSession(0)
                    }
                }
            }
            return instance!!
        }
    }

    @JvmField
    var materials: Any? = null

    @JvmField
    var nodes: Any? = null

    @JvmField
    var animations: Any? = null

    @JvmField
    var model: Any? = null

    @JvmField
    var transform: Any? = null

    /**
     * Kind 1 sets every field to null, and any other kind builds a session with its own key
     * material.
     */
    constructor(kind: Int) {
        when (kind) {
            1 -> {
                materials = null
                nodes = null
                animations = null
                model = null
                transform = null
            }
            else -> {
                transform = ConcurrentHashMap<Any, Any>()
                val existingKey = materials as ByteArray?
                if (existingKey == null || existingKey.isEmpty()) {
                    try {
                        val generator = KeyGenerator.getInstance("AES")
                        // A 256-bit key encodes to 32 bytes, and the size checks below throw for
                        // any other length.
                        generator.init(256)
                        val encoded: ByteArray? = generator.generateKey().encoded
                        materials = encoded
                        // A 36-character UUID string loses its four dashes, leaving 32 hex
                        // characters.
                        model = UUID.randomUUID().toString().replace("-", "")
                        if (encoded == null || encoded.size != 32) {
                            throw IllegalArgumentException("")
                        }
                        // First half of the 256-bit key
                        nodes = encoded.copyOfRange(0, 16)
                        if (encoded == null || encoded.size != 32) {
                            throw IllegalArgumentException("")
                        }
                        // Second half of the 256-bit key
                        animations = encoded.copyOfRange(16, encoded.size)
                    } catch (e: Exception) {
                        // Failures are only printed, so a size failure leaves materials and model
                        // set while nodes and animations stay null.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Leaves all five fields null; buildGenericConfig uses this form for empty holders.
     */
    constructor()

    /**
     * Passes the pending list in nodes, the list from model, and the objects in transform and
     * materials to SdkHelpers.dispatchPending. It then clears nodes, so a repeat call does nothing
     * until a new list is stored.
     */
    fun flushPendingClick(lastClickPosition: g) {
        val pending = nodes as List<*>?
        if (pending != null) {
            val list = (model as t_2).c()
            SdkHelpers.dispatchPending(transform as o2_2, pending, list, materials as i_2, lastClickPosition)
            nodes = null
        }
    }

    /**
     * model must already hold a mutable list, and each call appends an injector and type Pair,
     * duplicates included.
     */
    @Suppress("UNCHECKED_CAST")
    fun addInjector(injector: Injector?, type: Class<*>?) {
        (model as MutableList<Any?>).add(injector to type)
    }

    @Suppress("UNCHECKED_CAST")
    fun addProvider(provider: Provider?, type: Class<*>?) {
        (nodes as MutableList<Any?>).add(provider to type)
    }
}
