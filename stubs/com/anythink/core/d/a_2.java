/* Stand-in for AnyThink's shrunk app-setting model (com.anythink.core.d.a_2; the SDK is not served). */
package com.anythink.core.d;

public class a_2 {
}
