package unnamed;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.Vector;

import javax.swing.SwingUtilities;

import syviza.definition.ResponseLimits;

public final class Session implements StatefulResource {
	private byte flags;
	private int length;
	private int sequence;
	private int flagsValue;
	protected int type;
	protected Transaction packet;
	private Vector responses;
	private Vector pending = new Vector();
	private Integer sessionId = null;
	// used for sending cancel message
	private OutputStream out;
	private final SessionRegistry manager;
	private boolean canceled = false;
	private final Object lock = new Object();

	static {
		byte[] mySpecMarker = { 45, 126 };
	}

	public Session(SessionRegistry aManager) {
		manager = aManager;
		// create a vector to hold multiple packets
		responses = new Vector(1, 1);
	}

	public Session(SessionRegistry aManager, Transaction thePacket,
			byte theFlags, int aSessionType, int aSequence, int aFlagsValue) {
		manager = aManager;
		packet = thePacket;
		setFlags(theFlags);
		type = aSessionType;
		sequence = aSequence;
		flagsValue = aFlagsValue;
		// create a vector to hold multiple packets
		responses = new Vector(1, 1);
	}

	/**
	 * Copy the session information from a pre-existing session.
	 */
	public void copyFrom(Session anOtherSession) {
		length = anOtherSession.length;
		sequence = anOtherSession.sequence;
	}

	public int getLength() {
		return length;
	}

	public int getSequence() {
		return sequence;
	}

	public byte getFlags() {
		return flags;
	}

	/**
	 * The session id is the signed flags byte, so keys range from -128 to 127.
	 */
	private void setFlags(byte value) {
		flags = value;
		sessionId = new Integer(value);
	}

	public final Integer getSessionId() {
		return sessionId;
	}

	// return true for all session types other than 7, 8 and 0
	private boolean usesLongHeader() {
		return (type != 7) && (type != 8)
				&& (type != 0);
	}

	/**
	 * With objects pending, the frame is a 2-byte length, then version 2, type, flags, sequence,
	 * flagsValue and payload; otherwise responses are made later on the event thread.
	 */
	public int send(PortEventListener aCallbackListener, OutputStream anOut)
			throws IOException {
		// Get a ref to the output stream for the request
		out = anOut;

		// create a memory stream the same approximate size as
		// an ethernet packet (1500 bytes)
		ByteArrayOutputStream ms = new ByteArrayOutputStream(1500);
		DataOutputStream stream = new DataOutputStream(ms);

		if (aCallbackListener != null)
			addListener(aCallbackListener);

		// if there are any objects in the package
		if (packet.hasPending()) {
			// Add the packet header using the rules of the wmt protocol
			stream.writeByte(2); // version
			stream.writeByte(type);
			stream.writeByte(flags);
			stream.writeInt(sequence);
			stream.writeInt(flagsValue);

			// Write the data from the object onto the memory string
			packet.write(stream, !usesLongHeader());

			// prefix the data with the packet size and pass it in to the
			// active socket
			length = 2 + stream.size();
			ByteArrayOutputStream framed = new ByteArrayOutputStream(2);
			DataOutputStream framedStream = new DataOutputStream(framed);
			framedStream.writeShort(length);
			ms.writeTo(framedStream);
			// Writing in one call keeps the header and body together on the stream.
			framed.writeTo(anOut);
		} else {
			// if there are no objects, defer the handling to the event queue
			SwingUtilities.invokeLater(new DeferredSend(this));
		}

		// hand back the flags for the caller to use
		return flags;
	}

	/**
	 * Every read response is queued and dispatched at once, so listeners must be registered
	 * before.
	 */
	public SnmpErrorStatus readResponse(DataInputStream anInputStream, int cardType)
			throws IOException {
		// create a new packet for the reponse
		Transaction response = new Transaction(packet);

		// read the state from the stream
		response.read(anInputStream, usesLongHeader(), cardType);

		// add the response to the vector
		addResponse(response);

		// dispatch all the responses to the listeners
		dispatchResponses();

		// return the status of the read
		return response.getStatus();
	}

	public void readHeader(FlagInputStream anInputStream) throws IOException {
		anInputStream.setFlag(false);
		DataInputStream theDataInputStream = new DataInputStream(anInputStream);

		// READ THE PACKET LENGTH
		length = theDataInputStream.readShort();
		// Lengths over 1600 are rejected; readShort is signed, so wire values above 32767 become
		// negative and pass this check.
		if (length > 1600) {
			throw new ProtocolException(
					"Wrong Packet Length in incomming packet header. Max size: 1600 Actual: "
							+ length);
		}

		// READ THE VERSION BYTE
		byte cVersion = theDataInputStream.readByte();
		if (cVersion == 3 || cVersion == 2) {
			// Version 3 switches the stream flag on before the rest of the header is read.
			anInputStream.setFlag(cVersion == 3);
		} else
			throw new ProtocolException(
					"Wrong Version in incomming packet header. Expected: 2 or 3 Actual: "
							+ cVersion);

		// READ TYPE AND JUST IGNORE IT
		theDataInputStream.readByte();

		// READ THE FLAGS
		setFlags(theDataInputStream.readByte());

		// READ THE SEQUENCE
		sequence = theDataInputStream.readInt();

		// READ THE FLAG VALUE
		theDataInputStream.readInt();
	}

