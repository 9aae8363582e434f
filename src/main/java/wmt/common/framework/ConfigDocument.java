/*
 * Converts terminal settings between two forms: a RecordIndex of component ModelKeys plus a
 * ConfigDiff of interface bindings, and a DOM document rooted at a Terminal element. One
 * constructor builds the DOM from those objects. The other parses an input stream and rebuilds
 * both objects from the DOM. Either way, the DOM is then serialised by toXmlString as it stands,
 * or by toXmlStringWithStylesheet through the class-path settings.xsl. Entries that fail to parse
 * are printed and skipped, so a parsed document can yield fewer records than it has elements.
 */
package wmt.common.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.xml.sax.SAXException;

import unnamed.BindingSpec;
import unnamed.ConfigDiff;
import unnamed.InterfaceType;
import unnamed.ItemType;

import wmt.common.sensormodels.ModelKey;
import wmt.common.sensormodels.Range;
import wmt.common.sensormodels.RecordIndex;

public final class ConfigDocument {
	private Document document;
	private RecordIndex components;
	private ConfigDiff interfaces;

	/**
	 * The DOM is built at once from these objects; interfaces must not be null, because
	 * buildDocument iterates it.
	 */
	public ConfigDocument(RecordIndex components, ConfigDiff interfaces) throws ParserConfigurationException {
		this.components = components;
		this.interfaces = interfaces;
		buildDocument();
	}

	private void buildDocument() throws ParserConfigurationException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		document = db.newDocument();
		// The xml-stylesheet instruction is appended before the root, so it precedes the Terminal
		// element in any serialised output.
		ProcessingInstruction stylesheet = document.createProcessingInstruction("xml-stylesheet", "type=\"text/xsl\" href=\"settings.xsl\"");
		document.appendChild(stylesheet);
		Element terminal = document.createElement("Terminal");
		document.appendChild(terminal);
		// With the instruction already in place, getDocumentElement returns the Terminal element
		// appended just above.
		Element element = document.getDocumentElement();
		
		for (Iterator it = components.recordIterator(); it.hasNext();) {
			ModelKey modelId = (ModelKey) it.next();

			Element component = document.createElement("PhysicalComponent");
			element.appendChild(component);
			component.setAttribute("description", modelId.getFramework().getDescription());
			component.setAttribute("context", modelId.getFramework().getContextName());
			
			// Software carries the minimum bounds of the active (first) and inactive (second)
			// ranges, and Firmware carries the maximum bounds; parseComponents reads them back
			// into the same slots, so both sides must change together.
			Element software = document.createElement("Software");
			software.setAttribute("active", modelId.getFirst().getMinBound().toString());
			software.setAttribute("inactive", modelId.getSecond().getMinBound().toString());
			component.appendChild(software);
			
			Element hardware = document.createElement("Firmware");
			hardware.setAttribute("active", modelId.getFirst().getMaxBound().toString());
			hardware.setAttribute("inactive", modelId.getSecond().getMaxBound().toString());
			component.appendChild(hardware);
		}
			
