package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

import wmt.common.framework.ConfigEntry;

/** The two ethernet channels' selection: a channel is switched on as well as off. */
public class EthernetChannelsServiceTest {

    @Test
    public void aDisabledChannelIsSelectedAgain() {
        InvocationHandler none = new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                return null;
            }
        };
        ClassLoader loader = getClass().getClassLoader();
        EthernetChannelsService service = new EthernetChannelsService(null,
            (LinkMonitor) Proxy.newProxyInstance(loader, new Class[] { LinkMonitor.class }, none),
            (ModelHolder) Proxy.newProxyInstance(loader, new Class[] { ModelHolder.class }, none),
            (CountProvider) Proxy.newProxyInstance(loader, new Class[] { CountProvider.class }, none));
        service.applyEntries(new ConfigEntry[] { new ConfigEntry("1", false), new ConfigEntry("2", false) });
        service.setSelected(1, true);
        assertTrue(service.isSelected(1));
    }
}
