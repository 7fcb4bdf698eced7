package headers;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Ktor HTTP client's parameter builder (StringValuesBuilder) as the app's copy
 * names it: names with their value lists, in insertion order.
 */
public interface QueryParameters {
    Set<Map.Entry<String, List<String>>> entries();

    /** Appends the values to those already under the name. */
    void add(String name, List<String> values);
}
