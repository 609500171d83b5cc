package androidx.lifecycle.viewmodel;

import kotlin.jvm.functions.Function1;

/** ViewModelInitializer: the model class and the function that builds it from creation extras. */
public final class e<T> {
    public final Class<T> clazz;
    public final Function1<a, T> initializer;

    /**
     * Neither argument is checked for null; initializer takes the creation extras and returns the
     * model.
     */
    public e(Class<T> modelClass, Function1<a, T> initializer) {
        this.clazz = modelClass;
        this.initializer = initializer;
    }
}
