/*
 * Exercises a view-model factory built from typed initializer entries, the mutable extras map
 * handed to those initializers, and a forwarder that passes a list of URL-bearing objects to a
 * network client. Each test builds its own objects, so nothing is shared between tests. The checks
 * cover which registered entry is picked and what happens when no entry fits or the picked entry
 * returns something that is not a model.
 */
package androidx.lifecycle.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.lifecycle.e0;

import com.pollfish.internal.f1;
import com.pollfish.internal.l1;
import com.pollfish.internal.u0;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The initializer factory (b), the mutable creation extras (d) and the network client forwarder (c). */
public class InitializerFactoryTest {
    /**
     * Model keeps the argument its initializer received, so a test can tell which entry built it.
     */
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
        extras.map.put("key", "value");
        b factory = new b(
                new e<>(Model.class, x -> new Model("first")),
                new e<>(Other.class, x -> new Other()),
                new e<>(Model.class, x -> new Model(x)));
        // Two entries target Model, and assertSame on the extras proves the third one ran, because
        // the first would have stored the string "first".
        Model model = factory.b(Model.class, extras);
        assertSame(extras, model.source);
    }

    @Test
    public void noMatchingInitializerOrANonModelResultThrows() {
        // Neither entry is registered for Model itself, so asking for Model is expected to fail
        // with that class name in the message.
        b factory = new b(new e<>(Other.class, x -> new Other()),
                new e<Object>(Object.class, x -> "not a model"));
        try {
            factory.b(Model.class, new d());
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("No initializer set for given class " + Model.class.getName(), e.getMessage());
        }
        Function1<a, Object> notAModel = x -> "not a model";
        // Both entries match Model here, and the expected exception shows that the later entry
        // decides the outcome even though the earlier one would build a valid Model.
        b lastWins = new b(new e<>(Model.class, x -> new Model(x)), new e(Model.class, notAModel));
        try {
            lastWins.b(Model.class, new d());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void clientForwarderSendsTheUrlsOfAnyList() {
        List<String> sent = new ArrayList<>();
        l1 client = new l1() {
            public f1 a() { return null; }
            public f1 a(String url) { return null; }
            public f1 b(String url) { return null; }
            // Only the list overload records anything, so the sent list proves which client method
            // the forwarder called.
            public f1 a(ArrayList<String> urls) { sent.addAll(urls); return new f1("sent", null); }
            public f1 a(String url, byte[] body) { return null; }
        };
        assertEquals("sent", new c(client).a(List.of(new u0("https://a.example/1"), new u0("https://a.example/2"))).a);
        assertEquals(List.of("https://a.example/1", "https://a.example/2"), sent);
    }

    @Test
    public void extrasStartAsACopy() {
        d initial = new d();
        initial.map.put("key", 1);
        // Adding to the copy must leave the original with its single entry, so the constructor
        // copies rather than shares the map.
        d copy = new d(initial);
        copy.map.put("other", 2);
        assertEquals(1, copy.map.get("key"));
        assertEquals(1, initial.map.size());
        assertTrue(new d().map.isEmpty());
    }
}
