/* Stand-in for the Moloco SDK's DI provider type (the SDK is not served): only its name is used. */
package providers;

public interface Provider {
}
