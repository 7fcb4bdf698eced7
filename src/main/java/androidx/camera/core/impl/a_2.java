package androidx.camera.core.impl;

/** Outlined string step: appends a code in hex to a builder and returns its text. */
public final class a_2 {
    public static String m(int code, StringBuilder builder) {
        builder.append(Integer.toHexString(code));
        return builder.toString();
    }
}
