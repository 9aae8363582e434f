package unnamed;

public final class FailureDetection extends EnumBase {
  /**
   * The EnumTable for this enumeration.
   */
  public static final EnumTable descriptor;
  
  public static final FailureDetection NO_DETECTION;
  public static final FailureDetection RAPID_DETECTION;
  public static final FailureDetection RAPID_DETECTION_PROTECTED;
  /** The choice when failure detection may not be set: none. */
  public static final FailureDetection NONE;
  /** The terminal's default: no failure detection. */
  public static final FailureDetection DEFAULT;
  
  static {
    // The table is built before any constant, so each constructor call below can add itself to it.
    String encoding = LocalizedText.transportChannelEncoding.format(new String[0]);
    descriptor =
        new EnumTable(encoding, FailureDetection.elementType != null ? FailureDetection.elementType : (elementType = (new FailureDetection[0]).getClass().getComponentType()), new HandleFactory2());
    NO_DETECTION = new FailureDetection("No Failure Detection (ES Compatibility)", 0);
    RAPID_DETECTION = new FailureDetection("Rapid Failure Detection", 1);
    RAPID_DETECTION_PROTECTED = new FailureDetection("Rapid Failure Detection and Protection", 2);
    // registered without a constant of its own
    new FailureDetection("Adaptive Modulation", 3);
    NONE = NO_DETECTION;
    DEFAULT = NO_DETECTION;
  }

  /** Every failure detection value, the one without a constant included, in code order. */
  public final FailureDetection[] allValues() {
    EnumBase[] values = EnumBase.valuesOf(FailureDetection.class);
    FailureDetection[] result = new FailureDetection[values.length];
    System.arraycopy(values, 0, result, 0, values.length);
    return result;
  }

  /** The text the value is shown with. */
  public final String displayName() {
    return getDisplay();
  }

  public final String getDisplayName() {
    return getDisplay();
  }
  
  /**
   * Handles 0 to 3 are used once each, and the label is the display text.
   */
  FailureDetection(String label, int handle) { super(label, handle); }
  
  private static Class elementType;
}
