package unnamed;

/**
 * An object the terminal defines: its id on the wire, and whether it is in use.
 */
public interface ObjectDefinition {

    int getOid();

    boolean isEnabled();
}
