/*
 * Keeps a labeled text field in line with its source on each refresh: editability, enabled state
 * from the optional target, the shown text, and a background marking text shorter than minLength.
 * It shares the owner's text, enabled and visible flags with TextFieldChangeListener, which sets
 * them while the user types, so a refresh leaves a short entry in place.
 */
package portal.ui.widgets;

import java.awt.Color;

import unnamed.Refreshable3;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Updater for text fields.
 */
final class TextFieldRefresher implements Refreshable3
{
	/**
	 * Constructs a text field refresher.
	 *
	 * @param s - the owning text field.
	 */
	TextFieldRefresher(LabeledField2 s)
	{
		owner = s;
	}

	//================
	// Public Methods
	//================

	@Override public void getSources()
	{
		var isReady =
			owner.source != null &&
			owner.source.hasValue();
		// With no target the field counts as enabled even when the source has no value; otherwise
		// the target must hold true and the source must be ready.
		var enable =
			owner.target == null ||
			(owner.target.hasValue() &&
			((Boolean)owner.target.getValue()) &&
			isReady);
		owner.panel.setEditable(isReady && owner.dirty);
		if (owner.target != null)
		{
			LabeledField2.updateFieldState(owner, enable, owner.panel);
			LabeledField2.updateFieldState(owner, enable, owner.label);
		}
		if (isReady)
		{
			if (!owner.source.isPending())
			{
				owner.text = (String)owner.source.getValue();
				// If the listener has not set enabled since the last refresh, visible is cleared
				// so the source text is shown again.
				if (!owner.enabled)
				{
					owner.visible = false;
				}
			}
			owner.enabled = false;
			if (!owner.visible)
			{
				owner.panel.setText((String)owner.source.getValue());
				// Short text keeps the invalid background and returns before the editable check;
				// with minLength 3, "ab" stays marked.
				if(owner.panel.getText().length()<owner.minLength){
					owner.panel.setBackground(PortalLookAndFeel.a("InvalidField"));
					return;
					}
				if (owner.panel.isEditable())
				{
					owner.panel.setBackground(Color.WHITE);
				}
				else
				{
					owner.panel.setBackground(null);
				}
			}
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
