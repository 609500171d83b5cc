package androidx.lifecycle.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.lifecycle.e0;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

/** The initializer factory (b) and the mutable creation extras (d). */
public class InitializerFactoryTest {
    public static final class Model extends e0 {
        final Object source;

        Model(Object source) {
            this.source = source;
        }
    }

    public static final class Other extends e0 {
    }

    @Test
    public void lastMatchingInitializerBuildsTheModelFromTheExtras() {
        d extras = new d();
        extras.a_5.put("key", "value");
        b factory = new b(
                new e<>(Model.class, x -> new Model("first")),
                new e<>(Other.class, x -> new Other()),
                new e<>(Model.class, x -> new Model(x)));
        Model model = factory.b(Model.class, extras);
        assertSame(extras, model.source);
    }

    @Test
    public void noMatchingInitializerOrANonModelResultThrows() {
        b factory = new b(new e<>(Other.class, x -> new Other()),
                new e<Object>(Object.class, x -> "not a model"));
        try {
            factory.b(Model.class, new d());
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("No initializer set for given class " + Model.class.getName(), e.getMessage());
        }
        Function1<a, Object> notAModel = x -> "not a model";
        b lastWins = new b(new e<>(Model.class, x -> new Model(x)), new e(Model.class, notAModel));
        try {
            lastWins.b(Model.class, new d());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void extrasStartAsACopy() {
        d initial = new d();
        initial.a_5.put("key", 1);
        d copy = new d(initial);
        copy.a_5.put("other", 2);
        assertEquals(1, copy.a_5.get("key"));
        assertEquals(1, initial.a_5.size());
        assertTrue(new d().a_5.isEmpty());
    }
}
