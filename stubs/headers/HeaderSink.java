package headers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Ktor HTTP client's StringValuesBuilderImpl as the app's copy names it: a
 * mutable name-to-values map in insertion order; the argument is the initial capacity.
 */
public class HeaderSink implements QueryParameters {
    protected final Map<String, List<String>> values;

    public HeaderSink(int size) {
        values = new LinkedHashMap<>(size);
    }

    public Map<String, List<String>> getValues() {
        return values;
    }

    @Override
    public Set<Map.Entry<String, List<String>>> entries() {
        return Collections.unmodifiableSet(values.entrySet());
    }

    @Override
    public void add(String name, List<String> list) {
        appendAll(name, list);
    }

    public void appendAll(String name, Iterable<String> list) {
        List<String> current = listFor(name);
        for (String value : list) {
            current.add(value);
        }
    }

    public void append(String name, String value) {
        listFor(name).add(value);
    }

    public List<String> getAll(String name) {
        return values.get(name);
    }

    private List<String> listFor(String name) {
        List<String> current = values.get(name);
        if (current == null) {
            current = new ArrayList<>();
            values.put(name, current);
        }
        return current;
    }

    /** Appends every entry of the given values. */
    public void add(Headers2 headers) {
        for (Map.Entry<String, List<String>> entry : headers.entries()) {
            appendAll(entry.getKey(), entry.getValue());
        }
    }
}
