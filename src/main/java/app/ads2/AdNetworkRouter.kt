/*
 * Routes each ad impression to a network per source through two independent routes, primary and
 * fallback, each with its own list, state holder and override map. parseNetworkConfig rebuilds a
 * route from JSON, and selectNetwork reads it. The state holder carries parallel name, weight and
 * remaining-count lists plus a Random, so all three lists must stay index-aligned. Until a route
 * is parsed its list is empty and selection returns the fallback scope.
 */
package app.ads2

import app.init.StringFogHolder
import app.media.ChunkedMediaDownloader
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.commo.ADCountUtils
import com.privelor.ad_library.libbase_admob.commo.IEcUtils
import org.json.JSONArray
import java.util.Random

@Suppress("UNCHECKED_CAST")
object AdNetworkRouter {
    val primaryList = mutableListOf<WeightedNetwork>()
    val primaryState = ChunkedMediaDownloader(8)
    /**
     * Maps a source network name to a target that bypasses the weighted draw for that source.
     */
    val primaryOverrides = mutableMapOf<String, String>()

    val fallbackList = mutableListOf<WeightedNetwork>()
    val fallbackState = ChunkedMediaDownloader(8)
    val fallbackOverrides = mutableMapOf<String, String>()

    fun reportAdImpression(baseAd: AdBase, adValue: Double) {
        // The primary route resolves with handler index 0 and the fallback route with index 1;
        // both run on every impression before the two reports.
        selectNetwork(
            sourceNetwork = baseAd.adNetwork.toString(),
            networks = primaryList,
            state = primaryState,
            overrides = primaryOverrides,
            fallbackScope = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
            onResolved = AdEventHandler(baseAd, adValue, 0)
        )
        selectNetwork(
            sourceNetwork = baseAd.adNetwork,
            networks = fallbackList,
            state = fallbackState,
            overrides = fallbackOverrides,
            fallbackScope = StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),
            onResolved = AdEventHandler(baseAd, adValue, 1)
        )
        IEcUtils.report(adValue)
        ADCountUtils.report(baseAd)
    }

    // Sources claimed by more than one network are dropped from the overrides.
    fun parseNetworkConfig(
        jsonString: String?,
        networks: MutableList<WeightedNetwork>,
        state: ChunkedMediaDownloader,
        overrides: MutableMap<String, String>
    ) {
        // A null, empty or unparsable string yields null, which leaves the current list, state and
        // overrides untouched.
        val parsed = if (!jsonString.isNullOrEmpty()) {
            try {
                val array = JSONArray(jsonString)
                val list = mutableListOf<WeightedNetwork>()
                for (i in 0 until array.length()) {
                    val obj = array.optJSONObject(i) ?: continue
                    val name = obj.optString(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                    // A missing weight comes back as NaN, which fails the > 0.0 test below, so
                    // such an entry joins the list but never the draw.
                    val weight = obj.optDouble(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                    val overrideArray = obj.optJSONArray(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()))
                    val overrideList = if (overrideArray != null && overrideArray.length() > 0) {
                        mutableListOf<String>().apply {
                            for (j in 0 until overrideArray.length()) {
                                add(overrideArray.optString(j))
                            }
                        }
                    } else null

                    list.add(WeightedNetwork(name, weight, overrideList))
                }
                list
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        parsed?.let {
            // The list, all three state lists and the overrides are rebuilt together so indices
            // stay aligned.
            networks.clear()
            networks.addAll(it)

            (state.primary as ArrayList<String>).clear()
            (state.secondary as ArrayList<Double>).clear()
            (state.tertiary as ArrayList<Int>).clear()
            overrides.clear()

            val duplicateOverrides = mutableSetOf<String>()

            for (network in it) {
                val name = network.name
                val weight = network.weight
                // Only positive weights enter the draw, each starting with Int.MAX_VALUE
                // remaining, so one decrement per pick barely shifts the odds.
                if (weight != null && weight > 0.0) {
                    (state.primary as ArrayList<String>).add(name)
                    (state.secondary as ArrayList<Double>).add(weight)
                    (state.tertiary as ArrayList<Int>).add(Int.MAX_VALUE)
                }
                // The first claim stays in the map until the cleanup below, so a third claim on a
                // source is also caught as a duplicate.
                network.overrides?.forEach { source ->
                    if (overrides.containsKey(source)) {
                        duplicateOverrides.add(source)
                    } else {
                        overrides[source] = network.name
                    }
                }
            }
            duplicateOverrides.forEach { overrides.remove(it) }
        }
    }

    // Weighted random pick; each pick uses up one of the chosen entry's remaining count.
    fun selectNetwork(
        sourceNetwork: String,
        networks: MutableList<WeightedNetwork>,
        state: ChunkedMediaDownloader,
        overrides: MutableMap<String, String>,
        fallbackScope: String,
        onResolved: (String) -> Unit
    ) {
        // This checks the network list, not the state lists, so a route whose weights are all
        // non-positive skips this fallback.
        if (networks.isEmpty()) {
            onResolved(fallbackScope)
            return
        }

        val overrideTarget = overrides[sourceNetwork]
        if (!overrideTarget.isNullOrEmpty() &&
            overrideTarget != StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
        ) {
            onResolved(overrideTarget)
            return
        }

        var totalWeight = 0.0
        for (i in (state.primary as ArrayList<String?>).indices) {
            val weight = (state.secondary as ArrayList<Double>)[i]
            val remaining = (state.tertiary as ArrayList<Int>)[i]
            // Each share is weight times remaining: weights 1.0 and 3.0, both at Int.MAX_VALUE,
            // total 4·MAX, so the first entry wins when rand ≤ MAX, about a quarter of draws.
            if (remaining > 0) totalWeight += weight * remaining
        }

        var selected: String? = null
        // With no positive share nothing is selected and onResolved is never called, unlike the
        // empty-list case.
        if (totalWeight > 0.0) {
            val rand = (state.quaternary as Random).nextDouble() * totalWeight
            var running = 0.0
            for (i in (state.primary as ArrayList<String?>).indices) {
                val weight = (state.secondary as ArrayList<Double>)[i]
                val remaining = (state.tertiary as ArrayList<Int>)[i]
                if (remaining > 0) {
                    running += weight * remaining
                    if (rand <= running) {
                        (state.tertiary as ArrayList<Int>)[i] = remaining - 1
                        selected = (state.primary as ArrayList<String?>)[i]
                        break
                    }
                }
            }
        }

        // A null, empty or excluded name also ends without a callback.
        if (!selected.isNullOrEmpty() &&
            selected != StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf())
        ) {
            onResolved(selected)
        }
    }
}
