package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/** Shrunk CreationExtras: the extras a_5 handed to a view-model factory; a_2.b is the empty one. */
public abstract class a {
    public final Map<Object, Object> a_5 = new LinkedHashMap<>();

    public static final class a_2 extends a {
        public static final a b = new a_2();
    }
}
