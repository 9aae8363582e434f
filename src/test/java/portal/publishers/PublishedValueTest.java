package portal.publishers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Refreshable3;

/** A value's error goes with the value: once cleared, the value no longer reports it. */
public class PublishedValueTest {

    @Test
    public void clearingDropsTheValuesError() throws Throwable {
        onEventThread(new Runnable() {
            public void run() {
                PublishedValue value = new PublishedValue();
                value.attach(new Refreshable3() {
                    public void getSources() {
                    }
                });
                value.setValueFrom("x", new ErrorInfo() {
                    public Object getMessage() {
                        return "refused";
                    }
                });
                assertTrue(value.getState().hasErrors());

                value.clear();

                assertFalse(value.getState().hasErrors());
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
