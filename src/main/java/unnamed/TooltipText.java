package unnamed;

/**
 * Turns plain text with line breaks into the HTML form that a Swing tooltip shows on several
 * lines.
 */
final class TooltipText {
    private TooltipText() {
    }

    static String format(String text) {
        return "<html>" + StringUtils2.toHtml(text) + "</html>";
    }
}