		for (Iterator interfaceIt = interfaces.iterator2(); interfaceIt.hasNext();) {
			BindingSpec interfaceModel = (BindingSpec) interfaceIt.next();

			Element interfaceElement = document.createElement("Interface");
			interfaceElement.setAttribute("type", interfaceModel.getSource().getName());
			interfaceElement.setAttribute("address", interfaceModel.getPrimary().toString());
			interfaceElement.setAttribute("mask", interfaceModel.getSecondary().toString());
			element.appendChild(interfaceElement);
		}
	}

	public ConfigDocument(InputStream inputStream) throws IOException, ParserConfigurationException, SAXException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// external entities are never resolved while reading settings
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		document = db.parse(inputStream);
		parseComponents();
		parseInterfaces();
	}

	private void parseComponents() {
		// getElementsByTagName searches the whole tree, so PhysicalComponent elements at any depth
		// are picked up.
		NodeList componentsList = document.getElementsByTagName("PhysicalComponent");
		components = new RecordIndex();
		
		for (int i = 0; i < componentsList.getLength(); i++) {
			try {
				Element componentElement = (Element) componentsList.item(i);
				ContextId contextId = ContextId.fromString(componentElement.getAttribute("context"));
				RadioType modelContext = RadioType.forContext(contextId);
				Range activeRange = new Range();
				activeRange.setMinBound(getChildAttribute(componentElement, "Software", "active"));
				activeRange.setMaxBound(getChildAttribute(componentElement, "Firmware", "active"));
				Range notActiveRange = new Range();
				notActiveRange.setMinBound(getChildAttribute(componentElement, "Software", "inactive"));
				notActiveRange.setMaxBound(getChildAttribute(componentElement, "Firmware", "inactive"));
				components.addRecord(new ModelKey(modelContext, activeRange, notActiveRange));
			} catch (Exception ex) {
				ex.printStackTrace(System.out);
			}
		}
	}

	private void parseInterfaces() {
		NodeList interfaceList;
		
		// With no Interface elements, getInterfaces returns null rather than an empty ConfigDiff,
		// so callers must check for it.
		if ((interfaceList = document.getElementsByTagName("Interface")).getLength() <= 0) {
			interfaces = null;
		} else {
			interfaces = new ConfigDiff();
	
			for (int i = 0; i < interfaceList.getLength(); i++) {
				try {
					Element interfaceElement = (Element) interfaceList.item(i);			
					InterfaceType fromName = InterfaceType.fromName(interfaceElement.getAttribute("type"));
					ItemType address = ItemType.parse(interfaceElement.getAttribute("address"));
					ItemType mask = ItemType.parse(interfaceElement.getAttribute("mask"));
					interfaces.add(new BindingSpec(fromName, address, mask));
				} catch (Exception ex) {
					ex.printStackTrace(System.out);
				}
			}
		}
	}

	private Version getChildAttribute(Element element, String childName, String attributeName) {
		// Children are searched at any depth. The single-match assert holds only with assertions
		// enabled; otherwise the first match is used, and with none, item(0) is null and the cast
		// dereference throws, which parseComponents catches.
		NodeList foundList = element.getElementsByTagName(childName);
		assert foundList.getLength() == 1;
		return new Version(((Element) foundList.item(0)).getAttribute(attributeName));
	}

	public final String toXmlString() throws TransformerException {
		TransformerFactory tf;
		// A transformer created without a stylesheet copies the DOM unchanged, including the
		// xml-stylesheet instruction.
		Transformer transformer = (tf = TransformerFactory.newInstance()).newTransformer();
		StringWriter stringWriter = new StringWriter();
		StreamResult result = new StreamResult(stringWriter);
		DOMSource docSrc = new DOMSource(document);
		transformer.transform(docSrc, result);
		return stringWriter.toString();
	}
	
	public final String toXmlStringWithStylesheet() throws IOException, TransformerException {
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		// If settings.xsl is not on the class path, getResource returns null and the openStream
		// call throws NullPointerException.
		URL xslURL = getClass().getClassLoader().getResource("settings.xsl");
		InputStream xslStream = xslURL.openStream();
		Transformer transformer;
		try {
			transformer = transformerFactory.newTransformer(new StreamSource(xslStream));
		} finally {
			// The stream is closed once the stylesheet has been compiled, whether or not compiling
			// failed; the transform uses only the compiled transformer.
			xslStream.close();
		}
		StringWriter stringWriter = new StringWriter();
		StreamResult result = new StreamResult(stringWriter);
		DOMSource docSrc = new DOMSource(document);
		transformer.transform(docSrc, result);
		return stringWriter.toString();
	}
	
	/**
	 * Returns the held objects themselves, which the parsing constructor may have built;
	 * getInterfaces can be null.
	 */
	public final RecordIndex getComponents() {
		return components;
	}
	
	public final ConfigDiff getInterfaces() {
		return interfaces;
	}
}
