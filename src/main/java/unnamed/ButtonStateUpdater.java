/*
 * Enables the popup's text field only while its model is available, and only then copies the
 * model's value, cast to String, into the field. Otherwise the old text stays.
 */
package unnamed;

final class ButtonStateUpdater
    implements Refreshable3
{
	private InlinePopup owner;
	
    ButtonStateUpdater(InlinePopup popup)
    {
    	owner = popup;
    }

    public final void getSources()
    {
        owner.textField.setEnabled(owner.model.isAvailable());
        if(owner.model.isAvailable())
            owner.textField.setText((String)owner.model.getValue());
    }
}
