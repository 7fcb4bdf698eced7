/* Stand-in for the Ktor HTTP client's StringValues as the app's copy names it (Ktor is not served): only what this app calls. */
package headers;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Read-only names with their value lists. */
public interface Headers2 {
    Set<Map.Entry<String, List<String>>> entries();
}
