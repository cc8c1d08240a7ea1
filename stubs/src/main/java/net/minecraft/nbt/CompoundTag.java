/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** Named tags; numbers, strings and int arrays are kept as plain values. */
public class CompoundTag implements Tag {
    /**
     * Only these tag kinds exist here; the game's format also has short, float, byte-array and
     * long-array tags, which this stub cannot write or read.
     */
    private static final byte END = 0, BYTE = 1, INT = 3, LONG = 4, DOUBLE = 6, STRING = 8, LIST = 9,
            COMPOUND = 10, INT_ARRAY = 11;
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /** A plain value (Byte, Integer, Long, Double, String or int[]). */
    record Value(Object value) implements Tag {
        @Override
        public boolean equals(Object o) {
            return o instanceof Value v && Objects.deepEquals(value, v.value);
        }

        @Override
        public int hashCode() {
            return value instanceof int[] a ? Arrays.hashCode(a) : value.hashCode();
        }
    }

    public void m_128344_(String key, byte value) {
        tags.put(key, new Value(value));
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new Value(value));
    }

    public void m_128356_(String key, long value) {
        tags.put(key, new Value(value));
    }

    public void m_128347_(String key, double value) {
        tags.put(key, new Value(value));
    }

    public void m_128379_(String key, boolean value) {
        m_128344_(key, (byte) (value ? 1 : 0));
    }

    public void m_128359_(String key, String value) {
        tags.put(key, new Value(value));
    }

    public void m_128385_(String key, int[] value) {
        tags.put(key, new Value(value.clone()));
    }

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public long m_128454_(String key) {
        return number(key).longValue();
    }

    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof Value v && v.value instanceof String s ? s : "";
    }

    /** The compound under the key, or a new empty one (not stored) when there is none. */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The list under the key, or a new empty one; the type argument is not checked. */
    public ListTag m_128437_(String key, int type) {
        // The game instead returns a new empty list when the stored list is non-empty and holds
        // elements of another type.
        return tags.get(key) instanceof ListTag l ? l : new ListTag();
    }

    /** A deep copy. */
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, t) -> copy.tags.put(k, copy(t)));
        return copy;
    }

    /** Equal when they hold equal tags under the same names. */
    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    private Number number(String key) {
        return tags.get(key) instanceof Value v && v.value instanceof Number n ? n : 0;
    }

    private static Tag copy(Tag t) {
        if (t instanceof CompoundTag c) return c.m_6426_();
        if (t instanceof ListTag l) {
            ListTag copy = new ListTag();
            for (Tag e : l) copy.add(copy(e));
            return copy;
        }
        return ((Value) t).value instanceof int[] a ? new Value(a.clone()) : t;
    }

    // ----- binary form: type byte, name, payload; END closes a compound -----

    /** Writes this compound (its entries and an END byte). */
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(type(e.getValue()));
            out.writeUTF(e.getKey());
            writePayload(e.getValue(), out);
        }
        out.writeByte(END);
    }

    /** Reads a compound written by {@link #write}. */
    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte type = in.readByte(); type != END; type = in.readByte()) {
            String key = in.readUTF();
            tag.tags.put(key, readPayload(type, in));
        }
        return tag;
    }

    private static byte type(Tag t) {
        if (t instanceof CompoundTag) return COMPOUND;
        if (t instanceof ListTag) return LIST;
        Object v = ((Value) t).value;
        if (v instanceof Byte) return BYTE;
        if (v instanceof Integer) return INT;
        if (v instanceof Long) return LONG;
        if (v instanceof Double) return DOUBLE;
        if (v instanceof String) return STRING;
        return INT_ARRAY;
    }

    private static void writePayload(Tag t, DataOutput out) throws IOException {
        if (t instanceof CompoundTag c) {
            c.write(out);
        } else if (t instanceof ListTag l) {
            // The game writes a list as one element-type byte, the count, then bare payloads; this
            // stub writes the count and then a type byte before each element, so the two binary
            // forms are not interchangeable.
            out.writeInt(l.size());
            for (Tag e : l) {
                out.writeByte(type(e));
                writePayload(e, out);
            }
        } else {
            Object v = ((Value) t).value;
            switch (type(t)) {
                case BYTE -> out.writeByte((Byte) v);
                case INT -> out.writeInt((Integer) v);
                case LONG -> out.writeLong((Long) v);
                case DOUBLE -> out.writeDouble((Double) v);
                case STRING -> out.writeUTF((String) v);
                default -> {
                    int[] a = (int[]) v;
                    out.writeInt(a.length);
                    for (int i : a) out.writeInt(i);
                }
            }
        }
    }

    /**
     * The game's reader also charges the bytes read to a size quota and refuses nesting deeper
     * than 512; this stub reads with neither limit.
     */
    private static Tag readPayload(byte type, DataInput in) throws IOException {
        switch (type) {
            case COMPOUND:
                return read(in);
            case LIST:
                ListTag list = new ListTag();
                for (int n = in.readInt(); n > 0; n--) list.add(readPayload(in.readByte(), in));
                return list;
            case BYTE:
                return new Value(in.readByte());
            case INT:
                return new Value(in.readInt());
            case LONG:
                return new Value(in.readLong());
            case DOUBLE:
                return new Value(in.readDouble());
            case STRING:
                return new Value(in.readUTF());
            case INT_ARRAY:
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new Value(a);
            default:
                throw new IOException("Unknown tag type " + type);
        }
    }
}
