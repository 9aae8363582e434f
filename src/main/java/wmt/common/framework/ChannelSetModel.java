/*
 * Service model whose published value is a sorted set of channels for a scope. accepts tells
 * whether a context id is in that set when it is called.
 */
package wmt.common.framework;

import java.util.Set;

import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.PortStateModel;
import unnamed.Scope;
import unnamed.ServiceBase;

public final class ChannelSetModel extends ServiceBase implements ProtectionModel {
	private PortStateModel channels;

	public ChannelSetModel(DataSource datasource, Scope scope) {
		super(datasource, null);
		channels = new PortStateModel(scope);
		setPublisher(channels.getSortedPublisher());
	}

	/**
	 * The service becomes ready once the given publisher has its value.
	 */
	private void setPublisher(ValueSource2 publisher) {
		addItems(new PublishedValue2[] { publisher });
	}

	public final boolean accepts(ContextId contextid) {
		return ((Set) channels.getSortedPublisher().getValue()).contains(contextid);
	}
}
