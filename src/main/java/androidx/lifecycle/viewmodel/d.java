package androidx.lifecycle.viewmodel;

import com.fyber.offerwall.m;

/**
 * A {@link a} implementation that starts from a copy of the given initial extras map.
 */
public final class d extends a {
    /**
     * With no argument, starts from the entries of a.Empty.INSTANCE.
     */
    public d() {
        this(a.Empty.INSTANCE);
    }

    /**
     * Creates a copy of given {@code initialExtras} to initialize.
     *
     * @param initialExtras The extras to copy to initialize
     */
    public d(a initialExtras) {
        super();
        m.g(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }

}
