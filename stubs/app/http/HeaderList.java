package app.http;

import java.util.List;

import io.ktor.http.HeaderValueParam;

/**
 * Stand-in for the Ktor HTTP client's header value with parameters as the app's copy names it:
 * the value's parameters (name and value each).
 */
public class HeaderList {
    private final List<HeaderValueParam> entries;

    public HeaderList(List<HeaderValueParam> entries) {
        this.entries = entries;
    }

    public List<HeaderValueParam> getEntries() {
        return entries;
    }
}
