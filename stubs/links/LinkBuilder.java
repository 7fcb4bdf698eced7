/*
 * Holds a URL's parts as plain fields behind getters and setters, with no parsing, encoding or
 * checks; host and fragment start empty, and the other fields start null or zero.
 */
package links;

import java.util.List;

import headers.QueryParameters;

/**
 * Stand-in for the Ktor HTTP client's URL builder as the app's copy names it: the parts of a URL
 * and the parameter collection with its wrapper.
 */
public class LinkBuilder {
    private Object protocol;
    private String host = "";
    private int port;
    private List<String> pathSegments;
    private String query;
    private String fragment = "";
    private QueryParameters parameters;
    private app.http.ContextHolder holder;
    private String userInfo;
    private String credentials;

    public Object getProtocol() { return protocol; }
    public void setProtocol(Object protocol) { this.protocol = protocol; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public List<String> getPathSegments() { return pathSegments; }
    public void setPathSegments(List<String> pathSegments) { this.pathSegments = pathSegments; }
    public String getQuery() { return query; }
    public void setQuery(String query) { this.query = query; }
    public String getFragment() { return fragment; }
    public void setFragment(String fragment) { this.fragment = fragment; }
    public QueryParameters getParameters() { return parameters; }
    public void setParameters(QueryParameters parameters) { this.parameters = parameters; }
    public app.http.ContextHolder getHolder() { return holder; }
    public void setHolder(app.http.ContextHolder holder) { this.holder = holder; }
    public String getUserInfo() { return userInfo; }
    public void setUserInfo(String userInfo) { this.userInfo = userInfo; }
    public String getCredentials() { return credentials; }
    public void setCredentials(String credentials) { this.credentials = credentials; }
}
