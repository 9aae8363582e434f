package unnamed;

import wmt.common.framework.ConfigEntry;

/**
 * A model whose diagnostics a component shows: the entry that formats them, its primary and
 * secondary values, and whether it is active.
 */
public interface DiagnosticsModel {

    ConfigEntry getEntry();

    Object getPrimaryValue();

    Object getSecondaryValue();

    boolean isActive();
}
