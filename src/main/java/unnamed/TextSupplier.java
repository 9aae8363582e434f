package unnamed;

/**
 * Supplies the text a label shows, read again on each refresh; null when there is none to show.
 */
public interface TextSupplier {

    String getText();
}
