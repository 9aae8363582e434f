package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.ConjunctionModel;
import unnamed.HierarchyNode;
import unnamed.PortMode;

import wmt.common.framework.ProtectionType;
import wmt.common.framework.ValidatedModel;

/**
 * The two paths of a possibly protected radio link as a link view shows them: which paths exist
 * and are present, their nodes, titles, sensor readings and modem modes, and the protection the
 * link has. Path index 0 is the primary path and 1 the secondary one.
 */
public interface ComponentMonitorInterface extends ValidatedModel {
    /** The name of a change that concerns the primary path. */
    String PRIMARY_PROPERTY = "Primary";

    /** The name of a change that concerns the secondary path. */
    String SECONDARY_PROPERTY = "Secondary";

    boolean hasPrimary();

    boolean hasSecondary();

    boolean isPrimaryPresent();

    boolean isSecondaryPresent();

    boolean isMerged();

    ProtectionType getProtectionType();

    ProtectionType getConfiguredType();

    HierarchyNode getPrimaryNode();

    HierarchyNode getSecondaryNode();

    HierarchyNode getPathNode(int path);

    ConjunctionModel getPrimarySource();

    ConjunctionModel getSecondarySource();

    String getPrimaryTitle(int style);

    String getSecondaryTitle(int style);

    boolean isPrimaryAvailable(int context, boolean sensor);

    boolean isSecondaryAvailable(int context, boolean sensor);

    String getForwardPower(int path);

    String getFadeMargin(int path);

    ComboBoxModel getModeModel(int path);

    PortMode getMode(int path);

    boolean hasDetails(int path);

    PortMode[] getDetails(int path);

    boolean isOduPresent(int path);

    void setLinkCount(int count);
}
