package com.fyber.offerwall;

/** Shrunk null-check and equality helpers that the merged classes call (Kotlin's intrinsics under a short name). */
public final class m {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void d(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void f(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void g(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static String r(String prefix, Object value) {
        return prefix + value;
    }
}
