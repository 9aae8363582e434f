package portal.ui.widgets;

import javax.swing.JComponent;

/**
 * implemented by classes that represent UI elements and expose the element
 * through a property.
 */
public interface ComponentHolder extends ComponentProvider {

   /**
    * gets the component for this UI element.
    */
   JComponent getContent();

   /**
    * gets the editing component of this UI element, as getComponent.
    */
   default JComponent getEditor() { return getComponent(); }
}
