package unnamed;

/**
 * An {@link AnnotationSink} that generates annotations in class file format.
 *
 */
final class AnnotationWriter implements AnnotationSink
{

    /**
     * The constant pool to be used to store the annotation values.
     */
    private final ClassBuilder constantPool;

    /**
     * The number of values in the visited annotation.
     */
    private int count;

    /**
     * Whether values are named or not. Annotation arrays use unnamed values.
     */
    private final boolean withName;

    /**
     * The annotation values are generated in this writer.
     */
    private final ByteBufferWriter writer;

    /**
     * Where the number of values of the visited annotation must be stored.
     */
    private final ByteBufferWriter parentBytes;

    /**
     * The index in <code>buffer</code> where the number of values of the visited annotation must be stored.
     */
    private final int offset;

    /**
     * Constructs a new {@link AnnotationWriter}.
     *
     * @param constantPool The constant pool to contain the annotation values.
     * @param withName Whether values are named or not.
     * @param writer Where the annotation values must be stored.
     * @param parentBuffer Buffer containing the value to be patched.
     * @param offset Where to write the new value.
     */
    AnnotationWriter( final ClassBuilder constantPool, final boolean withName, final ByteBufferWriter writer,
                      final ByteBufferWriter parentBuffer, final int offset )
    {
        this.constantPool = constantPool;
        this.withName = withName;
        this.writer = writer;
        this.parentBytes = parentBuffer;
        this.offset = offset;
    }

    /*
     * =======================================================================
     * Annotation visitor
     * =======================================================================
     */
    public void visit( final String name, final Object value )
    {
        // Every visit adds one value to the count that visitEnd writes into the parent.
        ++count;
        ConstantEntry constantEntry;
        // Names are written only for annotation members; array elements have none.
        if ( withName )
        {
            writer.writeShort( constantPool.entry( name ) );
        }
        if ( value instanceof String )
        {
            // Strings and class descriptors store the constant pool index straight after the tag.
            writer.writeThreeBytes( 's', constantPool.entry( (String) value ) );
        }
        else if ( value instanceof Byte )
        {
            constantEntry = constantPool.entry( ( (Byte) value ).byteValue() );
            writer.writeThreeBytes( 'B', constantEntry.index );
        }
        else if ( value instanceof Boolean )
        {
            // Booleans are stored as int constants 1 or 0 under the 'Z' tag.
            int valInt = ( (Boolean) value ).booleanValue() ? 1 : 0;
            constantEntry = constantPool.entry( valInt );
            writer.writeThreeBytes( 'Z', constantEntry.index );
        }
        else if ( value instanceof Character )
        {
            constantEntry = constantPool.entry( ( (Character) value ).charValue() );
            writer.writeThreeBytes( 'C', constantEntry.index );
        }
        else if ( value instanceof Short )
        {
            constantEntry = constantPool.entry( ( (Short) value ).shortValue() );
            writer.writeThreeBytes( 'S', constantEntry.index );
        }
        else if ( value instanceof TypeDescriptor )
        {
            writer.writeThreeBytes( 'c', constantPool.entry( ( (TypeDescriptor) value ).getDescriptor() ) );
        }
        else if ( value instanceof byte[] )
        {
            byte[] v = (byte[]) value;
            // Primitive arrays are written inline: tag and length, then one tagged entry per
            // element; the length is written through a three-byte helper, so it must fit in an
            // unsigned 16-bit value.
            writer.writeThreeBytes( '[', v.length );
            for ( int i = 0; i < v.length; i++ )
            {
                constantEntry = constantPool.entry( v[i] );
                writer.writeThreeBytes( 'B', constantEntry.index );
            }
        }
        else if ( value instanceof boolean[] )
        {
            boolean[] v = (boolean[]) value;
            writer.writeThreeBytes( '[', v.length );
            for ( int i = 0; i < v.length; i++ )
            {
                constantEntry = constantPool.entry( v[i] ? 1 : 0 );
                writer.writeThreeBytes( 'Z', constantEntry.index );
            }
        }
        else if ( value instanceof short[] )
        {
            short[] v = (short[]) value;
            writer.writeThreeBytes( '[', v.length );
            for ( int i = 0; i < v.length; i++ )
            {
                constantEntry = constantPool.entry( v[i] );
                writer.writeThreeBytes( 'S', constantEntry.index );
            }
        }
        else if ( value instanceof char[] )
        {
            char[] v = (char[]) value;
            writer.writeThreeBytes( '[', v.length );
            for ( int i = 0; i < v.length; i++ )
            {
                constantEntry = constantPool.entry( v[i] );
                writer.writeThreeBytes( 'C', constantEntry.index );
            }
        }
        else if ( value instanceof int[] )
        {
            int[] v = (int[]) value;
            writer.writeThreeBytes( '[', v.length );
            for ( int i = 0; i < v.length; i++ )
            {
                constantEntry = constantPool.entry( v[i] );
                writer.writeThreeBytes( 'I', constantEntry.index );
            }
        }
        else if ( value instanceof long[] )
        {
            long[] v = (long[]) value;
            writer.writeThreeBytes( '[', v.length );
            for ( int i = 0; i < v.length; i++ )
            {
                constantEntry = constantPool.entry( v[i] );
                writer.writeThreeBytes( 'J', constantEntry.index );
            }
        }
        else if ( value instanceof float[] )
        {
            float[] v = (float[]) value;
            writer.writeThreeBytes( '[', v.length );
            for ( int i = 0; i < v.length; i++ )
            {
                constantEntry = constantPool.entry( v[i] );
                writer.writeThreeBytes( 'F', constantEntry.index );
            }
        }
        else if ( value instanceof double[] )
        {
            double[] v = (double[]) value;
            writer.writeThreeBytes( '[', v.length );
            for ( int i = 0; i < v.length; i++ )
            {
                constantEntry = constantPool.entry( v[i] );
                writer.writeThreeBytes( 'D', constantEntry.index );
            }
        }
        else
        {
            constantEntry = constantPool.entry( value );
            writer.writeThreeBytes( ".s.IFJDCS".charAt( constantEntry.tag ), constantEntry.index );
        }
    }

