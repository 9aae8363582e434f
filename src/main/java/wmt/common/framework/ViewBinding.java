package wmt.common.framework;

import unnamed.DataExporter;

import wmt.common.gui.views.ExtensionFileFilter;

/**
 * One report that a report screen offers: the model that builds it, the same model as the view
 * that exports it, the name it is listed under and the filter of the files it is saved to.
 */
public final class ViewBinding
{
    public final DataExporter model;

    public final DataExporter view;

    public final String name;

    public final ExtensionFileFilter filter;

    public ViewBinding(ManagedService model, String name, ExtensionFileFilter filter)
    {
        this.model = (DataExporter) model;
        this.view = (DataExporter) model;
        this.name = name;
        this.filter = filter;
    }
}
