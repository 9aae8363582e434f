package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

/** Conditions combine with their reasons: "or" holds with the first that holds, "and" fails with the first that fails. */
public class BooleanLogicTest {

    @Test
    public void orAndAndKeepTheDecidingReason() throws Throwable {
        onEventThread(new Runnable() {
            public void run() {
                ValueSource2 no = new ConstantValue(new BooleanLogic(false, "no"));
                ValueSource2 yes = new ConstantValue(new BooleanLogic(true, "yes"));

                Refreshable3 shown = new Refreshable3() {
                    public void getSources() {
                    }
                };
                ValueSource2 or = BooleanLogic.or(no, yes);
                ValueSource2 and = BooleanLogic.and(yes, no);
                or.attach(shown);
                and.attach(shown);

                BooleanLogic either = (BooleanLogic) or.getValue();
                assertTrue(either.getVal());
                assertEquals("yes", either.getReason());

                BooleanLogic both = (BooleanLogic) and.getValue();
                assertFalse(both.getVal());
                assertEquals("no", both.getReason());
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
