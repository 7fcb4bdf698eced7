/* Stand-in for the Moloco SDK's DI injector type (the SDK is not served): only its name is used. */
package injectors;

public interface Injector {
}
