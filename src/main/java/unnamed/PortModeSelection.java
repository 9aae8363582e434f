package unnamed;

/**
 * A model holding the selected port mode and the modes that may be chosen.
 */
public interface PortModeSelection {
    void setConfig(PortMode config);

    PortMode getConfig();

    PortMode[] getSubItems();
}
