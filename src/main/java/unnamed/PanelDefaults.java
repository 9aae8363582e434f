package unnamed;

/**
 * Made once when a settings panel class loads; it holds nothing, and its making only ensures the
 * panel defaults class is loaded first.
 */
final class PanelDefaults {
    PanelDefaults() {
    }
}
