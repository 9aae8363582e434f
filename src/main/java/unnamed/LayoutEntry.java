package unnamed;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.framework.ContextId;

/**
 * Implementation of PanelHandler that adds a component on a particular
 * GridLayout row/col depending upon which ContextId it represents. The
 * component is taken from the panelmap given to the class during construction
 * if the ContextId is present there, otherwise an empty panel is added.
 *
 */
final class LayoutEntry implements PanelHandler {
    /**
     * Kind is compared by identity, not equals.
     */
    private ContextId kind;
    private GridLayoutConstraints constraints;
    private Map components;


    /**
     * Constructs an instance based on the specified constraints, the ID that it
     * represents (its 'kind', interchangeably), and a map of ContextId to
     * associated GUI components potentially related to that ContextId.
     *
     * @param contextKind The Framework ContextId for the GUI component
     * @param constraints Layout constraint for the component on the JPanel grid
     * @param panelmap The Map containing the correct component to add to the visible JPanel
     */
    public LayoutEntry(ContextId contextKind, GridLayoutConstraints constraints, Map panelmap) {
        this.kind = contextKind;
        this.constraints = constraints;
        this.components = panelmap;
    }

    /**
     * Returns the GridLayoutConstraint that was used during construction.
     * 
     * @return The GridLayoutConstraints used by this entry
     * @see GridLayoutConstraints
     */
    public final GridLayoutConstraints getModel() {
        return this.constraints;
    }

    /**
     * Returns true if the specified ContextId is the one provided
     * during construction
     *
     * @param context The ContextId to perform the comparison with
     * @return true if the ContextId provided is the 'kind' element from constructor, otherwise false
     */
    public final boolean accepts(ContextId context) {
        if (this.kind == context) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Attaches the component for the 'kind' from construction into the provided
     * JPanel, using the 'constraints' from construction.
     *
     * @param panel The non-null JPanel intended to be the parent of the attached component
     */
    public final void attachPanel(JPanel panel) {
        // The component is added at index 0, so it goes in front of earlier children; the map
        // value must be a ComponentBinding.
        JComponent comp;
        if (this.components.containsKey(this.kind)) {
            ComponentBinding binding = (ComponentBinding)this.components.get(this.kind);
            comp = binding.component;
        } else {
            comp = new JPanel();
        }

        // The gray border is set on the mapped component and on the empty placeholder alike.
        comp.setBorder(GridPanelBuilder.grayBorder);
        panel.add(comp, this.constraints, 0);
    }


}
