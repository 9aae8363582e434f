package wmt.common.gui.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

/**
 * The program's look: the theme colours by name (PrimaryOne to SecondaryFour, Error, InvalidField,
 * Highlight, LiveDataValues...), its fonts, borders and text styles, and the calls that install it
 * and apply it to components and dialogs. Some members keep the short names their callers use.
 */
public final class PortalLookAndFeel
{
	private static final Map colors = new HashMap();

	static
	{
		colors.put("PrimaryOne", new Color(102, 102, 153));
		colors.put("PrimaryTwo", new Color(153, 153, 204));
		colors.put("PrimaryThree", new Color(204, 204, 255));
		colors.put("SecondaryOne", new Color(102, 102, 102));
		colors.put("SecondaryTwo", new Color(153, 153, 153));
		colors.put("SecondaryThree", new Color(204, 204, 204));
		colors.put("SecondaryFour", new Color(238, 238, 238));
		colors.put("Black", Color.black);
		colors.put("White", Color.white);
		colors.put("Error", new Color(204, 0, 0));
		colors.put("Warning", new Color(204, 102, 0));
		colors.put("InvalidField", new Color(255, 204, 204));
		colors.put("Highlight", new Color(0, 51, 153));
		colors.put("GrayHighlight", new Color(128, 128, 128));
		colors.put("LiveDataValues", new Color(0, 102, 0));
		colors.put("Link", new Color(0, 0, 204));
	}

	public static final Color HIGHLIGHT_COLOR = getColor("Highlight");
	public static final Color ERROR_COLOR = getColor("Error");
	public static final Color DIMMED_TEXT = getColor("SecondaryTwo");
	public static final Color highlight = HIGHLIGHT_COLOR;
	public static final Color highlightColor = HIGHLIGHT_COLOR;
	public static final Color accentColor = getColor("PrimaryOne");
	public static final Color secondaryColor = getColor("SecondaryTwo");
	public static final Color alertColor = ERROR_COLOR;
	public static final Color errorColor = ERROR_COLOR;
	public static final Color errorBackground = getColor("InvalidField");
	public static final Color invalidColor = getColor("InvalidField");
	public static final Color warningColor = getColor("Warning");
	public static final Color warningForeground = warningColor;
	public static final Color linkColor = getColor("Link");
	public static final Color normalForeground = Color.black;
	public static final Color disabledForeground = getColor("SecondaryTwo");
	public static final Color defaultLineStyle = getColor("PrimaryOne");
	public static final Color e = getColor("PrimaryTwo");
	public static final Color f = getColor("SecondaryTwo");
	public static final Color g = getColor("PrimaryOne");
	public static final Color h = HIGHLIGHT_COLOR;

	public static final Cursor portalCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

	private static final Font baseFont = new Font("Dialog", Font.PLAIN, 12);
	private static final Font boldFont = baseFont.deriveFont(Font.BOLD);
	private static final Font smallFont = baseFont.deriveFont(10F);
	private static final Font compactFont = baseFont.deriveFont(11F);
	private static final Font titleFont = boldFont.deriveFont(13F);

	private PortalLookAndFeel() {}

	// -- colours

	/** The theme colour of the name; a name the theme lacks is looked up in the UI defaults. */
	public static Color getColor(String name)
	{
		Color color = (Color)colors.get(name);
		if(color == null) { color = UIManager.getColor(name); }
		return color == null ? Color.black : color;
	}

	public static Color colorNamed(String name) { return getColor(name); }

	public static Color colorOf(String name) { return getColor(name); }

	public static Color get(String name) { return getColor(name); }

	public static Color a(String name) { return getColor(name); }

	public static Color getHighlightColor() { return HIGHLIGHT_COLOR; }

	public static Color getTitleColor() { return getColor("PrimaryOne"); }

	public static Color getPanelBackground() { return getColor("SecondaryFour"); }

	// -- fonts

	public static Font getDefaultFont() { return baseFont; }

	public static Font getBaseFont() { return baseFont; }

	public static Font getFont() { return baseFont; }

	public static Font getMainFont() { return baseFont; }

	public static Font getNormalFont() { return baseFont; }

	public static Font getTextFont() { return baseFont; }

	public static Font getControlFont() { return baseFont; }

	public static Font getLabelFont() { return baseFont; }

	public static Font labelFont() { return baseFont; }

	public static Font getToolbarFont() { return baseFont; }

	public static Font getPortFont() { return compactFont; }

	public static Font getCompactFont() { return compactFont; }

	public static Font getStatusFont() { return compactFont; }

	public static Font getSecondaryFont() { return compactFont; }

	public static Font getSmallFont() { return smallFont; }

	public static Font smallFont() { return smallFont; }

	public static Font getNoteFont() { return smallFont.deriveFont(Font.ITALIC); }

	public static Font getMarkerFont() { return smallFont; }

	public static Font getGrayedFont() { return baseFont.deriveFont(Font.ITALIC); }

	public static Font getBoldFont() { return boldFont; }

	public static Font getEmphasisFont() { return boldFont; }

	public static Font getValueFont() { return boldFont; }

	public static Font getHeaderFont() { return boldFont; }

	public static Font getCompactBoldFont() { return compactFont.deriveFont(Font.BOLD); }

	public static Font getTitleFont() { return titleFont; }

	/** The font of the named text style: LiveDataValues shows in bold. */
	public static Font getFont(String styleName)
	{
		return "LiveDataValues".equals(styleName) ? boldFont : baseFont;
	}

	public static Font b() { return baseFont; }

	public static Font c() { return baseFont; }

	public static Font f() { return smallFont; }

