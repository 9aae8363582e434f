/*
 * Defines the link media as named values, each with a numeric code and an availability flag, built
 * on EnumBase and listed in the mediumType table. Some values are kept in fields and used by
 * isOptical and getAllowedModes; others are created in static blocks with no field of their own.
 * getAllowedModes picks a duplex and speed list from the medium.
 */
package unnamed;

/**
 * A medium a port can be connected over.
 */
public final class LinkMedium extends EnumBase {
  /**
   * The table of all media.
   */
  public static final EnumTable mediumType = new EnumTable(Messages.mediumTypeName.join(new String[] {}),
      LinkMedium.class, new LinkMediumFactory());

  /**
   * Whether this medium is available.
   */
  private final boolean available;

  /**
   * <code>true</code> if this is an optical medium.
   */
  public boolean isOptical() {
    // Identity checks against the four optical values, with codes 4, 5, 15 and 16.
    return this == opticalLh || this == opticalLx || this == opticalSx || this == opticalZx;
  }

  public boolean isOpticalOrNotApplicable() {
    return isOptical() || this == notApplicable;
  }

  public static final LinkMedium unknownMedium = new LinkMedium("Unknown", 0, true);

  public static final LinkMedium electrical = new LinkMedium("Electrical", 1, true);

  public static final LinkMedium electricalAlt = new LinkMedium("Electrical", 2, true);

  static {
    // This code-3 medium has no field, so isOptical and the first two branches of getAllowedModes
    // never match it.
    new LinkMedium("Electrical", 3, true);
  }

  /**
   * The LX optical medium.
   */
  private static LinkMedium opticalLx = new LinkMedium("Optical-LX", 4, true);

  /**
   * The LH optical medium.
   */
  private static LinkMedium opticalLh = new LinkMedium("Optical-LH", 5, true);

  /**
   * The SX optical medium.
   */
  private static LinkMedium opticalSx = new LinkMedium("Optical-SX", 15, true);

  /**
   * The ZX optical medium.
   */
  private static LinkMedium opticalZx = new LinkMedium("Optical-ZX", 16, true);

  /**
   * The radio transport medium.
   */
  public static final LinkMedium radio = new LinkMedium("Radio Transport", 6, true);

  static {
    // Unavailable (7) and NMS (9) are the only values constructed with availability false.
    new LinkMedium("Unavailable", 7, false);
  }

  public static final LinkMedium protection = new LinkMedium("Protection", 8, true);

  static {
    new LinkMedium("NMS", 9, false);
    new LinkMedium("Giga", 10, true);
    new LinkMedium("Flx Lnk", 11, true);
    new LinkMedium("TC Giga", 12, true);
    new LinkMedium("TC Flx Lnk", 13, true);
  }

  public static final LinkMedium notApplicable = new LinkMedium("N/A", 14, true);

  /**
   * @param name
   *          the display name
   * @param value
   *          the numeric value
   * @param availability
   *          whether this medium is available
   */
  public LinkMedium(String name, int value, boolean availability) {
    super(name, value);
    this.available = availability;
  }

  /**
   * @return whether this medium is available
   */
  public boolean isAvailable() {
    return available;
  }

  /**
   * @return the modes that are allowed on this medium, starting with
   *         <code>unspecified</code>
   */
  public EthernetDuplexSpeed[] getAllowedModes() {
    // Electrical (code 1) and the optical media allow only unspecified and autoDuplexSpeed3. Every
    // other medium, for example radio, gets the same five-entry list as electricalAlt.
    if (this.equals(LinkMedium.electrical) || this.equals(opticalLh) || this.equals(opticalLx)
        || this.equals(opticalSx) || this.equals(opticalZx)) {
      // A new array is built on every call, so a caller may change it without affecting other
      // callers.
      EthernetDuplexSpeed[] allowedModes =

          {
              EthernetDuplexSpeed.unspecified, EthernetDuplexSpeed.autoDuplexSpeed3 };
      return allowedModes;
    } else if (this.equals(electricalAlt)) {
      EthernetDuplexSpeed[] allowedModes =

          {
              EthernetDuplexSpeed.unspecified, EthernetDuplexSpeed.halfDuplexSpeed1,
              EthernetDuplexSpeed.fullDuplexSpeed1, EthernetDuplexSpeed.halfDuplexSpeed2,
              EthernetDuplexSpeed.fullDuplexSpeed2 };
      return allowedModes;
    } else {
      EthernetDuplexSpeed[] allowedModes =

          {
              EthernetDuplexSpeed.unspecified, EthernetDuplexSpeed.halfDuplexSpeed1,
              EthernetDuplexSpeed.fullDuplexSpeed1, EthernetDuplexSpeed.halfDuplexSpeed2,
              EthernetDuplexSpeed.fullDuplexSpeed2 };
      return allowedModes;
    }
  }
}
