package unnamed;

public final class TrapMode extends EnumBase {
  /**
   * Codes 1 and 2 are the only modes this class defines.
   */
  public final static EnumTable TYPE = new EnumTable("Trap Operation Mode", TrapMode.class, new ParameterFactory());
  public final static TrapMode PROVISION_MODE = new TrapMode(LocalizedText.proVisionMode.join(new String[0]), 1);
  public final static TrapMode SEND_ALL = new TrapMode(LocalizedText.sendAllEventTraps.join(new String[0]), 2);

  /** The mode a new trap destination starts in. */
  public final static TrapMode DEFAULT = PROVISION_MODE;
  /** The other mode a destination may be switched to. */
  public final static TrapMode ALTERNATE = SEND_ALL;

  public TrapMode(String name, int code) {
    super(name, code);
  }
}
