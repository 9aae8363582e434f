package unnamed;

import wmt.common.framework.ProtectionMode;
import wmt.common.framework.TopologyNode;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ManagedService;

/**
 * The protection monitoring settings a monitor model and a status component read and change: the
 * failure detection mode, the active, frozen, flagged and pending states, and which nodes a
 * protection mode may be chosen for. Listeners hear of every change; the settings are a managed
 * service the models that read them depend on.
 */
public interface ModeSettings extends ModelChangeNotifier, ManagedService {

    boolean getActive();

    void setActive(boolean active);

    boolean getFrozen();

    void setFrozen(boolean frozen);

    boolean getFlagged();

    boolean getPending();

    FailureDetection getMode();

    void setMode(FailureDetection mode);

    /** Whether the node may be put in the given protection mode. */
    boolean accepts(ProtectionMode mode, TopologyNode node);
}
