/*
 * Reads commands from a stream, one XML document per line, and passes each request to a StreamUtil
 * handler as a get, get-next or set. The constructor builds the parser and transformer, creates
 * the handler with a CommandListener bound to this instance, and then loops until the input ends,
 * so construction blocks for the whole session. A line that fails is reported on standard output
 * and skipped, and a kill element ends the process.
 */
package portal.core.protocol.commander;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import unnamed.LogLevel;
import unnamed.ValueCodec;

public final class CommandProcessor {
	
	private StreamUtil handler;
	OutputStream output;
	
	DocumentBuilder documentBuilder;
	Transformer transformer;

	public CommandProcessor(InputStream input, OutputStream output) {
		this.output = output;
		
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// With this feature on, any line that carries a DOCTYPE declaration fails to parse and
			// is reported like other bad input.
			documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			
		} catch (Exception e) {
			// Without a parser no command can be served, so a setup failure exits with status 1.
			e.printStackTrace();
			System.exit(1);
		}
		handler = new StreamUtil(new CommandListener(this));

		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		Document document;
		String line;
		
		while (true) {
			try {
				line = reader.readLine();
				if ( line == null ) {
					break;
				}
				// Blank lines are skipped because an empty document would only raise a parse
				// error.
				if ( line.trim().length() == 0 ) {
					continue;
				}
				// Each line is parsed as a whole document, so a command must fit on one line;
				// getBytes uses the platform default charset.
				document = documentBuilder.parse(new ByteArrayInputStream(line.getBytes()));
				Element element = document.getDocumentElement();
				// Only request and kill roots act, and any other root element is parsed and
				// ignored.
				if (element.getTagName().equals("request")) {
					String type = getElementText(element, "type");
					String target = getElementText(element, "target");
					String context = getElementText(element, "context");
					String oid = getElementText(element, "object");
					String index = getElementText(element, "instance");
					String valueText = getElementText(element, "value");
					byte[] value = ValueCodec.toBytes(valueText);
					
					if (type.equals("get")) {
						handler.get(target, context, oid, index, LogLevel.GGET);
					} else if (type.equals("getnext")) {
						handler.getNext(target, context, oid, index, LogLevel.GGET_NEXT);
					} else if (type.equals("set")) {
						handler.set(target, context, oid, index, value);
					} else {
						// The catch below handles this like a parse error, so the loop reports it
						// and goes on to the next line.
						throw new IllegalArgumentException("Unknown request type");
					}
				} else if (element.getTagName().equals("kill")) {
					System.exit(0);
				}
				
			}
			catch (Exception e) {
				e.printStackTrace();
				System.out.println("Error processing command:" + e.getMessage());
			}
		}
	}
	
	/**
	 * Searches descendants at any depth and returns the first match's first child value, or an
	 * empty string when no match exists; a match with no child node makes getFirstChild null, and
	 * the loop's catch reports the line.
	 */
	private static String getElementText(Element element, String tagName) {
		NodeList elements = element.getElementsByTagName(tagName);
		if (elements.getLength() > 0) {
			return elements.item(0).getFirstChild().getNodeValue();
		}
		return "";
	}

}
