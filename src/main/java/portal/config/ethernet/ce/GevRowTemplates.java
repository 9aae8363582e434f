package portal.config.ethernet.ce;

import portal.publishers.RowMap;

/**
 * Row templates of the GEv3 port configuration: the values a port's row takes when the port is
 * given the whole link, and by which such a row is recognised.
 */
public final class GevRowTemplates {
  /** A port given the whole link: enabled, with no capacity limit. */
  public static final RowMap FULL_ROW_TEMPLATE = new RowMap(PortConfigFactory2.defaultPortConfig.enabled(), Boolean.TRUE)
      .set(PortConfigFactory2.defaultPortConfig.hasMaxCapacity(), Boolean.FALSE);

  private GevRowTemplates() {
  }
}
