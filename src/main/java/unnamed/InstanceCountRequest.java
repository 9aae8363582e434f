/*
 * Exchanges one selection pair over a session transaction. onPrepare adds instance-0 entries for
 * the pair's value and selection, and onSend adds instance-1 entries filled from the PairAccessor.
 * onStatus reads the returned value and selection and stores them back into the accessor. Results
 * are found by object type through ResultLookup.
 */
package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import syviza.definition.MibDefinitions;

public final class InstanceCountRequest extends AbstractSessionTask {

	private int phase;
	private int instance;
	
	private final PairAccessor handler;

	public InstanceCountRequest(String name,
		AddressedTarget target, Locatable locatable, 
		PairAccessor pairAccessor) {
		super(name, target, locatable);
		// The accessor is required because onSend and onStatus use it without checks.
		ContextValidator.requireNonNull(pairAccessor);
		this.handler = pairAccessor;
	}

	protected final void onPrepare(Transaction transaction) {
		setMode(2);
		phase = 0;
		transaction.addEntry(new OctetStringValue(getOkResult(),MibDefinitions.PAIR_VALUE,0));
		transaction.addEntry(new IntegerValue(getOkResult(),MibDefinitions.PAIR_SELECTION, 0));
	}

	protected final void onSend(Transaction transaction) {
		// Instance 1 is the only instance that onStatus accepts.
		instance = 1;
		OctetStringValue selected;
		selected = new OctetStringValue(getFailResult(),MibDefinitions.PAIR_VALUE, instance);
		selected.setValue(handler.getFirst().getOctets());
		transaction.addEntry(selected);
		IntegerValue indexVal = new IntegerValue(getFailResult(), MibDefinitions.PAIR_SELECTION, instance);
		indexVal.setInt(handler.getSecond().getValue());
		transaction.addEntry(indexVal);
	}

	protected final void onReply(Transaction transaction) {
		finish();
	}

	protected final void onStatus(Object[] results) {
	    ProtocolObject idResult = ResultLookup.find(results,MibDefinitions.PAIR_VALUE);
		DottedValue idInstance = idResult.getInstance();
		// The instance number is the first part of the value result's dotted instance.
		int instanceNo = idInstance.getIntPart(0);
		OctetStringValue sel = (OctetStringValue) ResultLookup.find(results,MibDefinitions.PAIR_VALUE);
		Value value = new Value(sel.getBytes2());
		IntegerValue index = (IntegerValue) ResultLookup.find(results, MibDefinitions.PAIR_SELECTION);
		Selection selection = Selection.of(index.getValue());
		
		// Any other instance throws IllegalStateException without calling setPair, so the accessor
		// keeps its pair.
		if(instanceNo == 1){
		    handler.setPair(value,selection);
			finish();
		} else {
			throw new IllegalStateException("Instance should not be greater 1! It is " + String.valueOf(instanceNo));
		}
	}

	/**
	 * Finds a result of a transaction by the object it answers.
	 */
	static final class ResultLookup {

		private ResultLookup() {
		}

		/** The first result for the object; IllegalArgumentException when none answers it. */
		static ProtocolObject find(Object[] results, syviza.definition.ObjectDef objectDef) {
			// The instanceof test skips entries of other types and null entries; a null array
			// throws NullPointerException.
			for (int i = 0; i < results.length; i++) {
				if (results[i] instanceof ProtocolObject && objectDef.equals(((ProtocolObject) results[i]).getObjectType()))
					return (ProtocolObject) results[i];
			}
			throw new IllegalArgumentException("No result for " + objectDef);
		}
	}
}
