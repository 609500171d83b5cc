package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/** CreationExtras: the extras map handed to a view-model factory; Empty.INSTANCE holds none. */
public abstract class a {
    /**
     * The map keeps insertion order. Empty.INSTANCE is one shared object, so anything put in its
     * map is seen by every user.
     */
    public final Map<Object, Object> map = new LinkedHashMap<>();

    public static final class Empty extends a {
        public static final a INSTANCE = new Empty();
    }
}
