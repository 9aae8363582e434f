/*
 * Shows a modal dialog in which items, grouped under source headers, are split between two tables.
 * The split can be saved and reloaded under names kept in a PreferencesStore. refresh fills both
 * tables from an ItemSelection, and listedItems records the display order that keeps rows sorted
 * when moveSelectedRows transfers them. currentSelection turns the keys in availableTable and the
 * combo name back into a selection, and updateButtons enables the controls from that state. show
 * blocks until the dialog closes, then returns result, or the selection it was given when result
 * is null.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

import wmt.common.app.AppPreferences;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.WindowUtils;

public final class ItemPickerDialog extends JDialog
{
    private final JLabel statusLabel = new JLabel(LocalizedText.filterName.join());
    final JTable availableTable = new JTable();
    final JTable selectedTable = new JTable();
    private final JComboBox itemCombo = new ItemComboBox(this);
    private final JButton okButton = new JButton(LocalizedText.ok.join());
    private final JButton cancelButton = new JButton(Messages.cancel.join());
    private final JButton saveButton = new JButton(LocalizedText.save.join());
    private final JButton deleteButton = new JButton(Messages.delete.join());
    private final JButton removeButton = new JButton("<");
    private final JButton addButton = new JButton(">");
    private DefaultTableModel availableModel;
    private DefaultTableModel selectedModel;
    final DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
    PreferencesStore lookup;
    final ComponentId context;
    private final ItemSource[] sources;
    /**
     * Holds source headers, keyed items and orphan key strings in the order refresh added them.
     * insertSorted ranks rows by their index here, so this list must hold every value a table row
     * can contain.
     */
    private List listedItems = new ArrayList();
    ItemSelection result;


    private ItemPickerDialog(
          Frame owner,
          UnitType type,
          ItemSelection orig,
          ItemSource... sources
          )
    {
    	// The dialog is modal, so setVisible in show does not return until the dialog is closed;
    	// closing also disposes it.
    	super(owner, LocalizedText.performanceFilter.join(), true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.context = new ComponentId(type);
        this.sources = sources;
        buildUi(orig);
    }

    private void buildUi(ItemSelection sel)
    {
		itemCombo.setEditable(true);

	    final JPanel outer = new JPanel(new BorderLayout(6, 6));
	    getContentPane().setLayout(new BorderLayout(6, 6));
	    getContentPane().add(outer, BorderLayout.CENTER);
	    outer.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));

	    {
	        final JPanel namePanel = new JPanel(new BorderLayout(6, 6));
	        final JPanel buttons = new JPanel(new GridLayout(1, 3, 6, 6));
	        namePanel.add(statusLabel, BorderLayout.WEST);
	        namePanel.add(itemCombo, BorderLayout.CENTER);
	        namePanel.add(buttons, BorderLayout.EAST);
	        statusLabel.setLabelFor(itemCombo);
	        statusLabel.setDisplayedMnemonic('f');
	        saveButton.setMnemonic('s');
	        deleteButton.setMnemonic('d');
			((JTextField)itemCombo.getEditor().getEditorComponent()).setDocument(new ByteLimitedDocument3(50));
	        buttons.add(saveButton);
	        buttons.add(deleteButton);
	        final JTextComponent box =
	           (JTextComponent)itemCombo.getEditor().getEditorComponent();
	        box.addFocusListener(new RefreshOnFocusListener(this));
	        saveButton.addActionListener(new RenameItemListener(this));
	        deleteButton.addActionListener(new RemoveItemListener(this));
	        outer.add(namePanel, BorderLayout.NORTH);
	    }
	    {
	        final JPanel upper = new JPanel(new FormLayout());
	        final JPanel transferButtons = new JPanel(new GridLayout(4, 1, 6, 6));
	        transferButtons.add(addButton);
	        transferButtons.add(removeButton);
	        upper.add(
	        	transferButtons,
	        	new GridConstraints(1, 0, (byte)0).centered().build()
	           );
	        upper.add(
	        	new JScrollPane(availableTable),
	        	new GridConstraints(0, 0, (byte)0).stretched().build()
	           );
	        upper.add(
	        	new JScrollPane(selectedTable),
	        	new GridConstraints(2, 0, (byte)0).stretched().build()
	           );
	        outer.add(upper);
	    }
	    {
	        availableModel =
	           new ReadOnlyTableModel(new Object[] { Messages.availableTitle.join() });
	        selectedModel =
	           new ReadOnlyTableModel(new Object[] { Messages.selectedTitle.join() });
	        availableTable.setModel(availableModel);
	        selectedTable.setModel(selectedModel);
	        // Each table is the source of exactly one transfer wiring, so each gets one renderer,
	        // one mouse listener and one selection listener. '<' moves rows from selectedTable to
	        // availableTable, and '>' moves rows the other way.
	        wireTransferButton(removeButton, selectedTable, availableTable);
	        wireTransferButton(addButton, availableTable, selectedTable);
	    }
	    {
	        final JPanel buttons = new JPanel(new BorderLayout());
	        final JPanel inner = new JPanel(new GridLayout(1, 2, 6, 6));
	        inner.add(okButton);
	        inner.add(cancelButton);
            buttons.add(inner, BorderLayout.EAST);
	        outer.add(buttons, BorderLayout.SOUTH);
	    }

		lookup =
			new PreferencesStore(
				AppPreferences.getCustomNode(),
				ItemSelection.DEFAULT
			   );
		// An unnamed selection is used as given. A named one is reloaded from the store, so the
		// stored contents replace the passed object.
		ItemSelection preferred =
			  sel.getName() == null
			? sel : (ItemSelection)lookup.load(context, sel.getName());

		for (final String item : (List<String>)lookup.getNames(context))
			comboModel.addElement("".equals(item) ? "<<none>>" : item.trim());

		if (!(preferred instanceof NullSettings) && preferred.getName() == null)
			comboModel.setSelectedItem("");
		else if (preferred instanceof NullSettings)
			comboModel.setSelectedItem("<<none>>");
		else
			comboModel.setSelectedItem(preferred.getName());

		refresh(preferred);
		itemCombo.setModel(comboModel);
		final JTextComponent editorBox =
		   (JTextComponent)itemCombo.getEditor().getEditorComponent();
		// The listener is attached after setModel, so the editor text change caused by installing
		// the model does not reach it.
		editorBox.getDocument().addDocumentListener(
			new ComboDocumentListener(this)
		   );
		okButton.addActionListener(new OkAction(this));
		final CancelAction cancel = new CancelAction(this);
		cancelButton.addActionListener(cancel);
		updateButtons();
		// Escape runs the same CancelAction instance as the Cancel button, wherever focus is
		// inside the dialog.
		getRootPane().registerKeyboardAction(
			cancel,
			KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
			JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
		   );
		availableTable.addKeyListener(new TableKeyListener(this));
		okButton.setDefaultCapable(true);
		okButton.setMnemonic('O');
		cancelButton.setMnemonic('C');
		getRootPane().setDefaultButton(okButton);
		pack();
		// The fixed size replaces the size chosen by pack, and the dialog is then placed by
		// WindowUtils.
		setSize(new Dimension(600, 600));
		WindowUtils.position(this);
    }

	/**
	 * Rebuilds both tables from tmpl. Every source adds a header row to both tables, then each of
	 * its items goes to availableTable when tmpl includes its key and to selectedTable otherwise.
	 * When tmpl does not accept all, stored keys that match no listed item are added as plain
	 * strings under one extra header. Because those rows are not KeyedPairs, they cannot be moved
	 * and currentSelection drops them.
	 */
	final void refresh(ItemSelection tmpl)
	{
		availableModel.setNumRows(0);
		selectedModel.setNumRows(0);
		listedItems.clear();
		for (final ItemSource source : sources)
		{
			addSource(source);
			for (final KeyedPair item : source.getItems())
			{
				if (tmpl.includes(item.getKey()))
					availableModel.addRow(new Object[] { item });
				else
					selectedModel.addRow(new Object[] { item });
				listedItems.add(item);
			}
		}

		if (!tmpl.acceptsAll())
		{
			// The flag is set after the first orphan key, so the extra header is added at most
			// once, and not at all when every key is already listed.
			boolean first = false;
			for (final String item : (List<String>)tmpl.getKeys())
			{
				// Each key is checked both as a plain string and as a KeyedPair built from that
				// key.
				if (!listedItems.contains(item) && !listedItems.contains(new KeyedPair(item, null)))
				{
					if (!first)
					{
						addSource(
							new ItemSource(
								LocalizedText.notCurrentlyApplicable.join()
							   )
						   );
						first = true;
					}
					if (tmpl.includes(item))
						availableModel.addRow(new Object[] { item });
					else
						selectedModel.addRow(new Object[] { item });
					listedItems.add(item);
				}
			}
		}
	}

	/**
	 * Headers go into both tables and into listedItems, so insertSorted can place moved items
	 * under the right header.
	 */
	private void addSource(ItemSource source)
	{
		listedItems.add(source);
		availableModel.addRow(new Object[] { source });
		selectedModel.addRow(new Object[] { source });
	}

	ItemSelection currentSelection()
	{
	    if (
			   itemCombo.getSelectedItem() == "<<none>>"
			&& !hasItems(selectedModel)
	       )
	       return new NullSettings();

		final List list = new ArrayList();
		for (int i = 0; i < availableModel.getRowCount(); i++)
		{
			final Object val = availableModel.getValueAt(i, 0);
			if (val instanceof KeyedPair)
				list.add(((KeyedPair)val).getKey());
		}
		final Object boxVal = comboModel.getSelectedItem();
		final String currentName =
		   "<<none>>".equals(boxVal) ? "" : ((String)boxVal).trim();
		final NamedSelection curr = new NamedSelection(currentName, list);
		if (curr.equals(lookup.load(context, currentName)))
		    return curr;

        return new NamedSelection(null, list);
	}

	final void updateButtons()
	{
		final String enteredName = (String)itemCombo.getEditor().getItem();
		final String itemText = enteredName.trim();
		final boolean showConfigured = "<<none>>".equals(itemText);
        final boolean itemsAvail = hasItems(availableModel);
		saveButton.setEnabled(
				   !showConfigured
				&& itemsAvail
				&& itemText.length() > 0
				&& ItemPickerDialog.this.currentSelection().getName() == null
		   );
		deleteButton.setEnabled(
				   !showConfigured
				&& comboModel.getIndexOf(enteredName) != -1
		   );
		addButton.setEnabled(hasSelectedItem(availableTable));
		removeButton.setEnabled(hasSelectedItem(selectedTable));
		okButton.setEnabled(itemsAvail);
	}

	/**
	 * Header rows and orphan strings never count, so selecting only those leaves the matching
	 * transfer button disabled.
	 */
	private static boolean hasSelectedItem(JTable table)
	{
	    final int[] selRows = table.getSelectedRows();
	    for (int j = 0, n = selRows.length; j < n; ++j)
		    if (table.getValueAt(selRows[j], 0) instanceof KeyedPair)
		        return true;

		return false;
	}

	private static boolean hasItems(DefaultTableModel model)
	{
		for (int i = 0; i < model.getRowCount(); i++)
			if (model.getValueAt(i, 0) instanceof KeyedPair)
				return true;
		return false;
	}

	private void wireTransferButton(
		JButton button,
		JTable from,
		JTable to)
    {
		button.addActionListener(
			new TransferAction(
				this,
				from,
				to
			   )
		);
		// new Object[0].getClass().getComponentType() is Object.class and is cached in
		// componentClass, so ColoredCellRenderer becomes the default renderer for Object-typed
		// columns.
		from.setDefaultRenderer(
				ItemPickerDialog.componentClass != null ? ItemPickerDialog.componentClass : (ItemPickerDialog.componentClass = new Object[0].getClass().getComponentType()),
			new ColoredCellRenderer()
		   );
		from.addMouseListener(new TableMouseListener(this, from, to));
		from.getSelectionModel().addListSelectionListener(
			new PickerSelectionListener(this)
		   );
	}

	/**
	 * Inserts value before the first row whose listedItems index is not smaller than its own, so
	 * rows stay in refresh order; when no such row exists, it appends. Example: listedItems is [S,
	 * a, b, c] and the target rows are [S, c]. Moving b (index 2) passes S (0), stops at c (3) and
	 * gives [S, b, c].
	 */
	private void insertSorted(DefaultTableModel model, Object value)
	{
		final int pos = listedItems.indexOf(value);
		for (int i = 0; i < model.getRowCount(); i++)
		{
			final int nextPos = listedItems.indexOf(model.getValueAt(i, 0));
			if (nextPos >= pos)
			{
				model.insertRow(i, new Object[] { value });
				return;
			}
		}
		model.addRow(new Object[] { value });
	}

	final void selectComboText()
	{
		final JTextComponent comp =
		   (JTextComponent)itemCombo.getEditor().getEditorComponent();
		comp.setSelectionStart(0);
		comp.setSelectionEnd(comp.getText().length());
	}

	final void loadSelection(String name)
	{
		refresh((ItemSelection)lookup.load(context, name));
		selectComboText();
	}

	// moves the selected items of one table into the other, keeping the listed order
	final void moveSelectedRows(JTable from, JTable to)
	{
		// Rows are collected first and removed only after every insert, in the order this
		// comparator gives. Removing higher indexes before lower ones keeps the remaining indexes
		// pointing at the right rows.
		final TreeSet rows = new TreeSet(new ReverseIntegerComparator2(this));
		final DefaultTableModel fromModel = (DefaultTableModel)from.getModel();
		final DefaultTableModel toModel = (DefaultTableModel)to.getModel();
		final int[] selRows = from.getSelectedRows();
		for (int j = 0, n = selRows.length; j < n; ++j)
		{
			final int row = selRows[j];
			final Object val = fromModel.getValueAt(row, 0);
			if (val instanceof KeyedPair)
			{
				rows.add(ValueHolder3.boxInt(row));
				insertSorted(toModel, val);
			}
		}
		for (final Integer row : (TreeSet<Integer>)rows)
			fromModel.removeRow(row);
		from.clearSelection();
		updateButtons();
	}

	final void addComboItem(String name)
	{
		if (comboModel.getIndexOf(name) == -1)
			comboModel.addElement(name);
	}

	public static ItemSelection show(
		javax.swing.JFrame aFrame,
		UnitType u,
		ItemSelection s,
		ItemSource... sources
		)
	{
		final ItemPickerDialog dialog = new ItemPickerDialog(aFrame, u, s, sources);
		dialog.setVisible(true);
		// The caller's selection comes back unchanged when nothing set result before the dialog
		// closed.
		return dialog.result != null ? dialog.result : s;
	}

	private static Class componentClass;

	/**
	 * One group of items the dialog offers: a header row shown under its name, and the keyed items
	 * listed below it. It is not the indexed item list of the same simple name in this package.
	 */
	public static final class ItemSource
	{
		private final String name;
		private final KeyedPair[] items;

		public ItemSource(String name, KeyedPair... items)
		{
			this.name = name;
			this.items = items;
		}

		public final KeyedPair[] getItems()
		{
			return items;
		}

		public final String toString()
		{
			return name;
		}
	}
}
