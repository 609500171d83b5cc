/*
 * Static helpers for null-tolerant equality, for three null checks that throw NullPointerException
 * and differ only in their message, and for joining a prefix with a value.
 */
package com.fyber.offerwall;

/** Null-check, equality and string helpers (Kotlin's intrinsics). */
public final class m {
    public static boolean a(Object first, Object second) {
        // Two nulls are equal; otherwise first's equals decides.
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
        // A null value appends "null", as Java string concatenation does.
        return prefix + value;
    }
}
