/*
 * Named channel description that owns a ScaledLayout of chart renderers and a list of series
 * registered with it. register has the resolver create a renderer for the series, adds it to the
 * layout and keeps the series as a listener; registerFor does only the renderer part. Any added
 * renderer marks the spec modified, and the label starts equal to the name but can be changed
 * apart from it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.components.ChartRenderer;

public final class ChannelSpec {
    public static final ComponentFactory10 DEFAULT_FACTORY = new ComponentFactory2();
    private final String name;
    private String label;
    private final ScaledLayout model;
    private final ComponentFactory10 resolver;
    private final List listeners = new ArrayList();
    /**
     * Set by the first added renderer and never cleared in this class.
     */
    private boolean modified;

    public ChannelSpec(String name, double baseSize, ComponentFactory10 resolver) {
        this.name = name;
        this.label = name;
        this.model = new ScaledLayout(baseSize);
        this.resolver = resolver;
    }

    public final void register(SeriesBindings series) {
        this.registerFor(series);
        this.addListener(series);
    }

    public final void registerFor(SeriesBindings series) {
        this.applyValue(this.resolver.createComponent(series));
    }

    public final void applyValue(ChartRenderer chartRenderer) {
        this.modified = true;
        this.model.addComponent(chartRenderer);
    }

    public final void addListener(SeriesBindings series) {
        this.listeners.add(series);
    }

    public final ScaledLayout getModel() {
        return this.model;
    }

    public final String getName() {
        return this.name;
    }

    public final void setLabel(String string) {
        this.label = string;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public final List getListeners() {
        return this.listeners;
    }

    public final boolean isModified() {
        return this.modified;
    }
}
