package unnamed;

import wmt.common.components.ToolTipDocument;
import wmt.common.gui.utilities.IconResource;

/**
 * How a receive lock is shown: the icon and text of the lock as one line of a tool tip. Made
 * without them, its tool tip is empty.
 */
public final class LockView {

    private final ToolTipDocument toolTip;

    public LockView() {
        this.toolTip = new ToolTipDocument();
    }

    public LockView(IconResource icon, String text) {
        this.toolTip = new ToolTipDocument(new StringBuffer().append("<tooltip><label value=\"")
            .append(escape(text)).append("\" icon=\"").append(escape(icon.getIconName()))
            .append("\"/></tooltip>").toString());
    }

    public final ToolTipDocument getToolTip() {
        return toolTip;
    }

    private static String escape(String text) {
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&') {
                escaped.append("&amp;");
            } else if (c == '<') {
                escaped.append("&lt;");
            } else if (c == '"') {
                escaped.append("&quot;");
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
