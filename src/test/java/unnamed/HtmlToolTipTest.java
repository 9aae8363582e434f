package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** A tip whose text does not parse as XML still has a size, so it can be shown. */
public class HtmlToolTipTest {

    @Test
    public void plainTextTipHasASize() {
        HtmlToolTip tip = new HtmlToolTip();
        tip.setTipText("Fan & power");
        assertNotNull(tip.getPreferredSize());
    }
}
