package com.moloco.sdk.internal.bidtoken;

/** Stand-in for Moloco's cached server-bid token: the token and its expiry (epoch seconds) in {@code a}. */
public final class a_2 {
    public final String token;
    public final long a;

    public a_2(String token, long a) {
        this.token = token;
        this.a = a;
    }
}
