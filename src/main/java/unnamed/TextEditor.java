/*
 * Table cell editor built on a FilteredTextField. It starts editing on a single click, can cap the
 * input length, and validates text through a ValidatedField wrapper. Every constructor ends in
 * configure. That method swaps the action listener DefaultCellEditor installed for a
 * CellValueEditor, hooks a document listener, and, when a limit is set, writes an html tooltip
 * stating the limit. setHint later rebuilds that tooltip with the hint in front and passes it to
 * the validator wrapper.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

public final class TextEditor extends DefaultCellEditor
{
	private final FilteredTextField textField;
	private int maxLength;
	private boolean lengthLimited;
	ValueCodec formatter;
	private String hint;
	ValidatedField tooltipController;
	private List pendingTasks;
	/** Whether the text was changed since the cell's value was put in the field. */
	boolean edited;
	private ObjectFilter editListener;

	private TextEditor(FilteredTextField textField)
	{
		super(textField);
		pendingTasks = new ArrayList();
		this.textField = textField;
		tooltipController = null;
		formatter = new StringConverter();
		// This path sets no length limit and no tooltip, and empty input is refused by
		// NonEmptyValidator.
		configure(false, 0, new NonEmptyValidator());
	}

	public TextEditor()
	{
		this(new FilteredTextField());
	}

	public TextEditor(int maxLength, boolean allowEmpty)
	{
		// When allowEmpty is true the validator accepts everything; otherwise empty text is
		// refused.
		this(maxLength, new StringConverter(), allowEmpty ? new AlwaysAcceptFilter2() : new NonEmptyValidator());
	}

	public TextEditor(int maxLength, ValueCodec formatter, StringValidator validator)
	{
		this(new FilteredTextField(), maxLength, formatter, validator);
	}

	public TextEditor(int maxLength, ValueCodec formatter, StringValidator validator, Character allowedChars[])
	{
		this(new FilteredTextField(allowedChars), maxLength, formatter, validator);
	}

	private TextEditor(FilteredTextField textField, int maxLength, ValueCodec formatter, StringValidator validator)
	{
		super(textField);
		pendingTasks = new ArrayList();
		this.formatter = formatter;
		this.textField = textField;
		configure(true, maxLength, validator);
	}

	private void configure(boolean limitLength, int maxLength, StringValidator validator)
	{
		setClickCountToStart(1);
		// Drops the delegate DefaultCellEditor registered, so only the CellValueEditor set below
		// handles the field's action events.
		textField.removeActionListener(delegate);
		if(limitLength)
		{
			this.maxLength = maxLength;
			lengthLimited = true;
			// maxLength is stored before the check, so a negative value is recorded and then
			// rejected.
			if(maxLength < 0)
				throw new IllegalArgumentException();
			// configure runs only from constructors, before any hint is set, so this prefix is
			// always empty.
			String hintPrefix = hint == null ? "" : (new StringBuilder()).append(hint).append("<br>").toString();
			String tooltipText = (new StringBuilder("<html>")).append(hintPrefix).append(LocalizedText.mayEnterUpTo.join(new String[0])).append(" ").append(this.maxLength).append(" characters.</html>").toString();
			textField.setToolTipText(tooltipText);
			textField.setMaxLength(maxLength);
		}
		editorComponent = textField;
		tooltipController = new ValidatedField(textField, validator);
		tooltipController.setTooltip(textField.getToolTipText());
		delegate = new CellValueEditor(this);
		textField.addActionListener(delegate);
		textField.getDocument().addDocumentListener(new DocumentChangeListener2(this));
	}

	protected final void runPendingTasks()
	{
		// Iterates over a copy, so tasks added while the loop runs don't disturb it.
		for(Iterator iterator = (new ArrayList(pendingTasks)).iterator(); iterator.hasNext();)
		{
			Refreshable3 refreshable;
			(refreshable = (Refreshable3)iterator.next()).getSources();
		}

	}

	public final void setEditorFont(Font font)
	{
		textField.setFont(font);
	}

	public final void setHint(String hint)
	{
		this.hint = hint;
		String hintPrefix;
		if(this.hint == null)
			hintPrefix = "";
		else
		{
			String text;
			// an html hint is embedded without its own <html> wrapper
			if((text = this.hint).trim().startsWith("<html>") && (text = text.trim().substring(6)).endsWith("</html>"))
				text = text.substring(0, text.length() - 7);
			hintPrefix = (new StringBuffer()).append(text).append("<br>").toString();
		}
		String tooltipText;
		if(lengthLimited)
			tooltipText = (new StringBuffer("<html>")).append(hintPrefix).append(LocalizedText.mayEnterUpTo.join(new String[0])).append(" ").append(maxLength).append(" characters.</html>").toString();
		else
			tooltipText = this.hint == null ? null : (new StringBuffer("<html>")).append(hintPrefix.substring(0, hintPrefix.length() - 4)).append("</html>").toString();
		textField.setToolTipText(tooltipText);
		if(tooltipController != null)
			tooltipController.setTooltip(textField.getToolTipText());
	}

	public final void addPendingTask(Refreshable3 refreshable)
	{
		pendingTasks.add(refreshable);
	}

	/** Each change of the field's text marks the edit and runs the pending tasks. */
	final void onDocumentChanged()
	{
		edited = true;
		runPendingTasks();
	}

	/** The listener is asked whether the edited text may end the edit. */
	public final void setEditListener(ObjectFilter listener)
	{
		editListener = listener;
	}

	/** The field's tooltip, shown again whenever the text turns valid. */
	public final void setToolTip(String text)
	{
		textField.setToolTipText(text);
		if(tooltipController != null)
			tooltipController.setTooltip(text);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// Putting the value in the field is not an edit.
		edited = false;
		return component;
	}

	public boolean stopCellEditing()
	{
		if(editListener != null && !editListener.applies(textField.getText()))
			return false;
		return super.stopCellEditing();
	}

	/** The delegate that puts the cell's value in the field, formatted, and parses the edited text. */
	static final class CellValueEditor extends DefaultCellEditor.EditorDelegate {
	    private Object value;
	    private TextEditor owner;

	    CellValueEditor(TextEditor editor) {
	        editor.super();
	        this.owner = editor;
	    }

	    /**
	     * A null value is ignored and the previous value is kept. The EMPTY marker shows an empty
	     * field.
	     */
	    public final void setValue(Object newValue) {
	        if (newValue != null) {
	            this.value = newValue;
	            if (newValue == ViewFactory4.NO_VALUE) {
	                this.owner.textField.setText("");
	                return;
	            }
	            this.owner.textField.setText(this.owner.formatter.encode(newValue));
	        }
	    }

	    /**
	     * Unedited text gives back the original object, so formatting and parsing cannot change a
	     * value the user did not touch. Edited text is parsed against that value.
	     */
	    public final Object getCellEditorValue() {
	        if (this.owner.edited) {
	            return this.owner.formatter.decode(this.value, this.owner.textField.getText());
	        }
	        return this.value;
	    }
	}
}
