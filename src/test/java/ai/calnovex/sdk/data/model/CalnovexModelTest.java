/*
 * Unit tests that pin the model classes' toString, equals and hashCode, the push payload id
 * extraction, small string and map helpers, and the output of the two component registrars built
 * from a map-backed container.
 */
package ai.calnovex.sdk.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.firebase.components.v;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;

/** The calnovex model classes, the string/map helpers the tree calls, and the two registrars. */
public class CalnovexModelTest {
    @Test
    public void modelsPrintAndCompareAsWritten() {
        // toString prints the class name and its one field in parentheses; two instances with null
        // reasons still compare equal.
        assertEquals("LeaveReason(reason=back)", new LeaveReason("back").toString());
        assertEquals(new LeaveReason(null), new LeaveReason(null));
        assertNotEquals(new LeaveReason("a"), new LeaveReason("b"));
        // hashCode is expected to equal the reason string's own hash, which is why a null reason
        // makes hashCode throw below while equals above does not.
        assertEquals("a".hashCode(), new LeaveReason("a").hashCode());
        expectNpe(() -> new LeaveReason(null).hashCode());

        Gson gson = new Gson();
        // Gson fills the response from JSON, with the key trace_id landing in traceId while the
        // other fields stay null.
        CalnoVexResponse<?> response = gson.fromJson("{\"trace_id\":\"t1\"}", CalnoVexResponse.class);
        // The expected text fixes the field order data, error, status, traceId, so reordering the
        // fields breaks this test.
        assertEquals("CalnoVexResponse(data=null, error=null, status=null, traceId=t1)", response.toString());
        assertEquals(response, gson.fromJson("{\"trace_id\":\"t1\"}", CalnoVexResponse.class));
        assertNotEquals(response, gson.fromJson("{\"trace_id\":\"t2\"}", CalnoVexResponse.class));
        // Equal responses must share a hash, which lets the set below collapse the two equal
        // parses into one entry.
        assertEquals(response.hashCode(), gson.fromJson("{\"trace_id\":\"t1\"}", CalnoVexResponse.class).hashCode());
        assertEquals(1, new HashSet<>(List.of(response, gson.fromJson("{\"trace_id\":\"t1\"}", CalnoVexResponse.class))).size());
    }

    @Test
    public void oneSignalIdIsReadOnlyFromACustomPayload() throws Exception {
        // The custom value is itself a JSON string, and the id is read from its i key, here id-1.
        assertEquals("id-1", LogHelper.extractOneSignalId(new JSONObject("{\"custom\":\"{\\\"i\\\":\\\"id-1\\\"}\"}")));
        // A payload without a custom key gives null rather than throwing.
        assertNull(LogHelper.extractOneSignalId(new JSONObject("{\"title\":\"hello\"}")));
    }

    @Test
    public void stringAndMapHelpers() {
        // newStringBuilder starts the builder with the given text, so appending 1 yields No
        // initializer 1.
        assertEquals("No initializer 1", b.newStringBuilder("No initializer ").append(1).toString());
        // mapOf must return a mutable map: the put below succeeds and the size grows from 1 to 2.
        Map map = b.mapOf("placement", "home");
        map.put("reason", "x");
        assertEquals("home", map.get("placement"));
        assertEquals(2, map.size());
        // concat joins its arguments in order with no separator.
        assertEquals("abc", LibraryVersionRegistrar.concat("a", "b", "c"));
    }

    @Test
    public void registrarsBuildTheirComponentsFromTheContainer() {
        Set<com.google.firebase.platforminfo.d> versions =
                Collections.singleton(new com.google.firebase.platforminfo.d("kotlin", "1.5.31"));
        com.google.firebase.platforminfo.g publisher = new com.google.firebase.platforminfo.g() {
        };
        Set<com.google.firebase.heartbeatinfo.g> consumers = Collections.singleton(new com.google.firebase.heartbeatinfo.g() {
        });
        // Each component the registrars ask for is registered under its class in a plain map that
        // the container wraps.
        Map<Class<?>, Object> components = new HashMap<>();
        components.put(com.google.firebase.platforminfo.d.class, versions);
        components.put(com.google.firebase.d.class, new com.google.firebase.d("app-key"));
        components.put(com.google.firebase.heartbeatinfo.g.class, consumers);
        components.put(com.google.firebase.platforminfo.g.class, publisher);
        v container = new v(components);

        // Clears the static field before the first build; the checks below expect the built
        // object's b to equal that field afterwards and a second build to reuse the same b.
        com.google.firebase.platforminfo.c.d = null;
        com.google.firebase.platforminfo.b userAgent = (com.google.firebase.platforminfo.b) LibraryVersionRegistrar.INSTANCE.a(container);
        // The version set from the container is passed through as the same object, not copied.
        assertSame(versions, userAgent.a);
        assertSame(com.google.firebase.platforminfo.c.d, userAgent.b);
        assertSame(userAgent.b, ((com.google.firebase.platforminfo.b) LibraryVersionRegistrar.INSTANCE.a(container)).b);

        // The heartbeat factory takes the app key and the consumer set from the container, and
        // calling get on its d field must yield the registered publisher.
        com.google.firebase.heartbeatinfo.f heartbeat = (com.google.firebase.heartbeatinfo.f) HeartbeatRegistrar.FACTORY.a(container);
        assertEquals("app-key", heartbeat.b);
        assertSame(consumers, heartbeat.c);
        assertSame(publisher, heartbeat.d.get());
    }

    /**
     * Passes only when the call throws NullPointerException; a normal return fails the test and
     * any other exception propagates as an error.
     */
    private static void expectNpe(Runnable call) {
        try {
            call.run();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
