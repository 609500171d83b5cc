package androidx.lifecycle;

/** ViewModelProvider: only its factory type b, which builds e0 models from their class and creation extras. */
public final class f0 {
    /**
     * b receives the creation extras; a builds the model from its class alone.
     */
    public interface b {
        <T extends e0> T b(Class<T> modelClass, androidx.lifecycle.viewmodel.a extras);

        <T extends e0> T a(Class<T> modelClass);
    }
}
