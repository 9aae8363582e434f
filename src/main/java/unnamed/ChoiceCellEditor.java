package unnamed;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;

/**
 * Table column whose cells are edited by choosing from a list, either fixed options or choices
 * from an item source.
 */
public class ChoiceCellEditor extends DataColumn
{
	private final ChoiceSource selected2;
	private final ChoiceRenderer editor;
	private ListCellRenderer cellRenderer;
	private Observable[] choices = new Observable[0];
	private final ComboBoxCellEditor cellEditorModel;
	private Object selected;
	
	public ChoiceCellEditor(String string, Column column, Object[] objects)
	{
		this((ChoiceSource)null, string, column, null, objects, ConstantValue.TRUE);
		// For a fixed set of ports, the one with the longest name is kept and returned by convert.
		this.selected = ChoiceCellEditor.findLongestOption(objects);
	}

	public ChoiceCellEditor(String string, Column column, EnumTable enumTable)
	{
		this(string, column, enumTable.values());
	}

	public ChoiceCellEditor(String string, Column column, Object[] objects, boolean flag)
	{
		this(null, string, column, null, objects, ConstantValue.TRUE, true, true);
		this.selected = ChoiceCellEditor.findLongestOption(objects);
	}

	public ChoiceCellEditor(String string, Column column, Object[] objects, ListCellRenderer listcellrenderer)
	{
		this((ChoiceSource)null, string, column, listcellrenderer, objects, ConstantValue.TRUE);
		this.selected = ChoiceCellEditor.findLongestOption(objects);
	}

	/**
	 * Returns null as soon as any option is not a Port, and null for an empty array; on equal
	 * lengths the first port wins.
	 */
	private static Object findLongestOption(Object[] objects)
	{
		EnumBase port = null;
		int count = objects.length;
		int index = 0;
		while (index < count)
		{
			Object object;
			if (!((object = objects[index]) instanceof EnumBase))
				return null;
			if (port == null)
				port = (EnumBase)object;
			else if (port.getName().length() < ((EnumBase)object).getName().length())
				port = (EnumBase)object;
			++index;
		}
		return port;
	}

	public final Object convert(Object object)
	{
		// A stored longest option overrides normal conversion for every value.
		if (this.selected != null)
			return this.selected;
		return super.convert(object);
	}

	public static ChoiceCellEditor create(String string, Column column, Object... objects)
	{
		ChoiceCellEditor choiceCellEditor = new ChoiceCellEditor(string, column, objects);
		choiceCellEditor.prepare();
		return choiceCellEditor;
	}

	public ChoiceCellEditor(String string, Column column, Object[] objects, boolean flag, boolean secondFlag)
	{
		this((ChoiceSource)null, string, column, null, objects, ConstantValue.TRUE, false, false);
	}

	private ChoiceCellEditor(ChoiceSource itemSource, String string, Column column, ListCellRenderer listcellrenderer, Object[] objects, ValueSource2 valueSource, ViewOptions options)
	{
		this(itemSource, string, column, listcellrenderer, objects, valueSource, true, true, options);
	}

	public ChoiceCellEditor(ChoiceSource itemSource, String string, Column column, ListCellRenderer listcellrenderer, Object[] objects, ValueSource2 valueSource)
	{
		this(itemSource, string, column, listcellrenderer, objects, valueSource, true, true);
	}

	public ChoiceCellEditor(ChoiceSource itemSource, String string, Column column, ListCellRenderer listcellrenderer, Object[] objects, ValueSource2 valueSource, boolean flag, boolean secondFlag)
	{
		this(itemSource, string, column, listcellrenderer, objects, valueSource, flag, secondFlag, new ViewOptions());
	}

	private ChoiceCellEditor(ChoiceSource itemSource, String string, Column column, ListCellRenderer listCellRenderer, Object[] objects, ValueSource2 valueSource, boolean flag, boolean secondFlag, ViewOptions options)
	{
		super(string, column, valueSource, (byte)0);
		// An item source that is also a panel listener is told about this column before the fields
		// are set.
		if (itemSource instanceof PanelListener)
		{
			PanelListener panelListener = (PanelListener)itemSource;
			panelListener.onEvent(this);
		}
		this.selected2 = itemSource;
		this.editor = new ChoiceRenderer(flag, secondFlag).listedBy(listCellRenderer);
		this.cellRenderer = listCellRenderer;
		this.cellEditorModel = new ComboBoxCellEditor(objects, listCellRenderer, false, new ComboBoxHolder());
		// Editor settings are derived from shared defaults combined with the given options.
		this.cellEditorModel.setSettings(SharedInstances.firstHolder.derive(SharedInstances.thirdHolder, options));
	}