	public static Font n() { return boldFont; }

	// -- text styles

	/** The named text style: the theme colour of that name over the style's font. */
	public static Style getStyle(String name)
	{
		StyleContext context = StyleContext.getDefaultStyleContext();
		Style style = context.getStyle(name);
		if(style == null)
		{
			style = context.addStyle(name, null);
			Font font = getFont(name);
			StyleConstants.setFontFamily(style, font.getFamily());
			StyleConstants.setFontSize(style, font.getSize());
			StyleConstants.setBold(style, font.isBold());
			StyleConstants.setForeground(style, getColor(name));
		}
		return style;
	}

	public static Style getDefaultStyle() { return getStyle("Default"); }

	public static Style getPanelStyle() { return getStyle("Panel"); }

	public static Style getWidgetStyle() { return getStyle("Widget"); }

	public static TableCellRenderer getCellRenderer()
	{
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setFont(baseFont);
		return renderer;
	}

	// -- borders

	public static Border createTitledBorder(String title)
	{
		return BorderFactory.createTitledBorder(BorderFactory.createLineBorder(getColor("PrimaryTwo")), title,
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, boldFont, getTitleColor());
	}

	public static Border createBorder(String title) { return createTitledBorder(title); }

	public static Border b(String title) { return createTitledBorder(title); }

	/** The empty margin round a screen's content. */
	public static Border getContentBorder() { return BorderFactory.createEmptyBorder(12, 12, 12, 12); }

	public static Border getPanelBorder() { return BorderFactory.createLineBorder(getColor("SecondaryTwo")); }

	public static Border getBorder() { return BorderFactory.createEtchedBorder(); }

	public static Border getPanelDecoration() { return BorderFactory.createEmptyBorder(6, 6, 6, 6); }

	public static void setTitledBorder(JComponent component, String title) { component.setBorder(createTitledBorder(title)); }

	public static void applyTitle(JComponent component, String title) { setTitledBorder(component, title); }

	// -- applying the look

	/** Installs the look and feel with the theme's colours and fonts. */
	public static void install()
	{
		MetalLookAndFeel.setCurrentTheme(new Theme());
		try
		{
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		}
		catch(Exception exception)
		{
			System.err.println("PortalLookAndFeel: " + exception);
		}
	}

	/** Default font and the content margin. */
	public static void applyDefaults(Component component)
	{
		component.setFont(baseFont);
		if(component instanceof JComponent) { ((JComponent)component).setBorder(getContentBorder()); }
	}

	public static void applyStyle(Component component) { applyDefaults(component); }

	public static void applyTo(Component component) { applyDefaults(component); }

	public static void styleComponent(JComponent component) { applyDefaults(component); }

	public static void applyBoldFont(Component component) { component.setFont(boldFont); }

	public static void applyPlainStyle(Component component)
	{
		component.setFont(baseFont);
		component.setForeground(normalForeground);
	}

	public static void applyRowStyle(Component component) { component.setFont(getTextFont()); }

	/** The text style's font and colours on the component. */
	public static void applyStyle(Component component, Style style)
	{
		component.setFont(StyleContext.getDefaultStyleContext().getFont(style));
		component.setForeground(StyleConstants.getForeground(style));
		if(style.isDefined(StyleConstants.Background)) { component.setBackground(StyleConstants.getBackground(style)); }
	}

	public static void apply(Component component, Style style) { applyStyle(component, style); }

	/** The default font and the given border on the component. */
	public static void decorate(JComponent component, Border border)
	{
		component.setFont(baseFont);
		component.setBorder(border);
	}

	public static void applyLookAndFeel(JComponent component, Border border) { decorate(component, border); }

	/**
	 * Sets the dialog's window decoration, a JRootPane style (FRAME, QUESTION_DIALOG,
	 * WARNING_DIALOG...), shown where the look and feel decorates windows.
	 */
	public static void styleDialog(JDialog dialog, int decorationStyle)
	{
		dialog.getRootPane().setWindowDecorationStyle(decorationStyle);
		dialog.getContentPane().setFont(baseFont);
	}

	public static void decorate(JDialog dialog, int decorationStyle) { styleDialog(dialog, decorationStyle); }

	public static void installDialogDefaults(JDialog dialog, int decorationStyle) { styleDialog(dialog, decorationStyle); }

	/** The Metal theme drawn from the theme colours and fonts above. */
	static final class Theme extends DefaultMetalTheme
	{
		public String getName() { return "Portal"; }

		protected ColorUIResource getPrimary1() { return new ColorUIResource(getColor("PrimaryOne")); }

		protected ColorUIResource getPrimary2() { return new ColorUIResource(getColor("PrimaryTwo")); }

		protected ColorUIResource getPrimary3() { return new ColorUIResource(getColor("PrimaryThree")); }

		protected ColorUIResource getSecondary1() { return new ColorUIResource(getColor("SecondaryOne")); }

		protected ColorUIResource getSecondary2() { return new ColorUIResource(getColor("SecondaryTwo")); }

		protected ColorUIResource getSecondary3() { return new ColorUIResource(getColor("SecondaryThree")); }

		public FontUIResource getControlTextFont() { return new FontUIResource(baseFont); }

		public FontUIResource getUserTextFont() { return new FontUIResource(baseFont); }

		public FontUIResource getMenuTextFont() { return new FontUIResource(baseFont); }

		public FontUIResource getSystemTextFont() { return new FontUIResource(baseFont); }

		public FontUIResource getWindowTitleFont() { return new FontUIResource(boldFont); }

		public FontUIResource getSubTextFont() { return new FontUIResource(smallFont); }
	}
}
