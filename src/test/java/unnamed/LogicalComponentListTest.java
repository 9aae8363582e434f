package unnamed;

import static org.junit.Assert.assertSame;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

import wmt.common.framework.ContextId;
import wmt.common.framework.ModelNode;

/**
 * The terminal's component, looked up while setItems clears and refills the list, is the one the
 * list holds once the refill is done.
 */
public class LogicalComponentListTest {

    @Test(timeout = 10000)
    public void theTerminalLookupWaitsWhileSetItemsRefills() throws Exception {
        final LogicalComponentList list = new LogicalComponentList();
        final ModelNode terminal = (ModelNode) Proxy.newProxyInstance(ModelNode.class.getClassLoader(),
            new Class[] {ModelNode.class}, new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) {
                    return null;
                }
            });
        list.setItems(Collections.singletonList(terminal));
        final CountDownLatch cleared = new CountDownLatch(1);
        final CountDownLatch refill = new CountDownLatch(1);
        new Thread(new Runnable() {
            public void run() {
                // setItems has cleared the list when it reads the new items
                list.setItems(new ArrayList(Collections.singletonList(terminal)) {
                    public Object[] toArray() {
                        cleared.countDown();
                        try {
                            refill.await();
                        } catch (InterruptedException e) {
                            throw new IllegalStateException(e);
                        }
                        return super.toArray();
                    }
                });
            }
        }).start();
        cleared.await();
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                refill.countDown();
            }
        }).start();
        assertSame(terminal, list.getLogicalComponent(ContextId.terminal));
    }
}
