package portal.ui.widgets;

import portal.publishers.Transformer2;

/**
 * Wraps text in underlined HTML.
 */
final class HtmlUnderlineFormatter implements Transformer2
{
	/**
	 * Constructs a transformer for underline labels.
	 *
	 * @param widget - the label 
	 */
	HtmlUnderlineFormatter(CursorLabelWidget widget)
	{
	}
	
	//=============
	// Public Methods
	//=============
	
	@Override public Object transform(Object arg)
	{
		// The argument must not be null, or toString throws; the text is not escaped.
		return "<html><u>" + arg.toString() + "</u></html>";
	}
}
