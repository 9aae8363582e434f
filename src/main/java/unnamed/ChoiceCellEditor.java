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
	private final ItemSource selected2;
	private final ChoiceRenderer editor;
	private ListCellRenderer cellRenderer;
	private Observable[] choices = new Observable[0];
	private final ComboBoxCellEditor cellEditorModel;
	private Object selected;
	
	public ChoiceCellEditor(String string, Column column, Object[] objects)
	{
		this((ItemSource)null, string, column, null, objects, ConstantValue.DEFAULT);
		// For a fixed set of ports, the one with the longest name is kept and returned by convert.
		this.selected = ChoiceCellEditor.findLongestOption(objects);
	}

	public ChoiceCellEditor(String string, Column column, EnumTable enumTable)
	{
		this(string, column, enumTable.values());
	}

	public ChoiceCellEditor(String string, Column column, Object[] objects, boolean flag)
	{
		this(null, string, column, null, objects, ConstantValue.DEFAULT, true, true);
		this.selected = ChoiceCellEditor.findLongestOption(objects);
	}

	public ChoiceCellEditor(String string, Column column, Object[] objects, ListCellRenderer listcellrenderer)
	{
		this((ItemSource)null, string, column, listcellrenderer, objects, ConstantValue.DEFAULT);
		this.selected = ChoiceCellEditor.findLongestOption(objects);
	}

	/**
	 * Returns null as soon as any option is not a Port, and null for an empty array; on equal
	 * lengths the first port wins.
	 */
	private static Object findLongestOption(Object[] objects)
	{
		EnumBase port = null;
		Object[] options = objects;
		int count = options.length;
		int index = 0;
		while (index < count)
		{
			Object object;
			if (!((object = options[index]) instanceof EnumBase))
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
		this((ItemSource)null, string, column, null, objects, ConstantValue.DEFAULT, false, false);
	}

	private ChoiceCellEditor(ItemSource itemSource, String string, Column column, ListCellRenderer listcellrenderer, Object[] objects, ValueSource2 valueSource, RendererOptions options)
	{
		this(itemSource, string, column, listcellrenderer, objects, valueSource, true, true, options);
	}

	public ChoiceCellEditor(ItemSource itemSource, String string, Column column, ListCellRenderer listcellrenderer, Object[] objects, ValueSource2 valueSource)
	{
		this(itemSource, string, column, listcellrenderer, objects, valueSource, true, true);
	}

	public ChoiceCellEditor(ItemSource itemSource, String string, Column column, ListCellRenderer listcellrenderer, Object[] objects, ValueSource2 valueSource, boolean flag, boolean secondFlag)
	{
		this(itemSource, string, column, listcellrenderer, objects, valueSource, flag, secondFlag, new RendererOptions());
	}

	private ChoiceCellEditor(ItemSource itemSource, String string, Column column, ListCellRenderer listCellRenderer, Object[] objects, ValueSource2 valueSource, boolean flag, boolean secondFlag, RendererOptions options)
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
		this.editor = new ChoiceRenderer(listCellRenderer, options.getTitle(), options, flag, secondFlag, itemSource, objects);
		this.cellRenderer = listCellRenderer;
		this.cellEditorModel = new ComboBoxCellEditor(objects, listCellRenderer, false, new ComboBoxHolder());
		// Editor settings are derived from shared defaults combined with the given options.
		this.cellEditorModel.setSettings(SharedInstances.firstHolder.derive(SharedInstances.thirdHolder, options));
		this.cellEditorModel.setDataSource(this.selected2);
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
		HashSet hashSet = new HashSet(Arrays.asList(this.selected2.getChoices(column, row)));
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

	public ChoiceCellEditor(String string, Column column, ValueSource2 valueSource, ListCellRenderer listCellRenderer, ValueSource2 choiceSource, RendererOptions options)
	{
		this(new FilteredItemSource(valueSource, choiceSource), string, column, listCellRenderer, new Object[0], ConstantValue.DEFAULT, options);
		((FilteredItemSource)this.selected2).model = this;
		// Both sources are reported as subdescriptors so changes in either reach this column.
		this.choices = new Observable[]{valueSource, choiceSource};
	}

	public ChoiceCellEditor(String string, Column column, ValueSource2 valueSource, ListCellRenderer listCellRenderer, ValueSource2 choiceSource)
	{
		this(new FilteredItemSource(valueSource, choiceSource), string, column, listCellRenderer, new Object[0], ConstantValue.DEFAULT);
		((FilteredItemSource)this.selected2).model = this;
		this.choices = new Observable[]{valueSource, choiceSource};
	}

	public final TableCellRenderer createRenderer()
	{
		return this.editor;
	}

	@Override
	public final TableCellEditor createEditor()
	{
		return this.cellEditorModel;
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
			return Arrays.asList(this.selected2.getChoices(column, row)).contains(object);
		return true;
	}
}
