/*
 * Service whose items come from the model of a port table built from the given system node and
 * port publisher source; reportFailure returns that table.
 */
package unnamed;

import wmt.common.framework.AlarmComponent;
import wmt.common.framework.DataSource;

public final class PanelView extends ServiceBase implements ConfigProvider
{
	private PortTableFactory table;

	protected void checkService()
	{
		super.checkService();
	}

	public PanelView(DataSource aState, PublisherSource aPortFactory, HierarchyNode aSystem, AlarmComponent aManager)
	{
		super(aState, aManager);
		table = PortTableFactory.create(aSystem, aPortFactory);
		addItems(table.getModel());
	}

	public PortTableFactory reportFailure()
	{
		return table;
	}
}
