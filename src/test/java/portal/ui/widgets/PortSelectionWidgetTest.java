package portal.ui.widgets;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

import unnamed.Slot;

/**
 * The text that describes a selection of slots, as an Ethernet port set shows it.
 */
public class PortSelectionWidgetTest {

    @Test
    public void aPartChannelSelectionWithNoPortsNamesOnlyTheChannel() {
        String text = PortSelectionWidget.describeSelection(new HashSet(Collections.singleton(Slot.CHANNEL_1)),
            Arrays.asList(new Slot[] {Slot.CHANNEL_1, Slot.CHANNEL_2}));
        assertEquals(Slot.CHANNEL_1.getTitle(), text);
    }
}
