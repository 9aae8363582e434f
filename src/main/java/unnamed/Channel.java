/*
 * Contract to find, or optionally create, an annotation sink by key, to register a buffer and to
 * clear.
 */
package unnamed;

public interface Channel
{
    AnnotationSink lookup(String targetKey, boolean create);
    void register(NamedBuffer registrar);
    void clear();
}
