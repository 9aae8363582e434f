/*
 * Fixed set of diagnostic states, each holding a display name and an integer level. Because the
 * constructor is private, instances come only from the static block; defaultState has level 0.
 */
package unnamed;

public final class DiagnosticControlState
{

  private DiagnosticControlState(String name, int level)
  {
    assert name != null;
    this.name = name;
    this.level = level;
  }

  public final int getLevel()
  {
    return level;
  }

  public final String toString()
  {
    StringBuffer stringbuffer = new StringBuffer();
    // A state named X prints as DiagnosticControlState[X].
    stringbuffer.append("DiagnosticControlState[").append(name).append("]");
    return stringbuffer.toString();
  }

  private final String name;
  private final int level;
  public static final DiagnosticControlState defaultState;


  static
  {
    new DiagnosticControlState(Messages.diagnosticOffLabel.format(new String[0]), -1);
    defaultState = new DiagnosticControlState(Messages.diagnosticDefaultLabel.format(new String[0]), 0);
  }
}
