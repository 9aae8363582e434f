package wmt.common.gui.views;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import org.junit.Test;

import portal.publishers.ValueTable;
import unnamed.ConnectionMonitor;
import unnamed.IntHolder;

/** Dragging a row's allocation bar of the licence screen writes the new allocation into the row. */
public class LicenceAllocationBarTest {

    @Test
    public void draggingTheHandleSetsTheAllocationAndSnapsToTheThreshold() {
        final Map values = new HashMap();
        values.put(ConnectionMonitor.fixedColumn, new IntHolder(40));
        ValueTable row = (ValueTable) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ValueTable.class },
            new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) {
                    if (method.getName().equals("setValue")) {
                        return Boolean.valueOf(values.put(args[0], args[1]) != null);
                    }
                    return values.get(args[0]);
                }
            });
        JPanel host = new JPanel();
        host.setSize(200, 100);
        // As the licence screen's row updater makes it: 200 pixels for a rate of 100, allocation 40,
        // threshold 20, its handle shown.
        RangeSlider bar = new RangeSlider(new IntHolder(60), new IntHolder(0), new IntHolder(100), new IntHolder(20),
            new IntHolder(10), new IntHolder(40), BigDecimal.ZERO, row, host, 0, true, 20, 0, 4, Color.BLUE, Color.ORANGE,
            Color.GREEN, Color.RED, Color.GRAY, Color.WHITE, Color.LIGHT_GRAY);
        bar.setSize(200, 20);
        bar.paintComponent(new BufferedImage(200, 20, BufferedImage.TYPE_INT_ARGB).getGraphics());

        bar.getMouseListeners()[0].mousePressed(event(bar, MouseEvent.MOUSE_PRESSED, 80));
        bar.getMouseMotionListeners()[0].mouseDragged(event(bar, MouseEvent.MOUSE_DRAGGED, 50));
        assertEquals(25, ((IntHolder) values.get(ConnectionMonitor.fixedColumn)).intValue());

        bar.getMouseMotionListeners()[0].mouseDragged(event(bar, MouseEvent.MOUSE_DRAGGED, 42));
        assertEquals(20, ((IntHolder) values.get(ConnectionMonitor.fixedColumn)).intValue());
    }

    private static MouseEvent event(JPanel source, int id, int x) {
        return new MouseEvent(source, id, 0L, 0, x, 10, 1, false);
    }
}
