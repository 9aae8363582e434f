package unnamed;

/**
 * Prepares text that is already HTML for a Swing tooltip or label: line breaks become
 * {@code <br>}, so texts that carry them still break where they should.
 */
public final class HtmlStrings
{
    private HtmlStrings()
    {
    }

    public static String format(String html)
    {
        return html.replaceAll("\r?\n", "<br>");
    }
}
