package unnamed;

import javax.swing.SpinnerNumberModel;

/**
 * A number spinner model whose value may be typed into the spinner's field as well as stepped; a
 * validating spinner commits the typed text into it.
 */
public class EditableSpinnerModel extends SpinnerNumberModel
{
    public EditableSpinnerModel(int value, int minimum, int maximum, int step)
    {
        super(value, minimum, maximum, step);
    }
}