	@Override
	public boolean isEditableAt(Object object, int row, int column)
	{
		if (!super.isEditableAt(object, row, column))
			return false;
		if (this.selected2 == null)
			return true;
		// A cell is editable only if its choices plus the current value make at least two distinct
		// values; a single possible value leaves nothing to pick.
		HashSet hashSet = new HashSet(Arrays.asList(this.selected2.enumerateCandidates(column, row)));
		hashSet.add(object);
		if (hashSet.size() > 1)
			return true;
		return false;
	}

	public static ChoiceCellEditor create(String string, Column column, ValueSource2 valueSource)
	{
		ChoiceCellEditor choiceCellEditor = new ChoiceCellEditor(string, column, valueSource);
		choiceCellEditor.prepare();
		return choiceCellEditor;
	}

	public static ChoiceCellEditor create(String string, Column column, ValueSource2 valueSource, ListCellRenderer listCellRenderer)
	{
		return ChoiceCellEditor.create(string, column, valueSource, new AcceptAllFilter(), listCellRenderer);
	}

	public static ChoiceCellEditor create(String string, Column column, ValueSource2 valueSource, ObjectFilter objectFilter)
	{
		ChoiceCellEditor choiceCellEditor = new ChoiceCellEditor(string, column, valueSource, null, objectFilter);
		choiceCellEditor.prepare();
		return choiceCellEditor;
	}

	public static ChoiceCellEditor create(String string, Column column, ValueSource2 valueSource, ValueSource2 choiceSource, ListCellRenderer listCellRenderer)
	{
		ChoiceCellEditor choiceCellEditor = new ChoiceCellEditor(string, column, valueSource, listCellRenderer, choiceSource);
		choiceCellEditor.prepare();
		return choiceCellEditor;
	}

	public static ChoiceCellEditor create(String string, Column column, ValueSource2 valueSource, ObjectFilter objectFilter, ListCellRenderer listCellRenderer)
	{
		ChoiceCellEditor choiceCellEditor = new ChoiceCellEditor(string, column, valueSource, listCellRenderer, objectFilter);
		choiceCellEditor.prepare();
		return choiceCellEditor;
	}

	/**
	 * Must run after construction; the create factories call it, direct constructor users must
	 * call it themselves.
	 */
	public final ChoiceCellEditor prepare()
	{
		this.editor.prepare();
		return this;
	}

	public ChoiceCellEditor(String string, Column column, ValueSource2 valueSource)
	{
		this(string, column, valueSource, (ListCellRenderer)null);
	}

	private ChoiceCellEditor(String string, Column column, ValueSource2 valueSource, ListCellRenderer listCellRenderer)
	{
		this(string, column, valueSource, null, new ConstantValue(new AcceptAllFilter(), (byte)0));
	}

	private ChoiceCellEditor(String string, Column column, ValueSource2 valueSource, ListCellRenderer listCellRenderer, ObjectFilter objectFilter)
	{
		this(string, column, valueSource, listCellRenderer, new ConstantValue(objectFilter, (byte)0));
	}

	public ChoiceCellEditor(String string, Column column, ValueSource2 valueSource, ListCellRenderer listCellRenderer, ValueSource2 choiceSource, ViewOptions options)
	{
		this(new FilteredItemSource(valueSource, choiceSource), string, column, listCellRenderer, new Object[0], ConstantValue.TRUE, options);
		((FilteredItemSource)this.selected2).model = this;
		// Both sources are reported as subdescriptors so changes in either reach this column.
		this.choices = new Observable[]{valueSource, choiceSource};
	}

	public ChoiceCellEditor(String string, Column column, ValueSource2 valueSource, ListCellRenderer listCellRenderer, ValueSource2 choiceSource)
	{
		this(new FilteredItemSource(valueSource, choiceSource), string, column, listCellRenderer, new Object[0], ConstantValue.TRUE);
		((FilteredItemSource)this.selected2).model = this;
		this.choices = new Observable[]{valueSource, choiceSource};
	}

	/** Hidden while the column's view options say it is not visible. */
	public final boolean isHidden()
	{
		final ViewOptions style = getFormatter();
		return style != null && !style.isVisible();
	}

	/** Builds the renderer's components; the same as prepare, for callers that build the editor themselves. */
	public final ChoiceCellEditor initialize()
	{
		return this.prepare();
	}

