package unnamed;

/**
 * Stands for the support stylesheet that turns the support XML into HTML; its class loader is the
 * one that finds the stylesheet among the program's resources.
 */
public final class HtmlTransformer
{
    public HtmlTransformer()
    {
    }
}
