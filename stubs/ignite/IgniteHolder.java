/* Stand-in for Fyber's Ignite holder (the SDK is not served): only the members this app calls. */
package ignite;

import com.fyber.inneractive.sdk.ignite.k_2;

public final class IgniteHolder {
    public static final IgniteHolder instance = new IgniteHolder();

    public k_2 logger = new k_2();
}
