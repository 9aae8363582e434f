/*
 * Builds and computes a boolean value for a slot. create picks a flag source, which for port slots
 * is the radioEnabled cell of the gated table and otherwise pairs zero with buildState through
 * EqualityFunction. It wraps a ConditionGate over that flag in an OperationScalar, and the
 * buildGuard guard switches between it and buildCheck. On each operate the gate returns true when
 * the setup check is ready; otherwise the ProtectionMode from stateSource decides whether the
 * flag, the fallback or both give the result.
 */
package unnamed;

import portal.config.ethernet.ce.CePortAndChannelTable;
import portal.config.ethernet.ce.PortConfigSource;
import portal.diagnostics.ethernet.EthernetSources;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueSource2;
import portal.publishers.SwitchPublisher;
import portal.publishers.TableProxyHandler;

public final class ConditionGate implements Operation {

	private final ComponentSource context;
	private final ValueSource2 flagPublisher;
	private final ValueSource2 checkPublisher;
	private final ValueSource2 stateSource;
	private final ValueSource2 fallbackSource;
	private final Slot settings;
	/**
	 * Component class of the CePortConfigTable array, found on the first buildCheck call and
	 * reused after that.
	 */
	private static Class tableClass;

	private ConditionGate(ComponentSource componentSource, ValueSource2 flagPublisher, ValueSource2 checkPublisher, ValueSource2 stateSource, ValueSource2 fallbackSource, Slot slot) {
		this.context = componentSource;
		this.flagPublisher = flagPublisher;
		this.checkPublisher = checkPublisher;
		this.stateSource = stateSource;
		this.fallbackSource = fallbackSource;
		this.settings = slot;
	}

	public static ValueSource2 create(Scope context, Slot fs, ValueSource2 fallback) {
		ValueSource2 flag;
		if (fs.isPort()) {
			flag = new PublishedTableScalar(ProtocolPublishers.gatedPublisher(context), fs.getSlotIndex(), ProtocolPublishers.radioEnabled);
		} else {
			flag = EqualityFunction.combinePairChecked(IntHolder.ZERO, buildState(context, fs));
		}
		return new SwitchPublisher(buildGuard(context), new OperationScalar(new ConditionGate(new ObjectBinding(context), flag, PortalPublisherService.createWrappedPublisher(context), VlanChooser.buildChooser(context), fallback, fs)), buildCheck(context, fs));
	}

	private static ValueSource2 buildGuard(Scope context) {
		return Factories.build(context, new QualifierPredicate());
	}

	public static ValueSource2 buildCheck(Scope context, Slot fs) {
		if (tableClass == null) {
			tableClass = new CePortAndChannelTable.CePortConfigTable[0].getClass().getComponentType();
		}
		// The proxy is only asked for its mode() value, which picks what PublishedTableScalar
		// reads from the slot's port config; NotDefaultValueFunction then converts the result.
		return new ConvertedValue(new PublishedTableScalar(PortConfigSource.forSlot(context, fs), ((CePortAndChannelTable.CePortConfigTable)TableProxyHandler.createProxy(tableClass)).mode()), new NotDefaultValueFunction());
	}

	/**
	 * Nested switches: the buildGuard guard chooses between an EthernetSizeFunction over the
	 * scope's size operation and an inner switch, which on the row-count test picks the combined
	 * Ethernet source or the slot's entry in the sensor outputs.
	 */
	public static ValueSource2 buildState(Scope context, Slot fs) {
		ValueSource2 outputs = SensorPublisherSet.create(context).getOutputs();
		OperationScalar sizeSource = new OperationScalar(SizeOperations.INSTANCE.forScope(context));
		return new SwitchPublisher(buildGuard(context), new SwitchPublisher(new ConvertedValue(VlanChooser.createRowCount(context), new ValueEqualsFunction()), EthernetSources.buildCombined(context), new FunctionPublisher(new IndexedLongFunction(fs, outputs), outputs)), new FunctionPublisher(new EthernetSizeFunction(sizeSource, fs), sizeSource));
	}

	public static ValueSource2 createFor(Scope context) {
		return createForSpec(context.getManager(), context.getContext());
	}

	/**
	 * Same as createFor, with the manager and hierarchy node given directly.
	 */
	public static ValueSource2 createForSpec(PublisherSource zw, HierarchyNode hv) {
		return SensorPublisherSet.buildTimeStream(new Scope(zw, hv));
	}

	/**
	 * Writes the given Boolean back into the flag source; the other sources are untouched.
	 */
	public final void inverse(Object obj) {
		this.flagPublisher.matches((Boolean)obj);
	}

	public final Object operate() {
		boolean z;
		if (SetupCheckPublisher.isReady(this.context, this.checkPublisher, this.settings)) {
			return Boolean.TRUE;
		}
		// Reached only when the setup check is not ready.
		ProtectionMode protectionMode = (ProtectionMode)this.stateSource.getValue();
		if (protectionMode.usesFallback()) {
			if (this.settings.isPort()) {
				// For a port slot the flag is reset to FALSE each time this branch runs, and the
				// fallback value becomes the result.
				this.flagPublisher.matches(Boolean.FALSE);
				z = ((Boolean)this.fallbackSource.getValue()).booleanValue();
			} else {
				// Non-port slots that are not channels use the fallback; channels keep their own
				// flag.
				if (!this.settings.isChannel()) {
					z = ((Boolean)this.fallbackSource.getValue()).booleanValue();
				} else {
					z = ((Boolean)this.flagPublisher.getValue()).booleanValue();
				}
			}
		} else if (protectionMode.mergesSources()) {
			// Merge mode ORs the fallback and the flag, passed through
			// CalendarFormatter.toBoolean.
			boolean fallbackValue = ((Boolean)this.fallbackSource.getValue()).booleanValue();
			boolean booleanValue = ((Boolean)this.flagPublisher.getValue()).booleanValue();
			z = (boolean)CalendarFormatter.toBoolean(fallbackValue || booleanValue);
		} else {
			z = ((Boolean)this.flagPublisher.getValue()).booleanValue();
		}
		return z;
	}

	/**
	 * The slot settings are not an operand; only the five sources are.
	 */
	public final PublishedValue2[] getOperands() {
		return (new ValueSource2[] {this.context, this.flagPublisher, this.checkPublisher, this.stateSource, this.fallbackSource});
	}
}
