// Stand-in for protobuf-lite's message base class under its shrunk name ("a", AbstractMessageLite):
// the hand-written message stand-ins list their fields and this writes them in protobuf wire format.
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds a message's bytes from its fields() array, numbering fields by index plus one, instead of
 * from a generated schema as protobuf-lite does.
 */
public abstract class a implements Cloneable {
    /** The message's field values by field number (index 0 is field 1); nulls are left out. */
    protected abstract Object[] fields();

    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Object[] values = fields();
        for (int i = 0; i < values.length; i++) {
            write(out, i + 1, values[i]);
        }
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    protected a copy() {
        try {
            a copy = (a) super.clone();
            copy.copyMaps();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Messages with map fields replace them with copies here. */
    protected void copyMaps() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
        Object[] values = fields();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                sb.append(i + 1).append('=').append(values[i]).append(' ');
            }
        }
        return sb.append('}').toString();
    }

    private static void write(ByteArrayOutputStream out, int number, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof String) {
            bytes(out, number, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof Enum) {
            varint(out, number << 3);
            // Unlike protobuf, which writes an enum's declared number, this writes its ordinal.
            varint(out, ((Enum<?>) value).ordinal());
        } else if (value instanceof Boolean) {
            varint(out, number << 3);
            varint(out, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Number) {
            varint(out, number << 3);
            // Float and double values land here too, truncated to a varint, where protobuf writes
            // them as fixed 32- or 64-bit fields.
            varint(out, ((Number) value).longValue());
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                ByteArrayOutputStream pair = new ByteArrayOutputStream();
                write(pair, 1, String.valueOf(entry.getKey()));
                write(pair, 2, String.valueOf(entry.getValue()));
                bytes(out, number, pair.toByteArray());
            }
        }
    }

    private static void bytes(ByteArrayOutputStream out, int number, byte[] data) {
        varint(out, (number << 3) | 2);
        varint(out, data.length);
        out.write(data, 0, data.length);
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** Builder base: setters go to {@code instance}; copyOnWrite detaches it from a built message. */
    public abstract static class Builder<M extends a> {
        public M instance;
        private boolean built;

        protected Builder(M instance) {
            this.instance = instance;
        }

        @SuppressWarnings("unchecked")
        public final void copyOnWrite() {
            if (built) {
                instance = (M) instance.copy();
                built = false;
            }
        }

        public final M build() {
            built = true;
            return instance;
        }
    }

    protected static <K, V> HashMap<K, V> copyOf(Map<K, V> map) {
        return new HashMap<>(map);
    }
}
