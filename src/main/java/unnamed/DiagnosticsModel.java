package unnamed;

import wmt.common.framework.ConfigEntry;
import wmt.common.framework.ManagedService;

/**
 * A model whose diagnostics a component shows: the entry that formats them, its primary and
 * secondary values, and whether it is active.
 */
public interface DiagnosticsModel extends ManagedService {

    ConfigEntry getEntry();

    Object getPrimaryValue();

    Object getSecondaryValue();

    boolean isActive();
}
