/*
 * Paints a 124-pixel-wide icon for a set of sensors of one terminal type: a black block of
 * segments coloured by each sensor's status, change diamonds and a text label. The constructor
 * copies the set and sorts sensor statuses into a SelectionTracker by position. It then builds a
 * SegmentLayout for the type and a label from distinct sensor names, and derives the height from
 * the layout's row count. paintIcon stores the origin it is given, and every fill helper adds that
 * origin.
 */
package unnamed;

import javax.swing.Icon;

final class StatusIcon implements Icon {
    private static final java.awt.Color colorBlack;
    private static final java.awt.Color colorWhite;
    private static final java.awt.Color colorGray;
    private static final java.awt.Color colorTransparent;
    private static final java.awt.Font labelFont;
    private final java.util.Set sensorSet;
    private final SegmentLayout layoutCounts;
    final String label;
    private final SelectionTracker signalState;
    private int originX;
    private int originY;
    /**
     * One pixel plus 5 per row, with at least 2 rows counted: 1 row gives 11, 4 rows give 21.
     */
    private final int iconHeight;

    private StatusIcon(java.util.Set set, byte byte0) {
        sensorSet = new java.util.HashSet(set);
        // Must follow the copy of the set, which buildSignalState iterates.
        signalState = buildSignalState();
        assert sensorSet.size() > 0;
        // The type of whichever element comes first picks the layout; the assertions require a
        // non-empty set of a single type.
        TerminalType type = ((wmt.common.framework.Sensor)sensorSet.iterator().next()).getTerminalType();
        assert allSameType(sensorSet, type);
        layoutCounts = new SegmentLayout(this, type);
        label = buildLabel();
        iconHeight = 1 + java.lang.Math.max(layoutCounts.getRowCount(), 2) * 5;
    }

    private java.lang.String buildLabel() {
        java.util.List list;
        // Sorts the sensors by their natural order so the label does not follow HashSet iteration
        // order.
        java.util.Collections.sort(list = new java.util.ArrayList(sensorSet));
        java.util.ArrayList names = new java.util.ArrayList();
        for (int i = 0; i < list.size(); i++) {
            wmt.common.framework.Sensor sensor = (wmt.common.framework.Sensor)list.get(i);
            java.lang.String s = sensor.getName();
            // A sensor whose type is unlabeled makes the whole label empty.
            if (sensor.getTerminalType().isUnlabeled()) {
                return "";
            }
            // Duplicate names are kept once; at most two distinct names are expected and joined by
            // a comma, e.g. A and B give "A,B".
            if (!names.contains(s)) {
                names.add(s);
            }
        }
        assert names.size() <= 2;

        java.lang.StringBuffer stringbuffer;
        stringbuffer = new java.lang.StringBuffer();
        for (int i = 0; i < names.size(); i++) {
            java.lang.String s6 = (java.lang.String)names.get(i);
            if (i > 0) {
                stringbuffer.append(",");
            }
            stringbuffer.append(s6);
        }

        return stringbuffer.toString();
    }

    private SelectionTracker buildSignalState() {
        SelectionTracker state = new SelectionTracker(this);
        wmt.common.framework.Sensor sensor;
        for (java.util.Iterator iterator = sensorSet.iterator(); iterator.hasNext(); ) {
            sensor = (wmt.common.framework.Sensor)iterator.next();
            // SUCCESS and SUCCESS_ALT mark the position selected, SUCCESS_ALT also counting a
            // change; FAILURE marks it visited, CODE_C2 marked, and any other status trips the
            // assertion.
            if (sensor.getStatus() == wmt.common.framework.ResultCode.SUCCESS) {
                state.addSelected(sensor.getPosition());
                continue;
            }
            if (sensor.getStatus() == wmt.common.framework.ResultCode.SUCCESS_ALT) {
                state.addSelected(sensor.getPosition());
                state.incrementChangeCount();
                continue;
            }
            if (sensor.getStatus() == wmt.common.framework.ResultCode.FAILURE) {
                state.addVisited(sensor.getPosition());
                continue;
            }
            if (sensor.getStatus() == wmt.common.framework.ResultCode.CODE_C2) {
                state.addMarked(sensor.getPosition());
                continue;
            }
            assert false;
        }

        assert state.getChangeCount() <= 2;
        return state;
    }

