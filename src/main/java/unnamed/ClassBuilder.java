package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the constant pool of a class file and keeps its member entries in order. Each constant is
 * stored once; adding it again hands back the pool index it already has.
 */
final class ClassBuilder {
    TransformBuilder firstMember;
    TransformBuilder lastMember;
    private final ByteArrayOutputStream poolBytes = new ByteArrayOutputStream();
    private final DataOutputStream pool = new DataOutputStream(poolBytes);
    private final Map indexes = new HashMap();
    // Pool indexes start at 1; long and double entries take two.
    private int nextIndex = 1;

    /**
     * Adds a UTF8 entry (tag 1) and returns its pool index.
     */
    final int addUtf8(String value) {
        Integer known = (Integer) this.indexes.get("U" + value);
        if (known != null) {
            return known.intValue();
        }
        try {
            this.pool.writeByte(1);
            this.pool.writeUTF(value);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
        return remember("U" + value, 1);
    }

    /**
     * Adds an Integer, Float, Long, Double or String constant and returns its pool index; a String
     * becomes a string entry that refers to its UTF8 entry.
     */
    final int addConstant(Object value) {
        String key = value.getClass().getName() + ":" + value;
        Integer known = (Integer) this.indexes.get(key);
        if (known != null) {
            return known.intValue();
        }
        try {
            if (value instanceof Integer) {
                this.pool.writeByte(3);
                this.pool.writeInt(((Integer) value).intValue());
                return remember(key, 1);
            }
            if (value instanceof Float) {
                this.pool.writeByte(4);
                this.pool.writeFloat(((Float) value).floatValue());
                return remember(key, 1);
            }
            if (value instanceof Long) {
                this.pool.writeByte(5);
                this.pool.writeLong(((Long) value).longValue());
                return remember(key, 2);
            }
            if (value instanceof Double) {
                this.pool.writeByte(6);
                this.pool.writeDouble(((Double) value).doubleValue());
                return remember(key, 2);
            }
            if (value instanceof String) {
                int utf8 = addUtf8((String) value);
                this.pool.writeByte(8);
                this.pool.writeShort(utf8);
                return remember(key, 1);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
        throw new IllegalArgumentException("value " + value);
    }

    /** The pool index of the name's UTF8 entry, as addUtf8. */
    final int entry(String name) {
        return addUtf8(name);
    }

    /** An Integer, Float, Long or Double constant's pool entry, with the tag its kind has. */
    final ConstantEntry entry(Object value) {
        int tag = value instanceof Float ? 4 : value instanceof Long ? 5 : value instanceof Double ? 6 : 3;
        return constantEntry(tag, value);
    }

    final ConstantEntry entry(int value) {
        return constantEntry(3, Integer.valueOf(value));
    }

    /** A byte, char or short is kept as an Integer constant, as the class file format wants. */
    final ConstantEntry entry(byte value) {
        return entry((int) value);
    }

    final ConstantEntry entry(char value) {
        return entry((int) value);
    }

    final ConstantEntry entry(short value) {
        return entry((int) value);
    }

    final ConstantEntry entry(long value) {
        return constantEntry(5, Long.valueOf(value));
    }

    final ConstantEntry entry(float value) {
        return constantEntry(4, Float.valueOf(value));
    }

    final ConstantEntry entry(double value) {
        return constantEntry(6, Double.valueOf(value));
    }

    private ConstantEntry constantEntry(int tag, Object value) {
        ConstantEntry entry = new ConstantEntry();
        entry.index = addConstant(value);
        entry.tag = tag;
        return entry;
    }

    private int remember(String key, int slots) {
        int index = this.nextIndex;
        this.indexes.put(key, Integer.valueOf(index));
        this.nextIndex += slots;
        return index;
    }
}
