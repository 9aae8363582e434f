/*
 * Builds a tabbed panel of support pages from the XML resource named by
 * AppInfo.getSupportResource. Each SupportArea child of the root element is run through the
 * stylesheet named by AppInfo.getSupportStylesheet. The resulting HTML is shown in a read-only
 * text pane on its own tab, titled by the element's name attribute. All of this happens once, in
 * the constructor. Any exception while reading or transforming is printed and ends the loop,
 * keeping the tabs already added.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.HtmlTransformer;
import unnamed.PanelProvider;

import wmt.common.app.AppInfo;

public final class SupportPanel implements PanelProvider
{
    // fields -----------------------------------------------------------------

    private final JPanel panel = new JPanel();
    /**
     * Used only for its class loader when looking up the XSL resource.
     */
    private HtmlTransformer stylesheet = new HtmlTransformer();

    // constructors -----------------------------------------------------------

    public SupportPanel()
    {
        // layout components
        buildTabs();
    }

    private void buildTabs()
    {
        // create tabbed pane
        JTabbedPane pane = new JTabbedPane();

        // prepare panel
        panel.setLayout(new BorderLayout());
        // The tabbed pane is added before any parsing, so the panel still holds it, possibly with
        // no tabs, if loading fails.
        panel.add(pane, BorderLayout.CENTER);

        try {
            // get XML stream
            ClassLoader loader = getClass().getClassLoader();

            // get root element
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder parser = factory.newDocumentBuilder();
            Document document;
            // try-with-resources closes the stream after parsing; a missing resource yields a null
            // stream, and parse then throws into the catch below.
            try (InputStream in = loader.getResourceAsStream(AppInfo.getSupportResource())) {
                document = parser.parse(in);
            }
            Element root = document.getDocumentElement();
            // Checked only when assertions are enabled; otherwise any root name is accepted.
            assert root.getNodeName().equals("CustomerSupport");

            // for all support pages
            NodeList children = root.getChildNodes();
            // Only direct children count. Text and whitespace nodes fail the Element test, and
            // elements with other names are skipped.
            for (int n = 0; n < children.getLength(); n++) {
                // get next child
                Node child = children.item(n);
                if (child instanceof Element) {
                    // get child element
                    Element element = (Element)child;
                    if (element.getNodeName().equals("SupportArea")) {
                        // format XML
                        DOMSource source = new DOMSource(element);
                        TransformerFactory transformerFactory = TransformerFactory.newInstance();
                        // The stylesheet is located and compiled again for every SupportArea; a
                        // missing resource makes openStream throw, which the catch below handles.
                        URL xsl = stylesheet.getClass().getClassLoader()
                            .getResource(AppInfo.getSupportStylesheet());
                        Transformer transformer;
                        try (InputStream xslIn = xsl.openStream()) {
                            transformer = transformerFactory.newTransformer(new StreamSource(xslIn));
                        }
                        StringWriter writer = new StringWriter();
                        transformer.transform(source, new StreamResult(writer));
                        String html = writer.toString();

                        // create area page
                        JTextPane text = new JTextPane();
                        text.setEditorKit(new HTMLEditorKit());
                        text.setEditable(false);
                        // Non-opaque, so the tab's background shows behind the text.
                        text.setOpaque(false);
                        text.setText(html);

                        // add panel
                        JPanel tab = new JPanel(false);
                        tab.setLayout(new BorderLayout());
                        tab.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
                        tab.add(text, BorderLayout.CENTER);
                        pane.addTab(element.getAttribute("name"), tab);
                    }
                }
            }
        } catch (Exception ex) {
            // Prints the trace to standard output and leaves the panel with whatever tabs were
            // added before the failure.
            ex.printStackTrace(System.out);
        }
    }

    public final JPanel getPanel()
    {
        return panel;
    }
}
