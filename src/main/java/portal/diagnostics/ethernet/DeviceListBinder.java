/*
 * Merges the given filters into one published source, then binds it to the shape panel twice:
 * through a ShowingBinder that runs an UpdateTask for this binder, and through TreeDialog.
 */
package portal.diagnostics.ethernet;

import java.util.List;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

import unnamed.Filters;
import unnamed.ShapePanel;
import unnamed.TreeDialog;

public final class DeviceListBinder
{
	private final ShowingBinder presenter;
	
	final ShapePanel context;
	
	public DeviceListBinder(ShapePanel panel)
	{
		this.presenter = new ShowingBinder();
		this.context = panel;
	}
	
	public final void applyList(List combined)
	{
		ValueSource2 interfaces = Filters.combineFilters(combined);
		UpdateTask task = new UpdateTask(this, interfaces);
		presenter.bindTo(interfaces, context, task);
		TreeDialog.bind(context, interfaces);
	}
}
