/*
 * Adapts one wrapped object to two interfaces by forwarding every call to it, casting it on each
 * call to the type that method needs. Arguments of type u0 are reduced to their a field before
 * forwarding, one by one for lists.
 */
package androidx.lifecycle.viewmodel;

import com.google.android.gms.common.api.internal.o0;
import com.google.android.gms.common.internal.e0;
import com.pollfish.internal.f1;
import com.pollfish.internal.g1;
import com.pollfish.internal.l1;
import com.pollfish.internal.u0;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.h;

/**
 * Forwards both interfaces to the wrapped object.
 */
public final class c implements e0, g1 {

    /**
     * Never checked at construction, so a wrong type only shows as a ClassCastException from the
     * first method that casts it.
     */
    public final Object delegate;

    public c(Object obj) {
        this.delegate = obj;
    }

    @Override // com.pollfish.internal.g1
    public final f1 a() {
        return ((l1) delegate).a();
    }

    @Override // com.google.android.gms.common.internal.e0
    public final boolean isConnected() {
        return ((o0) delegate).h();
    }

    @Override // com.pollfish.internal.g1
    public final f1 a(String str) {
        return ((l1) delegate).a(str);
    }

    @Override // com.pollfish.internal.g1
    public final f1 a(u0 uri) {
        // Forwards to b rather than a, unlike the String overload.
        return ((l1) delegate).b(uri.a);
    }

    @Override // com.pollfish.internal.g1
    public final f1 a(List list) {
        l1 client = (l1) delegate;
        // The result keeps the list's order, with one a value per item.
        ArrayList<String> arrayList = new ArrayList<>(h.x(list));
        // The list must hold u0 items; any List implementation will do.
        for (u0 uri : (List<u0>) list) {
            arrayList.add(uri.a);
        }
        return client.a(arrayList);
    }

    @Override // com.pollfish.internal.g1
    public final f1 c(u0 uri, byte[] data) {
        return ((l1) delegate).a(uri.a, data);
    }
}
