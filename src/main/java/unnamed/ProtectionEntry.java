package unnamed;

import wmt.common.framework.ProtectionType;

/**
 * An entry of a list of protection modes that a unit or a protected pair offers: the mode it
 * stands for.
 */
public interface ProtectionEntry {
    ProtectionType getType();
}
