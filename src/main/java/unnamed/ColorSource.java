package unnamed;

/**
 * The colours a table cell of a source item is drawn in. Entries without colours of their own
 * use the plain table colours, so the interface asks nothing of its own.
 */
public interface ColorSource {
}
