package unnamed;

/**
 * Receives the values of one annotation in order: plain values, enum values, nested annotations
 * and arrays, then visitEnd once all have been given.
 */
interface AnnotationSink
{
    void visit( String name, Object value );

    void visitEnum( String name, String descriptor, String value );

    /** The sink for the values of a nested annotation. */
    AnnotationSink visitAnnotation( String name, String descriptor );

    /** The sink for the elements of an array value; their names are ignored. */
    AnnotationSink visitArray( String name );

    void visitEnd();
}
