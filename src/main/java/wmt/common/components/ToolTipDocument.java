package wmt.common.components;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.JComponent;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import unnamed.ContextValidator;

/**
 * Represents XML documents that have an active text view.
 */
public final class ToolTipDocument {
  /**
   * The component for which this object is used to provide
   * a <code>getToolTipText</code> value - may be null.
   */
  private JComponent target;
  /**
   * The data structure this object interprets to update its
   * <code>getXml</code> method's return value.
   */
  private Document   document;
  /**
   * The document produced by applying an XSLT style sheet to
   * the original document.
   */
  private String xml;
  /**
   * The style sheet that transforms the document into a
   * tool-tip formatted XML representation.
   */
  private Transformer transformer;

  /**
   * Creates a ToolTipDocument from the given XML String.
   * @param xmlString the XML source of this document.
   */
  public ToolTipDocument(String xmlString) {
    ContextValidator.requireNonNull(xmlString);
    try {
      DocumentBuilderFactory builderFactory =
        DocumentBuilderFactory.newInstance();
      // external entities are never resolved
      builderFactory.setFeature(
        "http://xml.org/sax/features/external-general-entities", false);
      builderFactory.setFeature(
        "http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder builder = builderFactory.newDocumentBuilder();
      this.document =
        builder.parse(new InputSource(new StringReader(xmlString)));
      TransformerFactory factory = TransformerFactory.newInstance();
      InputStream resourceStream =
        this.getClass().getClassLoader().
        getResourceAsStream("dynamicToolTip.xsl");
      // When the style sheet resource is missing, the stream is null and creating the transformer
      // fails, which lands in the catch below.
      this.transformer = factory.newTransformer(
        new StreamSource(resourceStream));
    }
    catch(Exception failure) {
      // Failures are reported to the caller, so document and transformer are set whenever
      // construction completes.
      throw new IllegalStateException(failure);
    }
    // Render runs only after parsing and style sheet loading succeed; xml is set when the transform succeeds.
    this.render();
  }

  /**
   * Constructor arranges tooltip value to keep in
   * sync with this objects rendered state.
   * @param owner The GUI component whose <code>setToolTipText</code>
   * method is to be called.
   * @param xmlString the XML source of this document.
   */
  public ToolTipDocument(
      JComponent owner,
      String xmlString) {
    this(xmlString);
    this.target = owner;
    // render ran in this(xmlString) before target was set, so the tooltip has to be pushed here
    // once.
    this.target.setToolTipText(this.xml);
  }

  /**
   * Delegates to this(String) with an empty document envelope.
   * There is no component arranged to sync its internal state
   * with this.
   */
  public ToolTipDocument() {
    this("<html/>");
  }

  /**
   * Updates the current view of tool-tip-formatted XML
   * to reflect the internal state of the model.
   */
  private void render() {
    try {
      StringWriter writer =
        new StringWriter();
      StreamResult result = new StreamResult( writer );
      transformer.transform(new DOMSource(document), result);
      this.xml = writer.toString();
      if(target != null) {
        target.setToolTipText(this.xml);
      }
    }
    catch(TransformerException failure) {
      failure.printStackTrace();
    }
  }

  /**
   * Sets whether a single node is visible.
   * To make a given node visible, add a visibility
   * element for it.  These can be removed by explicitly
   * telling this component to make the node be hidden.
   *
   * @param nodeID The identifier for the part of this document
   *               this method concerns itself with.
   * @param visible whether a tool-tip line should appear.
   */
  public final void setVisible(
      String  nodeID,
      boolean visible) {
    Element containerNode = document.getDocumentElement();
    if (visible) {
      // make sure there's only one visible element for this node
      this.setVisible(nodeID, false);
      // create a <visible name="nodeID"/> element
      Element visibleElement =
        document.createElement("visible");
      visibleElement.setAttribute("name", nodeID);
      containerNode.appendChild(visibleElement);
    }
    else {
      // remove any <visible> elements naming this node
      NodeList visibilityNodes =
        containerNode.getElementsByTagName("visible");
      // getElementsByTagName returns a live list, so removing an entry shifts the next one into
      // the current index, which is then checked again.
      for (int visibleIndex = 0;
           visibleIndex < visibilityNodes.getLength();
           visibleIndex++) {
        Element visibleNode = (Element) visibilityNodes.item(
          visibleIndex);
        if (visibleNode.getAttribute("name").equals(nodeID)) {
          containerNode.removeChild(visibleNode);
          visibleIndex--;
        }
      }
    }
    // Each visibility change re-runs the transform and updates the target's tooltip.
    this.render();
  }

  /**
   * Returns the most recent state of this component.
   * @return the transformed XML text.
   */
  public final String getXml() {
    return this.xml;
  }
}
