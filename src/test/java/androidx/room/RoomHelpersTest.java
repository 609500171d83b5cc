/*
 * Checks range, resource-closing and character helpers reached through c, and interface methods on
 * its c instance, by their results and exact exception messages. Most tests build their own
 * inputs; the last one writes a value through oa.d.zza() and then reads it back.
 */
package androidx.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.wf;
import com.google.android.gms.internal.ads.xg;
import com.google.android.gms.internal.measurement.oa;

import java.io.Closeable;
import java.io.IOException;
import java.util.TreeMap;

import org.junit.Test;

/** androidx.room.c: its Kotlin-style static helpers and the interface methods it implements. */
public class RoomHelpersTest {
    @Test
    public void radixOutsideTwoToThirtySixIsRejected() {
        // Both ends of 2..36 are accepted and returned unchanged, while 1 and 37, one step outside
        // each end, must throw.
        assertEquals(2, c.checkRadix(2));
        assertEquals(36, c.checkRadix(36));
        for (int radix : new int[]{1, 37}) {
            try {
                c.checkRadix(radix);
                fail("radix " + radix);
            } catch (IllegalArgumentException e) {
                assertEquals("radix " + radix + " was not in valid range 2..36", e.getMessage());
            }
        }
    }

    @Test
    public void toIndexMayEqualButNotExceedSize() {
        // A toIndex equal to the size is allowed, as for an exclusive end index, while one past it
        // (6 against 5) throws.
        c.checkToIndex(5, 5);
        try {
            c.checkToIndex(6, 5);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("toIndex (6) is greater than size (5).", e.getMessage());
        }
    }

    @Test
    public void closeFailureIsRethrownAloneOrSuppressedUnderTheCause() {
        IOException closeError = new IOException("close");
        Closeable failing = () -> {
            throw closeError;
        };
        try {
            // With no pending cause, the close failure itself is expected to propagate as the same
            // instance.
            c.closeFinally(failing, null);
            fail();
        } catch (Throwable e) {
            assertSame(closeError, e);
        }
        Throwable cause = new IllegalStateException("body");
        // When the body already failed, the close failure is expected to be attached as suppressed
        // instead of thrown, so this call returns normally.
        c.closeFinally(failing, cause);
        assertArrayEquals(new Throwable[]{closeError}, cause.getSuppressed());
        // A null resource with no cause is expected to do nothing.
        c.closeFinally(null, null);
    }

    @Test
    public void whitespaceAndIgnoreCaseCompare() {
        // The no-break space counts as whitespace too, not only ASCII characters such as tab.
        assertTrue(c.isWhitespace('\u00A0'));
        assertTrue(c.isWhitespace('\t'));
        assertFalse(c.isWhitespace('x'));
        assertTrue(c.charEquals('a', 'A', true));
        assertFalse(c.charEquals('a', 'A', false));
        assertFalse(c.charEquals('a', 'b', true));
    }

    @Test
    public void interfaceMethods() {
        Object first = c.c.construct();
        assertTrue(first instanceof TreeMap && ((TreeMap<?, ?>) first).isEmpty());
        // Each construct call must give a new empty TreeMap, not a shared one.
        assertNotSame(first, c.c.construct());
        wf[] extractors = c.c.zza();
        assertEquals(3, extractors.length);
        assertTrue(extractors[0] instanceof ah && extractors[1] instanceof hg && extractors[2] instanceof xg);
        // The value written through oa.d.zza() is expected back from zza_2, so the two read the
        // same state.
        oa.d.zza().c = 7L;
        assertEquals(7, c.c.zza_2());
        int[] calls = {0};
        // The counter shows the callback runs exactly once, synchronously, inside zza.
        c.c.zza((com.google.android.gms.internal.ads.lt0) () -> calls[0]++);
        assertEquals(1, calls[0]);
    }
}
