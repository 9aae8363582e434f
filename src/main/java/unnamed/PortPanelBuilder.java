package unnamed;

/**
 * The builder of a port panel, as the owner that its helpers (the constant resolver, the slot
 * renderer and the port index operator) are made for.
 */
final class PortPanelBuilder {
}