    public void visitEnum( String name, String descriptor, String value )
    {
        ++count;
        if ( withName )
        {
            writer.writeShort( constantPool.entry( name ) );
        }
        // An enum value is the tag, the type descriptor index, then the constant name index.
        writer.writeThreeBytes( 'e', constantPool.entry( descriptor ) ).writeShort(
            constantPool.entry( value ) );
    }

    public AnnotationSink visitAnnotation( String name, String descriptor )
    {
        ++count;
        if ( withName )
        {
            writer.writeShort( constantPool.entry( name ) );
        }
        // write tag and type, and reserve space for values count
        writer.writeThreeBytes( '@', constantPool.entry( descriptor ) ).writeShort( 0 );
        // The offset is the two bytes just written; nested annotation members are named.
        return new AnnotationWriter( constantPool, true, writer, writer, writer.count - 2 );
    }

    public AnnotationSink visitArray( final String name )
    {
        ++count;
        if ( withName )
        {
            writer.writeShort( constantPool.entry( name ) );
        }
        // write tag, and reserve space for array size
        writer.writeThreeBytes( '[', 0 );
        return new AnnotationWriter( constantPool, false, writer, writer, writer.count - 2 );
    }

    public void visitEnd()
    {
        // A top-level writer with no parent buffer has nowhere to patch and writes nothing.
        if ( parentBytes != null )
        {
            byte[] data = parentBytes.buffer;
            // Writes the count big-endian into the reserved two bytes; counts above 65535 are
            // truncated.
            data[offset] = ( byte ) ( count >>> 8 );
            data[offset + 1] = ( byte ) count;
        }
    }
}
