package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * Makes the publishers of the controller's models: each request is resolved through a model
 * wrapper on the component of its context, and its value read with the fetch options. While the
 * screens are updated (fireChanged until fireUpdated) the wrappers leave their models alone.
 */
final class EventDispatcher
{
	private final List wrappers = new ArrayList();

	/** The update begins: every wrapper detaches from its model. */
	final void fireChanged()
	{
		for (Iterator i = new ArrayList(wrappers).iterator(); i.hasNext();)
		{
			((ModelWrapper)i.next()).activate();
		}
	}

	/** The update has ended: the wrappers that are listened to attach to their models again. */
	final void fireUpdated()
	{
		for (Iterator i = new ArrayList(wrappers).iterator(); i.hasNext();)
		{
			((ModelWrapper)i.next()).deactivate();
		}
	}

	final ValueSource2 createPublisher(final AppController controller, final ServiceGroup components,
			final FetchRequest request, final ContextId context, final boolean exec, final FetchOptions options)
	{
		final ModelWrapper wrapper = new ModelWrapper(controller, components, new ModelSpec(request, context, exec));
		wrappers.add(wrapper);
		return new ContextValueSource(wrapper, options);
	}
}
