/* Stand-in for the Kwai ad SDK's request data t5 (the Kwai SDK is not served): only the members this app's code uses.
   f_3 is the HTTP method, a the headers, url the address and body the payload. */
package com.kwai.network.expression;

import java.util.HashMap;
import java.util.Map;

public class t5 implements c0_2.c {
    public String f_3 = "GET";
    public Map<String, String> a = new HashMap<>();
    public String url = "";
    public String body = "";

    @Override
    public String c() {
        return body;
    }
}
