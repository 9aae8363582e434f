/*
 * Sends the commander's requests to a terminal and hands the results to its CommandListener: a
 * get, get-next or set of one object, named by its id or name, at an instance written as dotted
 * numbers ("1.2"), in a context named as ContextId.parseName reads it ("slot1", or empty for the
 * active terminal context), on the terminal at the target address (or the connected terminal when
 * the target is empty). Also closes streams, readers, sockets and zip files quietly.
 */
package portal.core.protocol.commander;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

import syviza.definition.ObjectDef;

import unnamed.ContextId;
import unnamed.DialogContext;
import unnamed.DottedValue;
import unnamed.IntegerValue;
import unnamed.LogLevel;
import unnamed.LongIntegerDataItem;
import unnamed.Multiplicity;
import unnamed.ObjectDefinitionRegistry;
import unnamed.OctetStringValue;
import unnamed.ProtocolObject;
import unnamed.ResultEvent;
import unnamed.TerminalConnection;
import unnamed.Transaction;

import wmt.common.framework.ConnectionManager;

public final class StreamUtil {

	private final CommandListener listener;

	public StreamUtil(CommandListener listener) {
		this.listener = listener;
	}

	/**
	 * Closes the object if it can be closed, ignoring null and any failure.
	 */
	public static void closeQuietly(Object object) {
		if (object instanceof Closeable) {
			try {
				((Closeable) object).close();
			} catch (IOException e) {
				// nothing more can be done with a stream that does not close
			}
		}
	}

	/**
	 * Closes each object in turn; a failure or a null does not stop the others.
	 */
	public static void closeQuietly(Object[] objects) {
		for (int i = 0; i < objects.length; i++) {
			closeQuietly(objects[i]);
		}
	}

	/** Same as closeQuietly(Object[]). */
	public static void closeAll(Object[] objects) {
		closeQuietly(objects);
	}

	public final void get(String target, String context, String oid, String index, LogLevel level) {
		send(target, request(context, oid, index), level);
	}

	public final void getNext(String target, String context, String oid, String index, LogLevel level) {
		send(target, request(context, oid, index), level);
	}

	/**
	 * The value bytes are big-endian for integer objects, UTF-8 text for display strings and the
	 * raw value for octet strings.
	 */
	public final void set(String target, String context, String oid, String index, byte[] value) {
		ProtocolObject object = request(context, oid, index);
		if (object instanceof IntegerValue) {
			object.setInt((int) toLong(value));
		} else if (object instanceof LongIntegerDataItem) {
			object.setLong(toLong(value));
		} else if (object instanceof OctetStringValue) {
			object.setBytes(value);
		} else {
			try {
				object.setString(new String(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e.getMessage());
			}
		}
		send(target, object, LogLevel.GSET);
	}

	/**
	 * Hands a result to the listener.
	 */
	public final void onEvent(ResultEvent event) {
		listener.onResult(event);
	}

	private void send(String target, ProtocolObject object, LogLevel level) {
		ConnectionManager manager = ConnectionManager.getInstance();
		TerminalConnection connection = isEmpty(target) ? manager.getSession() : manager.findSession(new DialogContext(target));
		if (connection == null) {
			throw new IllegalStateException("No connection to " + (isEmpty(target) ? "the terminal" : target));
		}
		connection.create(new CommandEventForwarder(this), null, new Transaction(object), Multiplicity.single(level));
	}

	private static ProtocolObject request(String context, String oid, String index) {
		return ObjectDefinitionRegistry.createModelFor(definition(oid), instance(index), isEmpty(context) ? ContextId.ACTIVE : ContextId.parseName(context, true));
	}

	/**
	 * The definition named by its number or its name; an unknown one throws.
	 */
	private static ObjectDef definition(String oid) {
		ObjectDefinitionRegistry registry = ObjectDefinitionRegistry.getInstance();
		ObjectDef def;
		try {
			def = registry.getObjectDef(Integer.parseInt(oid.trim()));
		} catch (NumberFormatException e) {
			def = registry.getObjectDef(oid.trim());
		}
		if (def == null) {
			throw new IllegalArgumentException("Unknown object " + oid);
		}
		return def;
	}

	/**
	 * "1.2" gives the instance with parts 1 and 2; empty gives the default instance.
	 */
	private static DottedValue instance(String index) {
		if (isEmpty(index)) {
			return new DottedValue();
		}
		StringTokenizer parts = new StringTokenizer(index.trim(), ".");
		int[] values = new int[parts.countTokens()];
		for (int i = 0; i < values.length; i++) {
			values[i] = Integer.parseInt(parts.nextToken());
		}
		return new DottedValue(values);
	}

	private static long toLong(byte[] value) {
		long result = 0L;
		for (int i = 0; i < value.length; i++) {
			result = (result << 8) | (value[i] & 0xFF);
		}
		return result;
	}

	private static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}
}
