package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This will track modifications to a text document and inform an interested
 * party of each change
 *
 */
public abstract class DocumentChangeListener3 implements DocumentListener
{

    /**
     * All three document events go to onChange, so subclasses cannot tell insert, remove and
     * attribute changes apart.
     */
    public void changedUpdate(DocumentEvent event)
    {
    	onChange();
    }


    public void insertUpdate(DocumentEvent event)
    {
    	onChange();
    }


    public void removeUpdate(DocumentEvent event)
    {
    	onChange();
    }


    /**
     * Runs once per document event, with no batching.
     */
    public abstract void onChange();
    
    
    private boolean dirty = false;
};