	/** The column with the default view options. */
	public final ChoiceCellEditor withDefaults()
	{
		this.setStyle(new ViewOptions());
		return this;
	}

	/** This editor as the column it describes. */
	public final ColumnDescriptor column()
	{
		return this;
	}

	public final ColumnDescriptor setPreferredWidth(int width, boolean sortable)
	{
		return this.setWidth(width, sortable);
	}

	/** The column follows the source: its changes reach the column as the choices' do. */
	public final void bind(ValueSource2 source)
	{
		this.choices = (Observable[])CollectionUtils.concatArrays(this.choices, new Observable[]{source});
	}

	/** The values the column shows come from the source, which the column follows. */
	public final void bindSource(ValueSource2 source)
	{
		this.bind(source);
	}

	/** Each choice the editor commits is written to the source as the current selection. */
	public final void bindSelection(ValueSource2 source)
	{
		this.cellEditorModel.addCellEditorListener(new SelectionWriter(this.cellEditorModel, source));
	}

	/** Writes the editor's committed value to a selection source. */
	private static final class SelectionWriter implements javax.swing.event.CellEditorListener
	{
		private final TableCellEditor editor;
		private final ValueSource2 selection;

		SelectionWriter(TableCellEditor editor, ValueSource2 selection)
		{
			this.editor = editor;
			this.selection = selection;
		}

		public final void editingStopped(javax.swing.event.ChangeEvent e)
		{
			this.selection.matches(this.editor.getCellEditorValue());
		}

		public final void editingCanceled(javax.swing.event.ChangeEvent e)
		{
		}
	}

	public final TableCellRenderer createRenderer()
	{
		return this.editor;
	}

	@Override
	public final TableCellEditor createEditor()
	{
		// Without a choice source the editor offers the fixed options it was built with.
		if (this.selected2 == null)
			return this.cellEditorModel;
		return new CandidateEditor(this.cellEditorModel, this.selected2);
	}

	/**
	 * Offers, each time a cell is edited, the choices the source gives for that cell; the
	 * editing itself is left to the combo box editor.
	 */
	private static final class CandidateEditor extends javax.swing.AbstractCellEditor implements TableCellEditor, javax.swing.event.CellEditorListener
	{
		private final ComboBoxCellEditor delegate;
		private final ChoiceSource source;

		CandidateEditor(ComboBoxCellEditor delegate, ChoiceSource source)
		{
			this.delegate = delegate;
			this.source = source;
			delegate.addCellEditorListener(this);
		}

		public final Component getTableCellEditorComponent(javax.swing.JTable table, Object value, boolean isSelected, int row, int column)
		{
			Component component = this.delegate.getTableCellEditorComponent(table, value, isSelected, row, column);
			javax.swing.DefaultComboBoxModel model = new javax.swing.DefaultComboBoxModel(this.source.enumerateCandidates(table.convertColumnIndexToModel(column), row));
			// The current value stays offered, so an edit can leave it as it is.
			if (value != null && model.getIndexOf(value) < 0)
				model.insertElementAt(value, 0);
			model.setSelectedItem(value);
			((javax.swing.JComboBox) this.delegate.getComponent()).setModel(model);
			return component;
		}

		public final Object getCellEditorValue()
		{
			return this.delegate.getCellEditorValue();
		}

		public final boolean stopCellEditing()
		{
			return this.delegate.stopCellEditing();
		}

		public final void cancelCellEditing()
		{
			this.delegate.cancelCellEditing();
		}

		public final void editingStopped(javax.swing.event.ChangeEvent e)
		{
			fireEditingStopped();
		}

		public final void editingCanceled(javax.swing.event.ChangeEvent e)
		{
			fireEditingCanceled();
		}
	}

	@Override
	public final Observable[] getSubdescriptors()
	{
		// Adds the value and choice sources to the parent's subdescriptors.
		return (Observable[])CollectionUtils.concatArrays(super.getSubdescriptors(), this.choices);
	}

	public final ChoiceCellEditor refresh()
	{
		this.cellEditorModel.enableRowOffset();
		this.editor.refresh();
		return this;
	}

	public final Component getEditorComponent()
	{
		return this.cellEditorModel.getComponent();
	}

	public final boolean isSelectableAt(Object object, int row, int column)
	{
		// Without an item source every value is selectable.
		if (this.selected2 != null)
			return Arrays.asList(this.selected2.enumerateCandidates(column, row)).contains(object);
		return true;
	}
}
