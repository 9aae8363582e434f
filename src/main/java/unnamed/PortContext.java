package unnamed;

import java.util.Map;

import portal.publishers.Column;
import wmt.common.framework.ContextId;

/**
 * The rules of a port mapping table: the two key columns a row maps from and to, and the preset
 * handlers that its selector offers; UNKNOWN stands for a slot whose context is not known.
 */
public interface PortContext extends RuleFactory {

    /** The context of a slot that is not known. */
    ContextId UNKNOWN = ContextId.invalid;

    /** The column a row maps from. */
    Column firstColumn();

    /** The column a row maps to. */
    Column secondColumn();

    /** The preset handlers of the selector, by unit type. */
    Map selectorMode();
}
