/* Stand-in for BidMachine's internal ReflectionUtils (the SDK is not served): only the members this app calls. */
package io.bidmachine.utils;

import java.lang.reflect.Field;

/** Reads (possibly private) fields by name, up the class chain. */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /** Follows the field names one after another; null as soon as one is missing or null. */
    public static Object findValueByPath(Object from, String... path) throws Exception {
        Object value = from;
        for (String name : path) {
            if (value == null) {
                return null;
            }
            value = findValue(value, name);
        }
        return value;
    }

    /** The value of the named field of the object, or null if it has no such field. */
    public static Object findValue(Object from, String name) throws Exception {
        for (Class<?> type = from.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(from);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
