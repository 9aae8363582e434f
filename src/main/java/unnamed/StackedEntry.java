package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

/**
 * Placement of a grid column that holds either one unit over its whole height or a stack of parts
 * one above the other. The primary is used when the component map binds its context to a unit
 * of the primary's type; otherwise each secondary is placed, with its bound component when that
 * is of the secondary's type and an empty panel when not. The same context may be the primary and
 * a secondary.
 */
final class StackedEntry implements PanelHandler {
    private final Map components;
    private ContextId primaryId;
    private UnitType primaryType;
    private GridLayoutConstraints primaryConstraints;
    private final List secondaries = new ArrayList();
    /** The constraints of the placement that accepts last took, for getModel. */
    private GridLayoutConstraints lastModel;

    StackedEntry(Map components) {
        this.components = components;
    }

    public final void setPrimary(ContextId id, UnitType type, GridLayoutConstraints constraints) {
        primaryId = id;
        primaryType = type;
        primaryConstraints = constraints;
    }

    public final void addSecondary(ContextId id, UnitType type, GridLayoutConstraints constraints) {
        secondaries.add(new Part(id, type, constraints));
    }

    public final boolean accepts(ContextId context) {
        if (usesPrimary()) {
            lastModel = primaryConstraints;
            return primaryId == context;
        }
        for (int i = 0; i < secondaries.size(); i++) {
            Part part = (Part) secondaries.get(i);
            if (part.id == context) {
                lastModel = part.constraints;
                return true;
            }
        }
        return false;
    }

    public final GridLayoutConstraints getModel() {
        return lastModel != null ? lastModel : primaryConstraints;
    }

    public final void attachPanel(JPanel panel) {
        if (usesPrimary()) {
            attach(panel, boundComponent(primaryId, primaryType), primaryConstraints);
            return;
        }
        for (int i = 0; i < secondaries.size(); i++) {
            Part part = (Part) secondaries.get(i);
            attach(panel, boundComponent(part.id, part.type), part.constraints);
        }
    }

    private boolean usesPrimary() {
        return primaryId != null && boundComponent(primaryId, primaryType) != null;
    }

    /** The component bound to the context when its unit is of the type, else null. */
    private JComponent boundComponent(ContextId id, UnitType type) {
        Object value = components.get(id);
        if (value instanceof ComponentBinding && ((ComponentBinding) value).binding == type) {
            return ((ComponentBinding) value).component;
        }
        return null;
    }

    private static void attach(JPanel panel, JComponent component, GridLayoutConstraints constraints) {
        JComponent comp = component != null ? component : new JPanel();
        comp.setBorder(GridPanelBuilder.grayBorder);
        panel.add(comp, constraints, 0);
    }

    /** One part of the stack. */
    private static final class Part {
        final ContextId id;
        final UnitType type;
        final GridLayoutConstraints constraints;

        Part(ContextId id, UnitType type, GridLayoutConstraints constraints) {
            this.id = id;
            this.type = type;
            this.constraints = constraints;
        }
    }
}
