/*
 * Runs as a suspend block. It downloads the text at cachedWeatherUrl and, for each picto block,
 * stores the first https…svg match in cachedTemperature and extractTemperature's result in
 * cachedWeatherText. It then switches to Dispatchers.Main and runs HomeLoadCoroutine, so
 * refreshWeather always happens on the main thread. Those holders are shared on
 * HomeDesktopFragment's companion.
 */
package home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

// Reads the weather page, keeps the icon URL and text of each picto block, then refreshes on the main thread
class FetchPictoCoroutine(val fragment: HomeDesktopFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = HomeDesktopFragment.cachedWeatherUrl
        try {
            // The pattern is non-greedy with DOTALL, so each match runs across lines from one
            // start marker to the nearest end marker.
            val p = Pattern.compile("current-picto-and-temp(.*?)current-description", Pattern.DOTALL)
            BufferedReader(InputStreamReader(URL(url).openStream(), StandardCharsets.UTF_8), 8192).use { it.readText() }.let { text ->
                val m = p.matcher(text)
                // Each block found overwrites the previous values, so the last block wins.
                while (m.find()) {
                    // A block with no URL match stores null.
                    HomeDesktopFragment.cachedTemperature.set(try { val p2 = Pattern.compile("https(.*?)svg", Pattern.DOTALL); val m2 = p2.matcher(m.group()); if (m2.find()) m2.group() else null } catch (e: Exception) { null })
                    HomeDesktopFragment.cachedWeatherText.set(HomeDesktopFragment.extractTemperature(m.group()))
                }
            }
        } catch (e: Exception) {
            // A network or parse failure is only printed; the refresh below still runs with
            // whatever values are cached.
            e.printStackTrace()
        }
        withContext(Dispatchers.Main, HomeLoadCoroutine(fragment))
    }

}
