package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

import unnamed.CircuitFilter;

import wmt.common.framework.ContextId;

/**
 * Picks a context by name: a name field of the contexts' circuit filters above a list of them,
 * and the published id of the context picked. A pick outside the filter source's filter clears
 * the list's selection instead.
 */
final class ListPanel
    extends JPanel
    implements ActionListener
{
    final JComboBox nameField;
    final ContextList table;
    final Selection selection = new Selection();
    private final ContextListener listener;


    /**
     * Constructor.
     */
    ListPanel(
	CircuitFilter[] contexts,
	ValueSource2 filterSource)
    {
	super(new BorderLayout());
	nameField = new JComboBox(contexts);
	nameField.setSelectedItem(null);
	table = new ContextList(contexts);
	add(nameField, BorderLayout.NORTH);
	add(new JScrollPane(table), BorderLayout.CENTER);
	listener = new ContextChangeHandler(this, filterSource);
	nameField.addActionListener(this);
    }


    /**
     * The name field's pick changed.
     */
    public final void actionPerformed(ActionEvent event)
    {
	listener.contextChanged();
    }


    /**
     * The list of contexts.
     */
    static final class ContextList
	extends JList
    {
	ContextList(CircuitFilter[] contexts)
	{
	    super(contexts);
	}

	/** Clears the selection and scrolls back to the first context. */
	final void reset()
	{
	    clearSelection();
	    if (getModel().getSize() > 0)
	    {
		ensureIndexIsVisible(0);
	    }
	}

	/** Selects the context, or nothing for null. */
	final void select(CircuitFilter context)
	{
	    if (context == null)
	    {
		clearSelection();
	    }
	    else
	    {
		setSelectedValue(context, true);
	    }
	}
    }


    /**
     * The id of the context picked; empty while none is.
     */
    static final class Selection
	extends PublishedValue
    {
	final void setContextId(ContextId id)
	{
	    update(id);
	}
    }
}