    public final void paintIcon(java.awt.Component component, java.awt.Graphics g, int i, int j) {
        java.awt.Graphics shapeGraphics;
        originX = i;
        originY = j;
        setAntialiasing(shapeGraphics = g, false);
        // Clears the whole icon, then fills the 70-pixel black block that starts 24 pixels in; the
        // label is drawn in the left part.
        fillBox(shapeGraphics, colorTransparent, 0, 0, 124, iconHeight);
        fillBox(shapeGraphics, colorBlack, 24, 0, 70, iconHeight);
        for (int k = 1; k <= layoutCounts.getTopCount(); k++) {
            boolean flag = signalState.isSelected(k);
            int l;
            // Top segments run three per row: k gives row (k-1)/3 and column (k+2)%3, e.g. k=4
            // gives row 1, column 0; the last segment is forced into column 2.
            int i1 = (l = k - 1) / 3;
            int j1 = (k + 2) % 3;
            int k1;
            if (k == (k1 = layoutCounts.getTopCount())) {
                j1 = 2;
            }
            assert k >= 1 && k <= k1 : (new StringBuffer()).append("").append(k).append(" ").append(layoutCounts.getDescription()).toString();
            // Each cell is 20 wide and 5 high and the segment leaves a one-pixel gap, so it is 19
            // by 4.
            java.awt.Point point = new java.awt.Point(24 + 1 + j1 * 20, 0 + 1 + i1 * 5);
            fillSegment(g, flag, point.x, point.y, 19, 4);
        }

        for (int l = 1; l <= layoutCounts.getWideCount(); l++) {
            boolean flag1 = signalState.isMarked(l);
            // Wide segments are drawn in the last row across two columns, 39 pixels, at a fixed
            // position.
            java.awt.Point point2 = new java.awt.Point(24 + 1, 0 + 1 + (layoutCounts.getRowCount() - 1) * 5);
            fillSegment(g, flag1, point2.x, point2.y, 39, 4);
        }

        for (int i1 = 1; i1 <= layoutCounts.getSideCount(); i1++) {
            boolean flag2;
            // Side segments stack at the block's right, 8 by 9 each, one every 10 pixels; e.g. the
            // second starts at y=11.
            java.awt.Point point2 = new java.awt.Point(24 + 60 + 0 + 1, 0 + 1 + (i1 - 1) * 10);
            fillSegment(g, flag2 = signalState.isVisited(i1), point2.x, point2.y, 8, 9);
        }

        // With at least one change, a short black line leads to the markers; each change gets a
        // black diamond of radius 5 with a white one of radius 4 inside, 11 pixels apart from
        // x=104.
        if (signalState.getChangeCount() > 0) {
            fillBox(shapeGraphics, colorBlack, 24 + 60 + 10, 0 + 5, 10, 1);
        }
        for (int j1 = 1; j1 <= signalState.getChangeCount(); j1++) {
            drawTriangle(104 + 11 * (j1 - 1), 0 + 5, 5, shapeGraphics, colorBlack);
            drawTriangle(104 + 11 * (j1 - 1), 0 + 5, 4, shapeGraphics, colorWhite);
        }

        // Shapes are drawn without antialiasing; it is switched back on for the label.
        setAntialiasing(shapeGraphics, true);
        java.awt.Graphics labelGraphics;
        java.awt.Graphics2D graphics2d;
        java.awt.FontMetrics fontmetrics;
        fontmetrics = (graphics2d = (java.awt.Graphics2D)(labelGraphics = g)).getFontMetrics(labelFont);
        int k1 = fontmetrics.getHeight();
        int l1 = originX + 4;
        // Baseline at the icon's centre plus half the font height, e.g. icon height 21 and font
        // height 12 give originY+16.
        int i2 = originY + getIconHeight() / 2 + k1 / 2;
        labelGraphics.setColor(colorBlack);
        labelGraphics.setFont(labelFont);
        labelGraphics.drawString(label, l1, i2);
    }

    public final int getIconWidth() {
        return 124;
    }

    public final int getIconHeight() {
        return iconHeight;
    }

    private static void setAntialiasing(java.awt.Graphics g, boolean flag) {
        java.awt.Graphics2D graphics2d;
        java.awt.RenderingHints.Key key;
        java.lang.Object obj;
        if (flag ? true : false) {
            obj = java.awt.RenderingHints.VALUE_ANTIALIAS_ON;
        } else {
            obj = java.awt.RenderingHints.VALUE_ANTIALIAS_OFF;
        }
        (graphics2d = (java.awt.Graphics2D)g).setRenderingHint(key = java.awt.RenderingHints.KEY_ANTIALIASING, obj);
    }

    private void fillSegment(java.awt.Graphics g, boolean flag, int i, int j, int k, int l) {
        java.awt.Color color;
        if (flag ? true : false) {
            color = colorWhite;
        } else {
            color = colorGray;
        }
        fillBox(g, color, i, j, k, l);
    }

    private void fillBox(java.awt.Graphics g, java.awt.Color color, int i, int j, int k, int l) {
        g.setColor(color);
        // Offsets are relative to the origin stored by the current paintIcon call.
        g.fillRect(i + originX, j + originY, k, l);
    }

    private void drawTriangle(int i, int j, int k, java.awt.Graphics g, java.awt.Color color) {
        g.setColor(color);
        int ai[];
        int ai1[];
        ai1 = new int[] {
            i - k, i, i + k, i, i - k
        };
        ai = new int[] {
            j, j - k, j, j + k, j
        };
        java.awt.Polygon polygon;
        (polygon = new java.awt.Polygon(ai1, ai, 5)).translate(originX, originY);
        g.fillPolygon(polygon);
        polygon.translate(0, -1);
        g.fillPolygon(polygon);
    }

    private static boolean allSameType(java.util.Set set, TerminalType type) {
        boolean same = true;
        for (java.util.Iterator iterator = set.iterator(); iterator.hasNext(); ) {
            // Types are compared by identity.
            if (((wmt.common.framework.Sensor)iterator.next()).getTerminalType() != type) {
                same = false;
                break;
            }
        }
        return same;
    }

    StatusIcon(java.util.Set set) {
        this(set, (byte)0);
    }

    static {
        colorBlack = java.awt.Color.BLACK;
        colorWhite = java.awt.Color.WHITE;
        colorGray = new java.awt.Color(102, 102, 102);
        colorTransparent = new java.awt.Color(0, 0, 0, 0);
        String aobj[] = new String[0];
        // The font family name comes from the localized messages; style plain, size 10.
        java.lang.String s = Messages.iconFont.format(aobj);
        labelFont = new java.awt.Font(s, 0, 10);
    }

}
