/*
 * Builds one PublisherGroup for each hierarchy node: the scope's own context first, then each of
 * its children. Each group queries a packed counter stream by range and reads numbered fields out
 * of it through buildSampler. It combines those fields with FunctionPublisher and registers ten
 * named, formatted entries against a content view chosen by the node's position. Samplers and the
 * frame-loss stream are looked up in static ResultCaches by context. When counters are off for a
 * node, every entry is still registered but holds the shared empty constant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ByteSliceNumber;
import portal.publishers.ConstantValue;
import portal.publishers.DifferencePublisher;
import portal.publishers.DivideOperator;
import portal.publishers.FunctionPublisher;
import portal.publishers.GroupedValueNode;
import portal.publishers.ListenerGroup;
import portal.publishers.ProductReducer;
import portal.publishers.ResultCache;
import portal.publishers.ScaleFunction;
import portal.publishers.ValueSource2;
import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

// Builds publishers for G.826 performance data.
public final class G826Monitor implements Monitor
{
	private final Scope source;
	private final Factories tracker;
	private final int count;

	/**
	 * A shared placeholder for every entry that is not built; one constant instance serves all
	 * groups.
	 */
	private static final ValueSource2 emptyPublisher = new ConstantValue(null, (byte) 0);
	/**
	 * Both caches are static, so every G826Monitor instance shares them. cacheA is looked up by
	 * context and MIB object, and cacheB by context and boxed index.
	 */
	private static ResultCache cacheA = new ResultCache();
	private static ResultCache cacheB = new ResultCache();

	public G826Monitor(final int ignored, final Scope hx)
	{
		// The constructor argument is ignored, so every label this monitor creates uses the number
		// 1.
		count = 1;
		source = hx;
		tracker = Factories.create(hx);
	}

	public String getName()
	{
		return "G.826";
	}

	public boolean isSupported()
	{
		return true;
	}

	public int getPriority()
	{
		return 0;
	}

	// Creates source items for the context and each of its children.
	public SourceItem[] createPublishers(final ContentSwitcher owner)
	{
		final List items = new ArrayList<>();

		// The top context always gets counters and is not a child, so it always uses the primary
		// view.
		items.add(buildPublisher(source.getContext(), true, false, owner));

		for (final HierarchyNode child : source.getContext().getChildren())
		{
			// The preference is read on every call. Children get counters and the secondary view
			// only when advanced diagnostics is on; otherwise they get the tertiary view and empty
			// entries.
			items.add(buildPublisher(child, AppPreferences.isSettingOn(PreferenceKey.ADVANCED_DIAGNOSTICS_MODE), true, owner));
		}

		// The array lists the top context first, then the children in getChildren order.
		return (SourceItem[])items.toArray(new SourceItem[0]);
	}

	// Creates a source item for a context.
	private PublisherGroup buildPublisher(final HierarchyNode ng,
	                                              final boolean           group,
	                                              final boolean           childNode,
	                                              final ContentSwitcher   owner)
	{
	final ListenerGroup ls = new ListenerGroup();
	final Scope hx = source.withContext(ng);
	// The counter stream joins the listener group even when group is false, so the range query is
	// made for every node.
	ls.add(buildCounters(hx));
	final DisplayLabel       label = new DisplayLabel(count, getName());
	final PublisherGroup     publisher = new PublisherGroup(label, ng.getLabel(), ls);
	final ColoredLabelSource helper;

		// Assign a content view for the node.
		if (!group)
		{
			// Without counters, the tertiary view is used whatever the node's position.
			helper = owner.getTertiaryView();
		}
		else if (childNode)
		{
			helper = owner.getSecondaryView();
		}
		else
		{
			helper = owner.getPrimaryView();
		}

		ValueSource2 neTime = emptyPublisher;
		ValueSource2 ne = emptyPublisher;
		ValueSource2 fe = emptyPublisher;
		ValueSource2 diskDensity = emptyPublisher;
		ValueSource2 diskTime = emptyPublisher;
		ValueSource2 diskDensityNe = emptyPublisher;
		ValueSource2 diskTimeFe = emptyPublisher;
		ValueSource2 baseCounter = emptyPublisher;
		ValueSource2 svd = emptyPublisher;
		ValueSource2 src = emptyPublisher;

		// Counters are only built when enabled; otherwise every entry stays empty.
		if (group)
		{
			ne = buildSampler(hx, 28);
			fe = buildSampler(hx, 32);
			// ne is also the divisor of both quotients below, so a change in it updates neTime,
			// diskTime and diskTimeFe together.
			neTime = new FunctionPublisher(new SumFunction(), ne, fe);

			diskDensity = buildSampler(hx, 4);
			diskTime = new FunctionPublisher(new DivideOperator(), diskDensity, ne);

			diskDensityNe = buildSampler(hx, 12);
			diskTimeFe = new FunctionPublisher(new DivideOperator(), diskDensityNe, ne);

			final DifferencePublisher	uas = buildSampler(hx, 47);
			// uas becomes a subgraph of the group but is never registered as an entry.
			publisher.addSubgraph(uas);
			final ValueSource2 fa = new FunctionPublisher(new ScaleFunction(), uas, new ConstantValue(100));
			svd = buildSampler(hx, 20);
			final ValueSource2 avail = new FunctionPublisher(new ProductReducer(), fa, neTime);
			new FunctionPublisher(new DivideOperator(), svd, avail);
			final ObjectDef frameLossSourceIndex = MibDefinitions.rxPerformFrameLossSeconds;

			// src is replaced by the stream that cacheA returns for this context and MIB object,
			// and that returned stream is the one registered below.
			src = createStream(hx.getContext(), hx.queryRange(frameLossSourceIndex, 1, 500));
			src = cacheA.getOrCreate(hx.getContext(), frameLossSourceIndex, src);
			baseCounter = buildSampler(hx, 0);
		}

		// Register entries with the publisher.
		publisher.register(new ValueDescriptor(Messages.backgroundBlockErrors.join(), DecimalFormats.getInstance().getWholeFormat()), neTime, helper);
		publisher.register(new ValueDescriptor(Messages.near.join(), DecimalFormats.getInstance().getWholeFormat()), ne, helper);
		publisher.register(new ValueDescriptor(Messages.adminPassword.join(), DecimalFormats.getInstance().getWholeFormat()), fe, helper);
		publisher.register(new ValueDescriptor(Messages.applicableModules.join(), DecimalFormats.getInstance().getWholeFormat()), diskDensity, helper);
		publisher.register(new ValueDescriptor(Messages.validSettings.join(), DecimalFormats.getInstance().getDecimalFormat()), diskTime, helper);
		publisher.register(new ValueDescriptor(Messages.otherEnd.join(), DecimalFormats.getInstance().getWholeFormat()), diskDensityNe, helper);
		publisher.register(new ValueDescriptor(Messages.activationAction.join(), DecimalFormats.getInstance().getDecimalFormat()), diskTimeFe, helper);
		publisher.register(new ValueDescriptor(Messages.compatibleSettings.join(), DecimalFormats.getInstance().getWholeFormat()), baseCounter, helper);
		publisher.register(new ValueDescriptor(Messages.auxiliaryPorts.join(), DecimalFormats.getInstance().getWholeFormat()), svd, helper);
		publisher.register(new ValueDescriptor(LocalizedText.frameLossSeconds.join(), DecimalFormats.getInstance().getWholeFormat()), src, helper);

		return publisher;
	}

	// Builds the stream of packed G.826 counters for a scope.
	private ValueSource2 buildCounters(final Scope hx)
	{
		// Each call makes a new range query and a new stream, and buildSampler calls this too, so
		// sharing between samplers depends only on cacheB.
		final ValueSource2 src = hx.queryRange(MibDefinitions.g826PackedData, 1, 500);

		return createStream(hx.getContext(), src);
	}

	// Creates a new updatable stream for a data source.
	private GroupedValueNode createStream(final HierarchyNode              ng,
	                                                      final ValueSource2 counters)
	{
		return new GroupedValueNode(ng.getKind(), tracker, counters);
	}

	// Creates a sampler for a G.826 performance value.
	private DifferencePublisher buildSampler(final Scope hx, final int index)
	{
		// Arguments are evaluated before the lookup, so every call builds a new ByteSliceNumber
		// over a fresh counter stream. That slice is passed with the boxed index and a width of 4
		// to cacheB, keyed by this scope's context.
		return cacheB.getOrCreate(hx.getContext(),
		                          ValueHolder3.boxInt(index),
		                          new ByteSliceNumber(buildCounters(hx), index, 4));
	}
}
