package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.ColumnBinder;
import portal.publishers.ErrorList;
import portal.publishers.PublisherDialogs;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import wmt.common.framework.ContextId;
import unnamed.RoutingType;

/**
 * Published table that combines the values from each slot context's column binders, chosen by
 * routing type.
 */
public final class SlotPublisherGroup implements portal.publishers.PublishedTable {
    private final Factories factories;
    private static final Map binders = new HashMap();
    private final List publishers = new ArrayList();

	static {
        ((List) CollectionUtils.putIfAbsent(binders, RoutingType.SIMPLE, new ArrayList())).add(new PublisherFactory12());
        ((List) CollectionUtils.putIfAbsent(binders, RoutingType.BASIC, new ArrayList())).add(new BooleanPublisherFactory(false));
        ((List) CollectionUtils.putIfAbsent(binders, RoutingType.EXTENDED, new ArrayList())).add(new BooleanPublisherFactory(true));
    }

    public SlotPublisherGroup(Factories factories, Set contexts, Scope source) {
    	this.factories = factories;
        final Iterator iterator = contexts.iterator();
        while (true) {
        	ContextId ctx;
        	while (true) {
        		if (!iterator.hasNext()) {
        			return;
        		}
        		ctx = (ContextId)iterator.next();
        		// Only slot contexts get publishers; all other contexts are skipped.
        		if (ctx.isSlot()) break;
        	}
        	final RoutingType type = factories.lookup(ctx).getType();
			final Iterator binderIterator = ((List)CollectionUtils.getOrDefault(binders, type, new ArrayList())).iterator();
			while (binderIterator.hasNext()) {
				// Each binder adds a publisher for the same context, so a type with several
				// binders adds several publishers.
				publishers.add(((ColumnBinder)binderIterator.next()).bind(source.withFramework(ctx)));
			}
        }
    }

	/**
	 * Counts only the editable values, while getOffset counts them all.
	 */
	public final int getLength() {
        int length = 0;
        for (PublishedValue2 publishValue : getValues()) {
			if (publishValue.isEditable()) {
				++length;
			}
		}
		return length;
    }

	public final String getLabel() {
        // The label is the joined error text, or null when there are no errors.
        final ErrorList result = AggregateOperation.aggregate(Arrays.asList(getValues()));
        if (result.hasErrors()) {
        	return result.toString();
        } else {
        	return null;
        }
    }

	public final int getOffset() {
		return getValues().length;
	}

    /**
     * The array is rebuilt on every call, so callers that need it more than once should keep the
     * result.
     */
    public final PublishedValue2[] getValues() {
        List values = new ArrayList();
        Iterator iterator = publishers.iterator();
        while (iterator.hasNext()) {
			PublisherRunnable publisher = (PublisherRunnable)iterator.next();
			values.addAll(Arrays.asList(publisher.getSources()));
		}
		return (PublishedValue2[])values.toArray(new PublishedValue2[0]);
	}

    /** The values of every publisher, as getValues. */
    public final PublishedValue2[] getSources() {
        return getValues();
    }

    public final void run() {
        for (PublisherRunnable publisher : (List<PublisherRunnable>) publishers) {
			publisher.run();
		}
	}

    public final void showDialog() {
        // With no values there is nothing to publish, so no dialog is shown.
        if (getValues().length > 0) {
        	PublisherDialogs.showProgressDialog(this, Messages.PROGRESS_TITLE.format(new String[0]), MainFrame.getFrame());
        }
    }

	public final void reset() {
	}
}
