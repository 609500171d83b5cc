package androidx.lifecycle.viewmodel;

import androidx.lifecycle.e0;
import androidx.lifecycle.f0;

import com.fyber.offerwall.m;

/**
 * A {@link f0.b} that creates {@link e0} instances with the matching {@link e}.
 */
public final class b implements f0.b {

    /**
     * The initializers that this factory is using in {@link #b(Class, a)}.
     */
    public final e<?>[] initializers;

    /**
     * Creates a factory for the given array of {@link e}.
     */
    public b(e<?>... initializers) {
        m.g(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final <T extends e0> T b(Class<T> modelClass, a extras) {
        // Stays null unless a matching initializer returns an e0; the exception below covers both
        // no match and a non-e0 result.
        e0 viewModel = null;
        // The last initializer registered for the class wins.
        for (e<?> initializer : initializers) {
            if (m.a(initializer.clazz, modelClass)) {
                Object invoke = initializer.initializer.invoke(extras);
                // A later match whose result is not an e0 resets this to null and discards an
                // earlier match.
                viewModel = invoke instanceof e0 ? (e0) invoke : null;
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException(
                    ai.calnovex.sdk.data.model.b.newStringBuilder("No initializer set for given class ")
                            .append(modelClass.getName()).toString()
            );
        }
        return (T) viewModel;

    }

    @Override
    public final e0 a(Class modelClass) {
        // Always throws; instances are only built through the overload that receives extras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}
