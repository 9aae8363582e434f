/*
 * Describes one JVM type descriptor and converts between descriptor strings, internal names, Java
 * class names and Class objects. Each instance has a sort: 0 to 8 for the primitives and void,
 * held as shared constants, 9 for arrays and 10 for object types. The last two keep a slice of a
 * char buffer through off and len. parseType reads one type at a buffer position and serves
 * getType, getArgumentTypes and getClassName. getDescriptor rebuilds the text, and equals and
 * hashCode compare only sort and slice.
 */
package unnamed;

public final class TypeDescriptor
{
    private static TypeDescriptor VOID = new TypeDescriptor(0);
    private static TypeDescriptor BOOLEAN = new TypeDescriptor(1);
    private static TypeDescriptor CHAR = new TypeDescriptor(2);
    private static TypeDescriptor BYTE = new TypeDescriptor(3);
    private static TypeDescriptor SHORT = new TypeDescriptor(4);
    private static TypeDescriptor INT = new TypeDescriptor(5);
    private static TypeDescriptor FLOAT = new TypeDescriptor(6);
    private static TypeDescriptor LONG = new TypeDescriptor(7);
    private static TypeDescriptor DOUBLE = new TypeDescriptor(8);
    private final int sort;
    /**
     * For objects the slice is the internal name without 'L' and ';'. For arrays it is the whole
     * descriptor with its brackets. Primitives have no buffer and len 1.
     */
    private final char[] buf;
    private final int off;
    private final int len;
    
    private TypeDescriptor(final int sort) {
        this(sort, null, 0, 1);
    }
    
    private TypeDescriptor(final int sort, final char[] value, final int off, final int len) {
        this.sort = sort;
        buf = value;
        this.off = off;
        this.len = len;
    }
    
    /**
     * Reads only the first type in the string and ignores any trailing text; "Ljava/lang/String;"
     * gives sort 10 with off 1 and len 16, the name between 'L' and ';'.
     */
    public static TypeDescriptor getType(final String typeDescriptor) {
        return parseType(typeDescriptor.toCharArray(), 0);
    }

    /**
     * Takes an internal name such as java/lang/String, not a descriptor; a leading '[' makes it an
     * array whose whole text is the slice.
     */
    public static TypeDescriptor getObjectType(final String internalName) {
        final char[] buf = internalName.toCharArray();
        return new TypeDescriptor(buf[0] == '[' ? 9 : 10, buf, 0, buf.length);
    }
    
    /**
     * For "(I[Ljava/lang/String;J)V" the first pass counts I, the L...; run and J as three types,
     * with '[' itself uncounted because its element is counted. The second pass starts at index 1
     * and advances 1 for I, 19 for the array slice, then 1 for J.
     */
    public static TypeDescriptor[] getArgumentTypes(final String methodDescriptor) {
        final char[] value = methodDescriptor.toCharArray();
        int j = 1;
        int i = 0;
        char c;
        // first pass: count the argument types up to the closing parenthesis
        while ((c = value[j++]) != ')') {
            if (c == 'L') {
                while (value[j++] != ';') {}
                ++i;
            } else {
                if (c != '[') {
                    ++i;
                }
            }
        }
        final TypeDescriptor[] result = new TypeDescriptor[i];
        i = 1;
        j = 0;
        while (value[i] != ')') {
            result[j] = parseType(value, i);
            // object types are stored without their leading 'L' and trailing ';'
            i += result[j].len + ((result[j].sort == 10) ? 2 : 0);
            ++j;
        }
        return result;
    }
    
    /**
     * Primitive cases return the shared constants. The array case counts the brackets, then runs
     * to ';' for an object element, so "[[I" gives len 3. Any other character is taken as the 'L'
     * of an object type, and the slice starts one past it.
     */
    private static TypeDescriptor parseType(final char[] buf, final int off) {
        final int len = 1;
        switch (buf[off]) {
            case 86: {
                return TypeDescriptor.VOID;
            }
            case 90: {
                return TypeDescriptor.BOOLEAN;
            }
            case 67: {
                return TypeDescriptor.CHAR;
            }
            case 66: {
                return TypeDescriptor.BYTE;
            }
            case 83: {
                return TypeDescriptor.SHORT;
            }
            case 73: {
                return TypeDescriptor.INT;
            }
            case 70: {
                return TypeDescriptor.FLOAT;
            }
            case 74: {
                return TypeDescriptor.LONG;
            }
            case 68: {
                return TypeDescriptor.DOUBLE;
            }
            case 91: {
                int len2;
                for (len2 = 1; buf[off + len2] == '['; ++len2) {}
                if (buf[off + len2] == 'L') {
                    ++len2;
                    while (buf[off + len2] != ';') {
                        ++len2;
                    }
                }
                return new TypeDescriptor(9, buf, off, len2 + 1);
            }
            default: {
                int len2;
                for (len2 = len; buf[off + len2] != ';'; ++len2) {}
                return new TypeDescriptor(10, buf, off + 1, len2 - 1);
            }
        }
    }
    
