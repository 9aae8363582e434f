package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import portal.config.dac.smx.DacSmxTables;
import portal.config.ethernet.ce.NonGroupFilter;
import portal.config.ethernet.ce.ConfigLoader;
import portal.publishers.FilterSupplier;
import portal.publishers.PublisherDialogs;
import portal.publishers.PublisherRunnable;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.UnitType;

/**
 * Applies protection to a context, runs the loader that fits the unit type, then hands the result
 * back on the Swing thread.
 */
public final class ModelLoadTask implements PublisherRunnable, FilterSupplier
{
	final ContextId context;
	private final ValueSource2 modelSource;
	private final ValueSource2 firstSource;
	private final ValueSource2 secondSource;
	private final SlotProtectionManager step;
	final BusinessEventListener[] handlers;
	private final Scope host;
	
	public ModelLoadTask(Scope scope, ContextId contextId, ValueSource2 modelSource, ValueSource2 firstSource, ValueSource2 secondSource, SlotProtectionManager slotProtectionManager, BusinessEventListener[] handlers)
	{
		super();
		this.host = scope;
		this.context = contextId;
		this.modelSource = modelSource;
		this.firstSource = firstSource;
		this.secondSource = secondSource;
		this.step = slotProtectionManager;
		this.handlers = handlers;
	}

	public final PublishedValue2[] getSources()
	{
		// Sources listed here are what the task depends on; the handlers are included too.
		ArrayList arrayList = new ArrayList();
		arrayList.add(this.firstSource);
		arrayList.add(this.modelSource);
		arrayList.add(this.secondSource);
		arrayList.add(this.step);
		arrayList.addAll(Arrays.asList(this.handlers));
		return (PublishedValue2[])arrayList.toArray(new PublishedValue2[0]);
	}

	@Override
	public final void run()
	{
		ContextId contextId = (ContextId)this.firstSource.getValue();
		ContextId contextId2 = this.resolveContext(this.context, contextId, (ProtectionType)this.secondSource.getValue());
		// The new scope holds the resolved context with the original and first-source contexts
		// beneath it.
		Scope scope = this.host.withContext(new HierarchyNode(contextId2, new HierarchyNode(this.context), new HierarchyNode(contextId)));
		PublisherRunnable runnable = null;
		// Checked in order: capability-based units first, then GEV3, generic units, and DAC_SMX
		// only when its configuration is available; other types run no loader.
		if (((UnitType)this.modelSource.getValue()).hasCapabilities())
			runnable = new CapabilityIndex().findAll(scope, (ProtectionType)this.secondSource.getValue()).toRunnable();
		else if (this.modelSource.getValue() == UnitType.GEV3)
			runnable = new ConfigLoader(scope);
		else if (((UnitType)this.modelSource.getValue()).isGeneric())
			runnable = new GenericUnitConfig(scope);
		else if (this.modelSource.getValue() == UnitType.DAC_SMX && scope.getConfiguration().isAvailable())
			runnable = new DacSmxTables(scope);
		DeferredRun deferredRun = new DeferredRun(this, contextId, contextId2);
		if (runnable != null)
			PublisherDialogs.runWithDialog(runnable, LocalizedText.synchronizingSettings.join(new String[0]), MainFrame.getFrame());
		SwingUtilities.invokeLater(new StartupTask2(this, deferredRun));
	}

	private ContextId resolveContext(ContextId contextId, ContextId contextId2, ProtectionType settings)
	{
		ContextId contextId3;
		// The protection change runs inside a transaction that is closed even if it throws.
		TransactionManager.beginTransaction();
		try
		{
			contextId3 = this.step.addProtection(contextId, contextId2, settings);
		}
		finally
		{
			TransactionManager.endTransaction();
		}
		return contextId3;
	}

	@Override
	public final ObjectFilter createFilter()
	{
		return new NonGroupFilter();
	}

	// Hands the resolved context to every handler, unless none was resolved
	static void notifyHandlers(ModelLoadTask task, ContextId first, ContextId second, ContextId result)
	{
		// A null result means no context was resolved, so handlers are not called.
		if (result != null)
		{
			BusinessEventListener[] handlers = task.handlers;
			int n = 0;
			while (n < handlers.length)
			{
				handlers[n].notifyChange(result, first, second);
				++n;
			}
		}
	}
}
