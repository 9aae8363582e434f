package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import syviza.definition.ObjectDef;

/**
 * The body of one terminal frame: the protocol objects of a request, in the order they were
 * added, or those of a response together with its status and final flag. write and read follow
 * the body layout agreed with the terminal stand-in: a request is a count and then, for
 * each entry, the context int, the instance, the flags short and the object; a response starts
 * with the status short and the final byte. A response reads its entries into the objects of the
 * request it answers, so their definitions decide how the values are decoded.
 */
public final class Transaction {
	private Vector entries = new Vector();
	private short status = 0;
	private boolean last = false;
	private int index = 0;
	private boolean sealed = false;

	public Transaction() {
	}

	public Transaction(ProtocolObject entry) {
		addEntry(entry);
	}

	/**
	 * A response to the given request; it starts with the request's objects as templates.
	 */
	public Transaction(Transaction request) {
		entries.addAll(request.entries);
		sealed = request.sealed;
	}

	public final void addEntry(ProtocolObject entry) {
		entries.addElement(entry);
	}

	public final void add(ProtocolObject entry) {
		addEntry(entry);
	}

	public final Object[] getEntries() {
		return entries.toArray();
	}

	public final Object[] getObjects() {
		return getEntries();
	}

	public final int size() {
		return entries.size();
	}

	/**
	 * Only a transaction with objects goes on the wire; an empty one is answered locally.
	 */
	public final boolean hasPending() {
		return !entries.isEmpty();
	}

	/**
	 * A sealed transaction, such as the log-on carrying the server name, shows no values when it
	 * is described or printed.
	 */
	public final void seal(boolean value) {
		sealed = value;
	}

	/**
	 * The definitions of the entries, in order.
	 */
	public final ObjectDef[] getKeys() {
		ObjectDef keys[] = new ObjectDef[entries.size()];
		for (int i = 0; i < keys.length; i++)
			keys[i] = ((ProtocolObject) entries.elementAt(i)).getObjectType();
		return keys;
	}

	/**
	 * The first entry, which names the object the transaction is about; null when there is none.
	 */
	public final ProtocolObject getTarget() {
		return entries.isEmpty() ? null : (ProtocolObject) entries.firstElement();
	}

	public final SnmpErrorStatus getStatus() {
		return new SnmpErrorStatus(status, last);
	}

	public final SnmpErrorStatus getResult() {
		return getStatus();
	}

	/**
	 * True when the terminal answered with an error status instead of values.
	 */
	public final boolean isReady() {
		return status != 0;
	}

	public final boolean checkStatus(int code) {
		return status == code;
	}

	public final boolean hasStatus(int code) {
		return checkStatus(code);
	}

	public final boolean contains(int code) {
		return checkStatus(code);
	}

	/**
	 * An error status with entries that name what failed.
	 */
	public final boolean hasFailures() {
		return isReady() && !entries.isEmpty();
	}

	/**
	 * True when the flags of every entry are one of the codes; a transaction without entries
	 * matches.
	 */
	public final boolean allEntriesMatch(int codes[]) {
		for (int i = 0; i < entries.size(); i++) {
			int flags = ((ProtocolObject) entries.elementAt(i)).getFlags();
			boolean found = false;
			for (int j = 0; j < codes.length && !found; j++)
				found = codes[j] == flags;
			if (!found)
				return false;
		}
		return true;
	}

	/**
	 * Makes this a locally built response: index within the session, the status and whether the
	 * session ends with it.
	 */
	public final void prepareResponse(int anIndex, int type, short aStatus, boolean isFinal) {
		index = anIndex;
		status = aStatus;
		last = isFinal;
		if (aStatus != 0)
			entries.clear();
	}

	/**
	 * Writes the entry count, then context, instance, flags and object of each entry; values are
	 * written only for sets.
	 */
	public final void write(DataOutputStream out, boolean withValues) throws IOException {
		out.writeShort(entries.size());
		for (int i = 0; i < entries.size(); i++) {
			ProtocolObject object = (ProtocolObject) entries.elementAt(i);
			out.writeInt(object.getContextId().flags());
			object.getInstance().writeTo(out);
			out.writeShort(object.getFlags());
			object.writeTo(out, withValues);
		}
	}

	/**
	 * Reads status, final flag and entries; each entry is read into the request's object at the
	 * same position, checked against its definition when values are read.
	 */
	public final void read(DataInputStream in, boolean withValues, int anIndex) throws IOException {
		index = anIndex;
		status = in.readShort();
		last = in.readUnsignedByte() != 0;
		int count = in.readUnsignedShort();
		if (count > entries.size())
			throw new ProtocolException("Response carries " + count + " objects, request has " + entries.size());
		entries.setSize(count);
		for (int i = 0; i < count; i++) {
			ProtocolObject object = (ProtocolObject) entries.elementAt(i);
			object.setContextId(new ContextId(in.readInt()));
			DottedValue instance = new DottedValue();
			instance.readFrom(in);
			object.setInstance(instance);
			object.setFlags(in.readShort());
			object.readFrom(in, withValues);
		}
	}

	/**
	 * One line for each entry, for error reports.
	 */
	public final String describeEntries() {
		StringBuffer sb = new StringBuffer();
		sb.append(getStatus().describe());
		for (int i = 0; i < entries.size(); i++) {
			ProtocolObject object = (ProtocolObject) entries.elementAt(i);
			sb.append("\n");
			if (sealed)
				sb.append("  ID ").append(object.getObjectId()).append(" (").append(object.getName()).append(")");
			else
				sb.append(object.describeFull());
		}
		return sb.toString();
	}

	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("#").append(index).append(" ").append(getStatus().toString());
		for (int i = 0; i < entries.size(); i++) {
			ProtocolObject object = (ProtocolObject) entries.elementAt(i);
			sb.append(i == 0 ? " " : ", ");
			sb.append(object.getName());
			if (!sealed)
				sb.append("=").append(object.toDisplayString());
		}
		return sb.toString();
	}
}
