package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import portal.publishers.Column;
import portal.publishers.FunctionPublisher;
import portal.publishers.TableDataSource;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.LineRate;

/**
 * The capability records of a list grouped by section and selector: its publisher maps each key,
 * the section then the selector, to the records that carry it. From it the combiner publishes the
 * sections in use and, for the current section and selector, the choices of line encoding and of
 * impedance that the records allow.
 */
public final class PublisherCombiner
{
	/** The capability records by key, the type column first and the value column second. */
	final KeyedTableSource publisher;

	public PublisherCombiner(final CapabilityList capabilities)
	{
		// Key order here, type then value, must match the order of the keys fetch passes.
		publisher = new KeyedTableSource(TableDataSource.create(capabilities.source, new Column[]
		{
			capabilities.typeKey, capabilities.valueKey, ServicePanel.lineEncoding, ServicePanel.impedance
		}), capabilities.typeKey, capabilities.valueKey);
	}

	/** The combiner on the scope's tributary capability records, read as the service panel reads them. */
	public PublisherCombiner(final Scope scope)
	{
		this(new CapabilityList(scope.queryFirst(MibDefinitions.tribConfigCapabilityType),
			MibDefinitions.tribConfigCapabilityType, MibDefinitions.tribCapabilityValue));
	}

	/** The grouped records, for those that refresh when the capabilities change. */
	public final ValueSource2 getPublisher()
	{
		return publisher;
	}

	/**
	 * The base source merged with the one relayed for it, as the strategy merges them.
	 */
	public static ValueSource2 combine(final ValueSource2 base, final ValueSource2 relayed, final CombineStrategy strategy)
	{
		return strategy.combine(base, relayed);
	}

	/** Returns a publisher of the sections in use among the scope's tributary capability records. */
	public static ValueSource2 create(final Scope scope)
	{
		return new PublisherCombiner(scope).createPublisher();
	}

	/**
	 * Returns a publisher of the sections that hold items, sorted and without duplicates.
	 */
	public final ValueSource2 createPublisher()
	{
		return new FunctionPublisher(new ActiveItemCollector2(this), publisher);
	}

	/**
	 * Returns a publisher of the line encodings the records allow for the section and selector.
	 */
	public final ValueSource2 distinctByRecord(final ValueSource2 section, final ValueSource2 selector)
	{
		return lookup(section, selector, ServicePanel.lineEncoding);
	}

	/**
	 * Returns a publisher of the impedances the records allow for the section and selector.
	 */
	public final ValueSource2 uniqueValues(final ValueSource2 section, final ValueSource2 selector)
	{
		return lookup(section, selector, ServicePanel.impedance);
	}

	/** Same as distinctByRecord. */
	public final ValueSource2 combine(final ValueSource2 section, final ValueSource2 selector)
	{
		return distinctByRecord(section, selector);
	}

	/** Same as uniqueValues. */
	public final ValueSource2 combineWith(final ValueSource2 section, final ValueSource2 selector)
	{
		return uniqueValues(section, selector);
	}

	/**
	 * The records, the section and the selector are all inputs, so the result updates when any of
	 * them changes.
	 */
	private ValueSource2 lookup(final ValueSource2 section, final ValueSource2 selector, final Column column)
	{
		return new FunctionPublisher(new LookupNode(this, section, selector, column), publisher, section, selector);
	}

	/**
	 * The distinct values of the column in the records under the section and selector, in record
	 * order; empty when no record carries the key.
	 */
	final List fetch(final LineRate section, final Selector selector, final Column column)
	{
		final Set values = new LinkedHashSet(publisher.invoke(column, new Object[]
		{
			section, selector
		}));
		return new ArrayList(values);
	}
}
