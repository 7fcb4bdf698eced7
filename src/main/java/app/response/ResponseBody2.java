/*
 * Base for response bodies. Subclasses must give a length, and can override the metadata, null by
 * default, and the policy, CachePolicies.DEFAULT by default.
 */
package app.response;

import app.http.CachePolicies;
import app.http.HeaderParameters;
import app.http.ResponseMetadata;

public abstract class ResponseBody2 {
    public abstract Long getLength();

    public ResponseMetadata getMetadata() {
        return null;
    }

    public HeaderParameters getPolicy() {
        return CachePolicies.DEFAULT;
    }
}
