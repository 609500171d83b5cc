package androidx.lifecycle.viewmodel;

import kotlin.jvm.functions.Function1;

/** Shrunk ViewModelInitializer: the model class a and the function b that builds it from creation extras. */
public final class e<T> {
    public final Class<T> a;
    public final Function1<a, T> b;

    public e(Class<T> modelClass, Function1<a, T> initializer) {
        this.a = modelClass;
        this.b = initializer;
    }
}
