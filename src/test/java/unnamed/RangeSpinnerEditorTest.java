package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

import org.junit.Test;

/**
 * The circuit range spinner's editor: typed range text becomes the spinner's range; a range list field drops other characters;
 * a wider range is shown whole.
 * The port count spinner's editor shows an Ethernet size in Mbps.
 */
public class RangeSpinnerEditorTest {

    @Test
    public void typedRangeBecomesTheSpinnersRange() {
        JSpinner spinner = new JSpinner(new RangeSpinnerModel(false));
        spinner.setEditor(new RangeSpinnerEditor((RangeSpinnerModel) spinner.getModel(), spinner));
        spinner.setValue(new ValueRange(new ValueSet(1, 1), new ValueSet(1, 8), 8, new HashSet(), 8, new PriorityBands()));
        JFormattedTextField field = ((RangeSpinnerEditor) spinner.getEditor()).getTextField();
        assertEquals(3, field.getColumns());

        field.setText("3-5x");
        assertEquals("3-5", field.getText());
        assertEquals(new ValueSet(3, 5), ((ValueRange) spinner.getValue()).getRange());
    }

    @Test
    public void aWiderRangeAfterAnEmptyOneIsShownWhole() {
        JSpinner spinner = new JSpinner(new RangeSpinnerModel(false));
        RangeSpinnerEditor editor = new RangeSpinnerEditor((RangeSpinnerModel) spinner.getModel(), spinner);
        spinner.setEditor(editor);
        spinner.setValue(new ValueRange(ValueSet.NONE, new ValueSet(1, 8), 8, new HashSet(), 8, new PriorityBands()));
        spinner.setValue(new ValueRange(new ValueSet(10, 20), new ValueSet(1, 99), 99, new HashSet(), 99, new PriorityBands()));
        assertEquals("10-20", editor.getTextField().getText());
        assertEquals(new ValueSet(10, 20), ((ValueRange) spinner.getValue()).getRange());
    }

    @Test
    public void anEthernetSizeIsEditedInMbps() {
        JSpinner spinner = new JSpinner(new ValueSpinnerModel());
        SpinnerUnitEditor editor = new SpinnerUnitEditor(spinner, false, false);
        spinner.setEditor(editor);
        spinner.setValue(new PortCountRange(ConnectionSize.createEthernet(new DataWrapper(2048000), 4 * 2048000L), 0, 8));
        assertEquals("Mbps", editor.unitLabel.getText());
        assertEquals("8", editor.getTextField().getText());
    }

    @Test
    public void aRangeTypedBeyondItsBoundsIsBoundedBeforeTheNextUsedChannel() {
        HashSet used = new HashSet(Arrays.asList(new Integer[] {new Integer(1), new Integer(6)}));
        ValueRange range = new ValueRange(new ValueSet(1, 1), new ValueSet(1, 2), 8, used, 8, new PriorityBands());
        assertEquals(new ValueSet(2, 5), range.parseRange("3-4").getBounds());
    }
}
