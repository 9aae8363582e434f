package unnamed;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * A spinner whose pending text edit can be committed on demand; each commit that reaches the
 * model is told to the commit listeners.
 */
public final class TimeSpinner extends JSpinner {

    private final List listeners = new ArrayList();

    public TimeSpinner(SpinnerModel model) {
        super(model);
    }

    public final void addCommitListener(DataListener listener) {
        listeners.add(listener);
    }

    /**
     * Writes the text being edited into the model; an edit that does not parse is dropped and
     * the editor shows the model's value again.
     */
    public final void commitValue() {
        JComponent editor = getEditor();
        if (editor instanceof JSpinner.DefaultEditor) {
            try {
                ((JSpinner.DefaultEditor) editor).commitEdit();
            } catch (ParseException e) {
                ((JSpinner.DefaultEditor) editor).getTextField().setValue(getValue());
                return;
            }
        }
        SourceEvent event = new SourceEvent(this);
        for (Iterator iterator = new ArrayList(listeners).iterator(); iterator.hasNext();) {
            ((DataListener) iterator.next()).onDataChanged(event);
        }
    }
}