	// insert a transaction into the vector
	private void addResponse(Transaction aResponse) {
		responses.add(aResponse);
	}

	// return the oldest response and remove that response from
	// the vector
	public Transaction getState() {
		Transaction response = null;
		// make sure there is at least one packet
		if (responses.size() > 0) {
			// get a ref to the object
			response = (Transaction) responses.firstElement();
			// remove that object from the vector
			responses.removeElement(response);
		}
		// return the response or null
		return response;
	}

	// dispatch all the pending notifications from the session
	final void dispatchResponses() {
		Vector eventListeners = null;
		// The copy lets listeners be added or cleared while dispatch runs without the lock.
		synchronized (this) {
			eventListeners = (Vector) pending.clone();
		}

		PortEventListener listener = null;
		// get the number of listeners in the vector
		int size = eventListeners.size();
		if (size == 0)
			return;

		// build the event to notify
		ResultEvent event = new ResultEvent(this, 0);
		try {
			// iterate the vector
			for (int i = 0; i < size; ++i) {
				try {
					listener = (PortEventListener) eventListeners
							.elementAt(i);
					// fire the event
					if (EventQueue.isDispatchThread())
						listener.onEvent(event);
					else
						EventQueue.invokeAndWait(new ExceptionLoggingTask(this,
								listener, event));
				} catch (java.lang.reflect.InvocationTargetException ex) {
					ex.printStackTrace();
				}
			}
		} catch (java.lang.InterruptedException ex) {
			ex.printStackTrace();
		}
	}

	// build the responses for a packet without objects and dispatch them
	final void dispatchEmptyResponses() {
		Object[] objects = packet.getObjects();
		// Caps at 100000 when the packet has no objects.
		int count = 100000;
		for (int i = 0; i < objects.length; i++) {
			count = Math.min(count, ResponseLimits.getLimit(((ProtocolObject) objects[i]).getType()));
		}

		// Types other than 3 and 4 get one final response; types 3 and 4 get count responses and
		// then a final one with status 33.
		if (type != 4 && type != 3) {
			Transaction response = new Transaction(packet);
			response.prepareResponse(-1, type, (short) 0, true);
			addResponse(response);
			dispatchResponses();
			return;
		}

		for (int i = 1; i <= count; i++) {
			Transaction response = new Transaction(packet);
			response.prepareResponse(i, type, (short) 0, false);
			addResponse(response);
			dispatchResponses();
		}

		Transaction response = new Transaction(packet);
		response.prepareResponse(count + 1, type, (short) 33, true);
		addResponse(response);
		dispatchResponses();
	}

	/**
	 * Duplicates are ignored so a listener gets each event only once.
	 */
	private synchronized void addListener(PortEventListener aListener) {
		if (pending.contains(aListener))
			return;

		// add the listener to the pending vector
		pending.addElement(aListener);
	}

	private synchronized void clearListeners() {
		// clear the pending listeners
		pending.clear();
	}

	public String toString() {
		return super.toString() + " (" + flags + ")" + " objects ["
				+ packet + "]";
	}

	public void release() {
		try {
			// clear all listeners
			clearListeners();

			// nothing to cancel without a sequence number
			boolean oob = (sequence == 0);
			// A zero sequence means no request was sent, so no cancel is needed.
			if (oob)
				return;

			// only cancel if this is the session registered under its id
			if(manager.getSession(sessionId) != this)
				return;
			
			// Setting the flag under lock ensures the cancel message is sent at most once even if
			// release runs twice.
			boolean alreadyCanceled = markCanceled();
			if(out == null || alreadyCanceled) {
				System.out.println("Skipping canceling session because already canceled (Session" + sessionId + ")");
				return;
			}
			
			// clear the sequence number for RESET message
			sequence = 0;
			flagsValue = 0;
			
			// send a cancel message
			send(null, out);
			
		} catch (SocketException e1) {
			// A closed socket during cancel is expected and not reported; a null message would
			// throw here.
			if (!e1.getMessage().equals("Socket closed"))
				System.out.println("Unable to cancel session: "
						+ e1.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the session's request again on the stream it first went out on, so that the radio
	 * answers it anew; a session that was never sent has nothing to send again.
	 */
	static void pump(Session session) throws IOException {
		if (session.out != null)
			session.send(null, session.out);
	}

	private boolean markCanceled() {
		synchronized(lock) {
			boolean oldCanceled = canceled;
			canceled = true;
			
			return oldCanceled;
		}
	}
}
