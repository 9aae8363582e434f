package portal.ui.widgets;

import java.awt.Color;

import unnamed.SourceEvent;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Change listener for text fields.
 */
final class TextFieldChangeListener implements unnamed.DataListener
{
	/**
	 * Constructs a text field change listener.
	 *
	 * @param s - the owning text field.
	 */
	TextFieldChangeListener(LabeledField2 s)
	{
		owner = s;
	}

	//================
	// Public Methods
	//================

	@Override public void onDataChanged(SourceEvent sourceEvent)
	{
		// Text is only copied from the source once the source has settled.
		if (owner.source != null && owner.source.hasValue() && !owner.source.isPending())
		{
			owner.text = (String)owner.source.getValue();
		}
		// Text at or above the limit is pushed to the source and shown as valid.
		if (owner.source != null && owner.source.hasValue() && owner.panel.getText().length() >=owner.minLength)
		{
			owner.enabled = true;
			owner.source.matches(owner.panel.getText());
			owner.panel.setBackground(Color.WHITE);
		}
		
		// Short text pushes the last good source text back and marks the field invalid; this
		// branch also runs when there is no source.
		if (owner.panel.getText().length()<owner.minLength)
		{
			owner.visible=true;
			owner.enabled=true;
			owner.source.matches(owner.text);
			owner.panel.setBackground(PortalLookAndFeel.a("InvalidField"));
		}
		else 
		{
			owner.visible=false;
		}
		}

	//=============
	// Fields
	//=============

	/**
	 * The field being updated.
	 */
	private LabeledField2 owner;
}
