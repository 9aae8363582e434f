package portal.ui.widgets;

import java.awt.BorderLayout;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import portal.publishers.ConvertedValue;
import portal.publishers.Observable;
import portal.publishers.Transformer2;
import portal.publishers.ValueSource2;

import unnamed.CollectionUtils;
import unnamed.FilteredTextField;
import unnamed.Messages;
import unnamed.PassThroughFormat;
import unnamed.StringComposer;
import unnamed.TreeDialog;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/**
	ReadOnlyValueField
	A read-only text field that shows the changes of a bound value source.
*/
public final class ReadOnlyValueField implements ComponentProvider, ComponentHolder
{
	/** creates a read-only text field and binds a value source to it, w/o tooltip. */
	public ReadOnlyValueField(ValueSource2 valueSource)
	{
		this();
		bind(valueSource, null);
	}

	/** creates a read-only text field. */
	public ReadOnlyValueField() { this((String)null); }

	/** creates a read-only text field and binds a value source to it through a transformer. */
	public ReadOnlyValueField(ValueSource2 valueSource, Transformer2 mutator)
	{
		this(new ConvertedValue(valueSource, mutator));
	}

	/** creates a read-only text field with a title and a tooltip. */
	public ReadOnlyValueField(StringComposer title, StringComposer tooltip)
	{
		// A null tooltip composer leaves the field without a tooltip.
		this(title, new PassThroughFormat(),
		tooltip == null ? null : tooltip.join(new String[0]));
	}

	/** create a read-only text field with only a tooltip.*/
	public ReadOnlyValueField(String text)
	{
		this(null, new PassThroughFormat(), text);
	}

	private ReadOnlyValueField(StringComposer title, Format format, String tooltip)
	{
		/** set the format, the name and the tooltip. */
		this.format = format;
		textField.setEditable(false);
		textField.setForeground(PortalLookAndFeel.colorNamed("LiveDataValues"));
		textField.setName(Messages.liveDataName.join(new String[0]));
		textField.setToolTipText(tooltip);
		container.add(textField, BorderLayout.CENTER);
		container.setOpaque(false);

		// set the title.
		if(title != null) { this.titleLabel.setText(title.join(new String[0])); }
		// Starts disabled with "..." until the bound updater shows a value.
		init();
	}

	/** the format. */
	final Format format;

	/** bind the value and the optional enabled state. */
	public final void bind(ValueSource2 valueSource, ValueSource2 enabledState)
	{
		// Null values are removed, so a field bound without an enabled state observes only its
		// value.
		binder.bindAll((Observable[])CollectionUtils.removeNulls(new ValueSource2[] { valueSource, enabledState }),
		container, new FormatUpdater(this, valueSource, enabledState));
		TreeDialog.bind(textField, valueSource);
	}

	/** get the panel that we use. */
	public final JComponent getComponent() { return(container); }

	/* disables the field and shows the placeholder text. */
	final void init()
	{
		container.setManagedEnabled(textField, false);
		textField.setText("...");
	}

	/* sets the horizontal alignment of the text. */
	public final void setAlignment(int alignment) { textField.setHorizontalAlignment(alignment); }

	/** set the title of the text field. */
	public final void setTitle(StringComposer newTitle) { titleLabel.setText(newTitle.join()); }

	/** set the title, as setTitle. */
	public final void setLabel(StringComposer newTitle) { setTitle(newTitle); }

	/** returns the title label. */
	public final JComponent getContent() { return(titleLabel); }

	/** the title label, as getContent. */
	public final JComponent getLabel() { return(titleLabel); }

	public final JComponent getLabelComponent() { return(titleLabel); }

	/** the panel holding the value, as getComponent. */
	public final JComponent getFieldComponent() { return(container); }

	public final JComponent getValueComponent() { return(container); }

	/** container .*/
	final ManagedPanel container = new ManagedPanel(new BorderLayout());

	/** text view. */
	final FilteredTextField textField = new FilteredTextField();

	/** title label. */
	final JLabel titleLabel = new JLabel();

	/** handles updates. */
	final ShowingBinder binder = new ShowingBinder();
}