    public final int getSort() {
        return sort;
    }
    
    /**
     * Counts the leading brackets of an array slice, starting at 1 because an array slice always
     * begins with a bracket; "[[I" gives 2.
     */
    private int getDimensions() {
        int i;
        for (i = 1; buf[off + i] == '['; ++i) {}
        return i;
    }
    
    public final String getClassName() {
        switch (sort) {
            case 0: {
                return "void";
            }
            case 1: {
                return "boolean";
            }
            case 2: {
                return "char";
            }
            case 3: {
                return "byte";
            }
            case 4: {
                return "short";
            }
            case 5: {
                return "int";
            }
            case 6: {
                return "float";
            }
            case 7: {
                return "long";
            }
            case 8: {
                return "double";
            }
            case 9: {
                // The element type is parsed just past the brackets and one "[]" is appended per
                // dimension, so "[[Ljava/lang/String;" becomes java.lang.String[][].
                final StringBuffer buf = new StringBuffer(parseType(this.buf, this.off + this.getDimensions()).getClassName());
                for (int n = this.getDimensions(); n > 0; --n) {
                    buf.append("[]");
                }
                return buf.toString();
            }
            default: {
                return new String(buf, off, len).replace('/', '.');
            }
        }
    }
    
    /**
     * Returns the stored slice: the bare name for objects, the full bracketed descriptor for
     * arrays.
     */
    public final String getInternalName() {
        return new String(buf, off, len);
    }
    
    public final String getDescriptor() {
        final StringBuffer buf = new StringBuffer();
        switch (this.sort) {
            case 0: {
                buf.append('V');
                break;
            }
            case 1: {
                buf.append('Z');
                break;
            }
            case 2: {
                buf.append('C');
                break;
            }
            case 3: {
                buf.append('B');
                break;
            }
            case 4: {
                buf.append('S');
                break;
            }
            case 5: {
                buf.append('I');
                break;
            }
            case 6: {
                buf.append('F');
                break;
            }
            case 7: {
                buf.append('J');
                break;
            }
            case 8: {
                buf.append('D');
                break;
            }
            // Array slices already hold the full descriptor, so only object slices need 'L' and
            // ';' put back.
            case 9: {
                buf.append(this.buf, this.off, this.len);
                break;
            }
            default: {
                buf.append('L');
                buf.append(this.buf, this.off, this.len);
                buf.append(';');
                break;
            }
        }
        return buf.toString();
    }
    
    /**
     * Walks through array component types, writing one '[' per level, then ends with a primitive
     * letter or an L...; name with dots turned to slashes, so String[][] gives
     * "[[Ljava/lang/String;".
     */
    public static String getClassDescriptor(final Class className) {
        final StringBuffer buf = new StringBuffer();
        Class<?> componentType = className;
        while (true) {
            if (componentType.isPrimitive()) {
                char c;
                if (componentType == Integer.TYPE) {
                    c = 'I';
                }
                else if (componentType == Void.TYPE) {
                    c = 'V';
                }
                else if (componentType == Boolean.TYPE) {
                    c = 'Z';
                }
                else if (componentType == Byte.TYPE) {
                    c = 'B';
                }
                else if (componentType == Character.TYPE) {
                    c = 'C';
                }
                else if (componentType == Short.TYPE) {
                    c = 'S';
                }
                else if (componentType == Double.TYPE) {
                    c = 'D';
                }
                else if (componentType == Float.TYPE) {
                    c = 'F';
                }
                else {
                    // Long is the only primitive left once the others are tested.
                    c = 'J';
                }
                buf.append(c);
                break;
            }
            if (!componentType.isArray()) {
                buf.append('L');
                final String name = componentType.getName();
                for (int i = name.length(), j = 0; j < i; ++j) {
                    final char c2 = name.charAt(j);
                    buf.append((c2 == '.') ? '/' : c2);
                }
                buf.append(';');
                break;
            }
            buf.append('[');
            componentType = componentType.getComponentType();
        }
        return buf.toString();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypeDescriptor)) {
            return false;
        }
        final TypeDescriptor descriptor = (TypeDescriptor)o;
        if (sort != descriptor.sort) {
            return false;
        }
        // Primitive sorts are equal by sort alone; array and object types compare their slices
        // character by character, and the slices may sit in different buffers.
        if (sort == 10 || sort == 9) {
            if (len != descriptor.len) {
                return false;
            }
            int n = off;
            int n2 = descriptor.off;
            for (int l = n + len; n < l; ++n, ++n2) {
                if (buf[n] != descriptor.buf[n2]) {
                    return false;
                }
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Uses only sort and slice, matching equals; the multiplications wrap on int overflow,
        // which hashing tolerates.
        int n = 13 * sort;
        if (sort == 10 || sort == 9) {
            for (int n2 = off, n3 = n2 + len; n2 < n3; ++n2) {
                n = 17 * (n + buf[n2]);
            }
        }
        return n;
    }
    
    @Override
    public final String toString() {
        return getDescriptor();
    }
}
