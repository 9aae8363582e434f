package unnamed;

/**
 * Shows the F9 hint of a connection panel while its flag is set, and nothing otherwise.
 */
final class BooleanStatusText implements portal.publishers.Transformer2 {

    BooleanStatusText(ConnectionPanel owner) {
    }

    public final Object transform(Object value) {
        if (Boolean.TRUE.equals(value)) {
            return LocalizedText.selectedModuleF9.join(new String[0]);
        }
        return "";
    }
}
