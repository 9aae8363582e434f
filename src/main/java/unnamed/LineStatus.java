/*
 * Enumeration of line statuses built on EnumBase. A static block creates seven instances with
 * codes 1 to 7, each labelled with a message text, and then builds an EnumTable named LineStatus
 * over the class with a LineStatusValueFactory.
 */
package unnamed;

public final class LineStatus extends EnumBase
{
  public static final EnumTable lineStatus;
  
  private LineStatus(final int i, final StringComposer text) {
    // The label is the composer's text joined with an empty argument array.
    this(i, text.join(new String[0]));
  }
  
  LineStatus(final int n, final String s) {
    super(s, n);
  }
    
  static {
    // The instances are not kept in any field here. The EnumTable is built only after all seven
    // constructors have run, and code 5 reuses the shared NONE text rather than a line-specific
    // one.
    new LineStatus(1, PositionState.LINE_ACTIVE);
    new LineStatus(2, PositionState.LINE_INACTIVE);
    new LineStatus(3, PositionState.LINE_PLANNED);
    new LineStatus(4, PositionState.LINE_BLOCKED);
    new LineStatus(5, CommonTexts.NONE);
    new LineStatus(6, PositionState.LINE_RESERVED);
    new LineStatus(7, PositionState.LINE_REMOVED);
    lineStatus = new EnumTable("LineStatus", LineStatus.class, new LineStatusValueFactory());
  }

  /** The texts that line states share with other enumerations. */
  static final class CommonTexts {
    static final StringComposer NONE = Messages.NONE;
  }

  /** The texts of the positions a line can be in. */
  static final class PositionState {
    static final StringComposer LINE_ACTIVE = MessageText.lineActive;
    static final StringComposer LINE_INACTIVE = MessageText.lineInactive;
    static final StringComposer LINE_PLANNED = MessageText.linePlanned;
    static final StringComposer LINE_BLOCKED = MessageText.lineBlocked;
    static final StringComposer LINE_RESERVED = MessageText.lineReserved;
    static final StringComposer LINE_REMOVED = MessageText.lineRemoved;
  }
}
