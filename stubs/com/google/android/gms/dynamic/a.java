// Stand-in for Play services' IObjectWrapper (shrunk name a): a_2.n2(binder) gives the wrapper behind a binder,
// the local one when the binder is in this process.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    abstract class a_2 {
        public static a n2(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
