/*
 * Reads the object-definition XML through SAX callbacks and forwards the results to a
 * DefinitionHandler: the objects version goes to onText, each accepted object goes as an ObjectDef
 * to onObject, and each alarm goes as an AlarmDefinition to onAttribute under the last alarm_unit
 * and module seen. Enum and value elements relabel an EnumTable taken from EnumTypeRegistry, and
 * depends elements add names to the last object, so document order matters. ignoreEntries skips
 * only object and value elements.
 */
package syviza.definition;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.DebugLog;
import unnamed.EnumTable;

import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.Severity;

/**
 *	A SAX handler for the XML used to maintain the object definitions.
 */
final class ObjectsXmlHandler extends DefaultHandler {
	/// Handler responsible for recording the parsed definitions
	private final DefinitionHandler objectSink;
	/// Indicates if object and enumeration value entries should be ignored
	private boolean ignoreEntries;
	/// Definition for the current "object" we're parsing
	private ObjectDef currentObject = null;
	/// Current enum definition
	private EnumTable currentEnum;
	/// Name of the enum currently being parsed
	private String enumName;
	/// The specified alarm_unit that is being parsed
	private String alarmUnitName;
	/// The name of the specified module that is being parsed
	private String moduleName;

	public ObjectsXmlHandler(final DefinitionHandler receiver, boolean ignoreEntries) {
		this.ignoreEntries = ignoreEntries;
		this.objectSink = receiver;
	}

	public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		
		if (qName.equals("objects")) {
			objectSink.onText(attributes.getValue("version"));
		} else if (qName.equals("object")) {
			final DefinitionHandler sink = objectSink;
			if (!ignoreEntries) {
				try {
					// Grab information about the object
					final String idString = attributes.getValue("id");
					final int objectId;
					if (idString == null) {
						// With no id, numbering continues from the last accepted object, so an
						// object with id 7 followed by one with no id gives 8; the first object
						// defaults to 1.
						objectId = this.currentObject == null ? 1 : this.currentObject.getObjectId() + 1;
					} else {
						objectId = Integer.parseInt(idString);
					}
					final String objName = attributes.getValue("name");
					final String typeName = attributes.getValue("type");
					final Byte typeInt;
					// ENUM_ types take INTEGER's syntax code; a missing type attribute throws and
					// is logged below.
					final String fullTypeName = typeName.startsWith("ENUM_") ? "INTEGER" : typeName;
					typeInt = SnmpTypeRegistry.getSyntaxCode(fullTypeName);
					String sizeString = attributes.getValue("size");
					if (sizeString == null) {
						sizeString = "1";
					}
					final int size = Integer.parseInt(sizeString);
					String dimension = attributes.getValue("dimension");
					final Boolean objType = SnmpTypeRegistry.getObjectKind(dimension);
					final ProtocolVariant _class = ProtocolVariant.fromName(attributes.getValue("class"));
					final String strAccessFlag = attributes.getValue("access");
                    final String strPermissionFlag = attributes.getValue("permissions");
					// Only an access of RO, in any letter case, makes the object read-only; a
					// missing access attribute counts as writable.
					final boolean isWriteable = !"RO".equalsIgnoreCase(strAccessFlag);
					// When either lookup yields null, the object is dropped without a log entry
					// and currentObject keeps the previous one, which also holds back the next
					// default id.
					if (typeInt != null && objType != null) {
						this.currentObject = new ObjectDef(objectId, objName, typeInt, size, objType, _class, isWriteable, strPermissionFlag);
						sink.onObject(this.currentObject);
					}
				} catch (Exception e) {
					// A bad id or size skips only this object, and parsing continues.
					DebugLog.logThrowable(e);
				}
			}
		} else if (qName.equals("enum")) {
			enumName = attributes.getValue("name");
			final String name = attributes.getValue("name");
			// The lookup key adds an ENUM_ prefix, so the name ArbiterGroup is looked up as
			// ENUM_ArbiterGroup; if nothing is found, currentEnum becomes null and the following
			// values are skipped.
			final EnumTable enumType = EnumTypeRegistry.getDefinition("ENUM_" + name);
			if (enumType == null) {
				System.err.println("Warning - can't find enumeration " + name);
			}
			currentEnum = enumType;
		}
		// Were we parsing an enumeration?
		else if (qName.equals("value")) {
			if (!ignoreEntries && this.currentEnum != null) {
				// This branch has no catch, so a missing or non-numeric encoding propagates out of
				// startElement.
				this.currentEnum.setDisplay(this.enumName, Integer.parseInt(attributes.getValue("encoding")), attributes.getValue("display"));
			}
		} else if (qName.equals("depends")) {
			if (currentObject != null) {
				// Attaches to the last accepted object even if the depends element is not nested
				// inside it.
				this.currentObject.getMembers().add(attributes.getValue("name"));
			}
		} else if (qName.equals("alarm_unit")) {
			// Kept until the next alarm_unit; alarms seen before any alarm_unit get a null unit.
			alarmUnitName = attributes.getValue("name");
		} else if (qName.equals("module")) {
			moduleName = attributes.getValue("name");
		} else if (qName.equals("alarm")) {
			final DefinitionHandler sink = objectSink;
			try {
				final int state = Integer.parseInt(attributes.getValue("index"));
				final String severity = attributes.getValue("severity");
				final String oidString = attributes.getValue("oid");
				final String name = attributes.getValue("name");
				final EventOID oid = new EventOID(parseOid(oidString));
				final String hidden = attributes.getValue("hidden");
				final boolean isHidden = hidden != null && "true".equalsIgnoreCase(hidden);
				sink.onAttribute(this.alarmUnitName, this.moduleName, new AlarmDefinition(oid, name, state, !isHidden, Severity.fromString(severity), null));
			} catch (Exception e) {
				DebugLog.logThrowable(e);
			}
		}
	}

	public final void endElement(String uri, String localName, String qName) {
		// Clearing the table stops value elements outside an enum from relabelling it; enumName is
		// left unchanged.
		if (qName.equals("enum")) {
			currentEnum = null;
		}
	}

	/**
	 * Strips the 1.3.6.1.4.1.2509. prefix when present, then splits on dots, so
	 * 1.3.6.1.4.1.2509.5.3 gives {5, 3} and 1.2.3 stays {1, 2, 3}. An empty or non-numeric
	 * component throws NumberFormatException.
	 */
	private static int[] parseOid(String dottedString) {
		if (dottedString.startsWith("1.3.6.1.4.1.2509.")) {
			dottedString = dottedString.substring("1.3.6.1.4.1.2509.".length());
		}
		final String[] dottedComponents = dottedString.split("\\.");
		final int[] oid = new int[dottedComponents.length];
		for (int i = 0; i < oid.length; i++) {
			oid[i] = Integer.parseInt(dottedComponents[i]);
		}
		return oid;
	}
}
