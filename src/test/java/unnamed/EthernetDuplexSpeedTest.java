package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The speed and duplex column of the Ethernet ports table: each choice it offers reads apart from the others. */
public class EthernetDuplexSpeedTest {

    @Test
    public void eachSpeedAndDuplexChoiceHasItsOwnLabel() {
        Object[] choices = MainMenuPanel.ChoiceRenderers.create();
        Set labels = new HashSet();
        for (int i = 0; i < choices.length; i++) {
            labels.add(choices[i].toString());
        }
        assertEquals(choices.length, labels.size());
    }
}
