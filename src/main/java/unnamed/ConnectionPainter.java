/*
 * Draws a coloured line between every pair of visible info balloons whose slots belong to the same
 * protection set, and decides which balloons are visible at all. setItems must run before draw: it
 * switches on only balloons that are ready and connectable to some set, and draw then considers
 * only those visible balloons. Each line ends at a nearby point on the icon that represents the
 * balloon's model, or at the balloon itself when no icon matches. Both passes read the sets from
 * the same protection mode and use the same connectability test.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class ConnectionPainter implements ItemRenderer {
    private final ProtectionMode protectionMode;

    public ConnectionPainter(ProtectionMode protectionMode) {
        super();
        this.protectionMode = protectionMode;
    }

    /**
     * Each protection set is paired against every unordered pair of balloons (j < k), so three
     * connectable balloons give three lines. The counter advances only for sets that draw at least
     * one line, so colours stay consecutive across the sets that are actually shown.
     */
    public final void draw(JPanel mapPanel, Graphics2D graphics2D, Point point, InfoBalloon[] infoBalloons, List locationIconList) {
        int counter = 0;
        EthernetVlanPortSet[] etherVlanPorts = protectionMode.getProtections();
        int length = etherVlanPorts.length;
        for (int i = 0; i < length; i++) {
            EthernetVlanPortSet evp = etherVlanPorts[i];
            boolean firstConnectionFound = false;
            for (int j = 0; j < infoBalloons.length; j++) {
                InfoBalloon firstBalloon = infoBalloons[j];
                if (firstBalloon.isPanelVisible() && isConnectable(evp, firstBalloon)) {
                    // The first endpoint is resolved once per outer balloon and reused for every
                    // partner found in the inner loop.
                    Point firstLoc = findEndpoint(mapPanel, locationIconList, firstBalloon);
                    for (int k = j + 1; k < infoBalloons.length; k++) {
                        InfoBalloon secondBalloon = infoBalloons[k];
                        if (secondBalloon.isPanelVisible() && isConnectable(evp, secondBalloon)) {
                            Point secondLoc = findEndpoint(mapPanel, locationIconList, secondBalloon);
                            // one colour per protection set, picked on its first drawn connection
                            if (!firstConnectionFound) {
                                graphics2D.setColor(ConnectionGraphics.connectionColor(counter++, mapPanel));
                                firstConnectionFound = true;
                            }
                            // The line style comes from the first balloon's slot, so a pair with
                            // mixed slot styles uses the style of the balloon that comes earlier
                            // in the array.
                            ConnectionGraphics.drawConnection(graphics2D, firstLoc, secondLoc,
                                    firstBalloon.getModel().getSlot().getLineStyle());
                        }
                    }
                }
            }
        }
    }

    /**
     * A balloon whose model is not ready is always hidden, even if its slot would match a set. One
     * matching set is enough to make it visible.
     */
    public final void setItems(InfoBalloon[] balloons) {
        int length = balloons.length;
        for (int i = 0; i < length; i++) {
            InfoBalloon balloon = balloons[i];
            boolean panelVisible = false;
            if (balloon.isModelReady()) {
                EthernetVlanPortSet[] evpSets = this.protectionMode.getProtections();
                int length2 = evpSets.length;
                for (int j = 0; j < length2; j++) {
                    EthernetVlanPortSet evp = evpSets[j];
                    if (isConnectable(evp, balloon)) {
                        panelVisible = true;
                    }
                }
            }
            balloon.setPanelVisible(panelVisible);
        }
    }

    /**
     * Icons are searched in list order, and the first icon that represents the balloon's model
     * wins. If no icon matches, the balloon's own location is used, so the result is never null as
     * long as balloonLocation returns a point.
     */
    private Point findEndpoint(JPanel root, List locationIconList, InfoBalloon balloon) {
        Point result = null;
        Iterator it = locationIconList.iterator();
        while (true) {
            if (it.hasNext()) {
                ColumnReorderer icon = (ColumnReorderer) it.next();
                if (icon.represents(balloon.getModel())) {
                    result = NearestFinder.findBestPoint(new NearestFinder(icon.getGrid()));
                    break;
                }
            } else {
                break;
            }
        }
        if (result == null) {
            return ConnectionGraphics.balloonLocation(root, balloon);
        }
        return result;
    }

    /**
     * DPP slots never take part in a connection. Slot numbers are 1-based while set ports are
     * 0-based, so slot 3 is tested as port 2.
     */
    private static boolean isConnectable(EthernetVlanPortSet evp, InfoBalloon balloon) {
        Slot slot = balloon.getModel().getSlot();
        if (slot.isDppSlot()) {
            return false;
        }
        return evp.hasPort(slot.getNumber() - 1);
    }

    /**
     * Colours and lines of the connection drawing: each protection set gets the next colour of a
     * fixed cycle, and a line takes the stroke of its slot's line style.
     */
    static final class ConnectionGraphics {
        private static final Color[] COLORS = {
            new Color(0, 102, 204), new Color(204, 102, 0), new Color(0, 153, 51),
            new Color(153, 0, 153), new Color(204, 0, 0), new Color(0, 153, 153)
        };

        private ConnectionGraphics() {
        }

        /**
         * The colour of the set drawn as number index; the cycle starts again after six sets.
         */
        static Color connectionColor(int index, JPanel panel) {
            return COLORS[index % COLORS.length];
        }

        static void drawConnection(Graphics2D graphics, Point from, Point to, Stroke style) {
            Stroke old = graphics.getStroke();
            graphics.setStroke(style);
            graphics.drawLine(from.x, from.y, to.x, to.y);
            graphics.setStroke(old);
        }

        /**
         * The balloon's anchor point in the coordinates of the root panel.
         */
        static Point balloonLocation(JPanel root, InfoBalloon balloon) {
            JComponent panel = balloon.getPanel();
            if (panel.getParent() == null) {
                return balloon.getPoint();
            }
            return SwingUtilities.convertPoint(panel.getParent(), balloon.getPoint(), root);
        }
    }
}
