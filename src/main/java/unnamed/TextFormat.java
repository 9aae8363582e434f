package unnamed;

/**
 * Lays out plain text for display: as the message of a dialog, with its line breaks kept, or as a
 * tooltip, where line breaks need HTML.
 */
final class TextFormat {

    private TextFormat() {
    }

    /** The text with uniform line breaks and no blank margins; null gives an empty message. */
    static String toMessage(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\r\n", "\n").trim();
    }

    /** The text as an HTML tooltip, each line break a break in the tooltip. */
    static String toTooltip(String text) {
        StringBuffer html = new StringBuffer("<html>");
        String message = toMessage(text);
        for (int i = 0; i < message.length(); i++) {
            char c = message.charAt(i);
            if (c == '\n') {
                html.append("<br>");
            } else if (c == '<') {
                html.append("&lt;");
            } else if (c == '>') {
                html.append("&gt;");
            } else if (c == '&') {
                html.append("&amp;");
            } else {
                html.append(c);
            }
        }
        return html.append("</html>").toString();
    }
}
