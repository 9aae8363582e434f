package portal.publishers;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** A chooser table whose chooser holds no value yet has no table chosen, and says so. */
public class ChooserTableTest {

    @Test
    public void withoutAChosenTableItIsNotVisible() throws Throwable {
        onEventThread(new Runnable() {
            public void run() {
                ChooserTable table = new ChooserTable(new ConstantValue(null), SimpleTable2.ofColumns(new Column[0]));

                assertFalse(table.isVisible());
            }
        });
    }

    /** The publishers are read on the event thread, as the program reads them. */
    private static void onEventThread(Runnable body) throws Throwable {
        try {
            java.awt.EventQueue.invokeAndWait(body);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
