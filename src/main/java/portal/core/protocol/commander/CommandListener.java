/*
 * Writes each result of the commander's requests to the processor's output as one line of XML: a
 * response element with the event's code and, when a transaction came back, its status and one
 * item per object with the object's id, instance and displayed value.
 */
package portal.core.protocol.commander;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.ProtocolObject;
import unnamed.ResultEvent;
import unnamed.Transaction;

final class CommandListener {

	private final CommandProcessor processor;

	CommandListener(CommandProcessor processor) {
		this.processor = processor;
	}

	/**
	 * Results arrive on the connection's thread, so lines are written one at a time.
	 */
	final synchronized void onResult(ResultEvent event) {
		try {
			Document document = processor.documentBuilder.newDocument();
			Element response = document.createElement("response");
			document.appendChild(response);
			addText(document, response, "code", String.valueOf(event.getCode()));
			Transaction result = event.getResult();
			if (result != null) {
				addText(document, response, "status", String.valueOf(result.getStatus().getStatus()));
				Object[] entries = result.getEntries();
				for (int i = 0; i < entries.length; i++) {
					ProtocolObject object = (ProtocolObject) entries[i];
					Element item = document.createElement("item");
					response.appendChild(item);
					addText(document, item, "object", String.valueOf(object.getObjectId()));
					addText(document, item, "instance", String.valueOf(object.getInstance()));
					addText(document, item, "value", object.toDisplayString());
				}
			}
			processor.transformer.transform(new DOMSource(document), new StreamResult(processor.output));
			processor.output.write('\n');
			processor.output.flush();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Error writing result:" + e.getMessage());
		}
	}

	private static void addText(Document document, Element parent, String name, String text) {
		Element element = document.createElement(name);
		element.appendChild(document.createTextNode(text == null ? "" : text));
		parent.appendChild(element);
	}
}
