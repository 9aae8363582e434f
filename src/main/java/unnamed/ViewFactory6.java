package unnamed;

import javax.swing.JComponent;

/** Creates a StyledShape for a JComponent. */
public interface ViewFactory6 {
    /** Returns the position. */
    int getPosition();

    /** Creates a StyledShape
     * for the specified component.*/
    StyledShape createView(JComponent component);
}
