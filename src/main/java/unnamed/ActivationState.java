package unnamed;

public final class ActivationState extends EnumBase {

  private ActivationState(String name, int ordinal) {
    super(name, ordinal);
  }

  public final boolean isLoad() {
    return isLoading();
  }

  public final boolean isLoading() {
    return this==LOAD_AND_ACTIVATE || this==FORCE_LOAD || this==LOAD;
  }

  public final boolean isActivating() {
    return this==ACTIVATE || this==FORCE_ACTIVATE;
  }

  public final boolean isForced() {
    return this==FORCE_ACTIVATE || this==FORCE_LOAD;
  }

  /** Load states first connect to the terminal, then send the load settings with the state. */
  public final boolean requiresConnection() {
    return isLoading();
  }

  /** Activation and cancel are sent to the terminal as a plain state change. */
  public final boolean requiresStateChange() {
    return isActivating() || this==CANCEL;
  }

  public static final ActivationState CANCEL = new ActivationState("CANCEL", 0);
  public static final ActivationState LOAD = new ActivationState("LOAD", 1);
  public static final ActivationState ACTIVATE = new ActivationState("ACTIVATE", 2);
  public static final ActivationState LOAD_AND_ACTIVATE = new ActivationState("LOAD_AND_ACTIVATE", 3);
  public static final ActivationState ROLLBACK = new ActivationState("ROLLBACK", 4);
  public static final ActivationState FORCE_LOAD = new ActivationState("FORCE_LOAD", 5);
  public static final ActivationState FORCE_ACTIVATE = new ActivationState("FORCE_ACTIVATE", 6);
  public static final ActivationState LOAD_IDLE = new ActivationState("LOAD_IDLE", 7);
  /** The state a session writes when it connects: the loader's idle state. */
  public static final ActivationState IDLE = LOAD_IDLE;
}
