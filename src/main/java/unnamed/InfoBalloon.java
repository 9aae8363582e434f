/*
 * Builds a balloon panel: a ManagedPanel whose centre holds the given components, one per row, and
 * whose west side holds a hint icon that starts hidden. Callers place the balloon using anchor
 * points taken from the container's current bounds. Colour and alpha changes reach only components
 * that are LabelPanel instances; other kinds are skipped. When a model is given, a ShowingBinder
 * ties its second and third values to the container so a TooltipRefresher reacts to them; with a
 * null model no binding is made.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.Activatable;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

public final class InfoBalloon implements PositionProvider
{
    final SettingsSource model;
    final ManagedPanel   container = new ManagedPanel(new BorderLayout());

    /**
     * Kept non-opaque and centred so only the icon shows
     * over the balloon.
     */
    private final JLabel         iconLabel = new JLabel();
    private final JComponent[] components;
    /** The hint icon's label under the name TooltipRefresher reads: its tooltip gives the weight. */
    final JLabel weightLabel = this.iconLabel;
    /** Where TooltipRefresher reads the switching weight from: the model's third value. */
    final WeightSource weightSource = new WeightSource(this);

    public static final Color darkAccent;
    static final        Color TRANSPARENT;
    public static final Color secondaryAccent;

    public InfoBalloon(ViewModel viewModel)
    {
        this(viewModel, new LabelPanel(viewModel));
    }

    /**
     * The components array is stored as passed, so row order follows argument order; the
     * one-argument constructor passes a single LabelPanel built from the same model.
     */
    public InfoBalloon(ViewModel viewModel, JComponent ... components)
    {
        this.model = viewModel;
        this.components = components;
        this.iconLabel.setDoubleBuffered(false);
        this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.iconLabel.setForeground(Color.WHITE);
        this.iconLabel.setOpaque(false);
        this.iconLabel.setIcon(Icons.hint.getIcon());
        this.iconLabel.setVisible(false);
        this.container.setOpaque(false);
        this.container.add(this.buildComponentPanel(), "Center");
        this.container.add(this.iconLabel, "West");
        // The null check lets a balloon exist without a model, but getPoint, getModel users,
        // isModelReady and isActive still dereference the model and need it set.
        if(this.model != null)
        {
            ShowingBinder binder;
            (binder = new ShowingBinder()).bindAll(new ValueSource2[] {this.model.getSecondValue(), this.model.getThirdValue()}, this.container, new TooltipRefresher(this));
        }

    }

    private JPanel buildComponentPanel()
    {
        JPanel panel = new JPanel(new FormLayout());

        // Each component gets its own row at column 0 in array order; an empty array yields an
        // empty panel.
        for(int row = 0; row < this.components.length; ++row)
        {
            panel.add(this.components[row], (new GridConstraints(0, row, (byte)0)).stretchRow().build());
        }

        return panel;
    }

    public final Point getPoint()
    {
        Rectangle bounds = this.container.getBounds();
        // anchor on the left or right edge, vertically centred
        int x = this.model.getFilter().isLeftAnchored()?bounds.x:bounds.x + bounds.width;
        int y = bounds.y + bounds.height / 2;
        return new Point(x, y);
    }

    public final Point getBottomAnchor()
    {
        Rectangle bounds;
        // Centre of the bottom edge: for bounds x=10, y=20, width=100, height=40 the point is (60,
        // 60).
        int x = (bounds = this.container.getBounds()).x + bounds.width / 2;
        int y = bounds.y + bounds.height;
        return new Point(x, y);
    }

    public final JComponent getPanel()
    {
        return this.container;
    }


    public final SettingsSource getModel()
    {
        return this.model;
    }

    /**
     * The view model the balloon was built from, which tells where it sits; both constructors
     * take a ViewModel.
     */
    public final ViewModel getLocation()
    {
        return (ViewModel) this.model;
    }


    /**
     * Components that are not LabelPanel instances are skipped, so a balloon built only from other
     * components ignores this call.
     */
    public final void setComponentColor(Color color)
    {
        JComponent[] all;
        int length = (all = this.components).length;

        for(int i = 0; i < length; ++i)
        {
            JComponent component;
            if((component = all[i]) instanceof LabelPanel)
            {
                ((LabelPanel)component).setBackgroundColor(color);
            }
        }

    }

    /**
     * Like setComponentColor, forwards the value only to LabelPanel entries, here through
     * setMnemonicKey.
     */
    public final void setComponentAlpha(int value)
    {
        JComponent[] all;
        int length = (all = this.components).length;

        for(int i = 0; i < length; ++i)
        {
            JComponent component;
            if((component = all[i]) instanceof LabelPanel)
            {
                ((LabelPanel)component).setMnemonicKey(value);
            }
        }

    }

    public final void setPanelVisible(boolean visible)
    {
        this.container.setVisible(visible);
    }

    public final void hideHint()
    {
        this.setLabelVisible(false);
    }

    public final void disablePanel(boolean disabled)
    {
        this.container.setEnabled(!disabled);
    }

    public final void setLabelVisible(boolean visible)
    {
        this.iconLabel.setVisible(visible);
    }

    public final boolean isPanelVisible()
    {
        return this.container.isVisible();
    }

    public final boolean isModelReady()
    {
        return this.model.isFirstEnabled();
    }

    public final boolean isActive()
    {
        return this.model.isSecondEnabled();
    }

    /**
     * The item's connection state as the painters read it: connected while the model is active,
     * and its link active while the view's toggle holds true.
     */
    public final State getState()
    {
        return new State(this);
    }

    /** An anchor item, which other items link to, shows its hint icon. */
    public final void setAnchored(boolean anchored)
    {
        this.setLabelVisible(anchored);
    }

    public final void setHighlighted(boolean highlighted)
    {
        this.setComponentColor(highlighted ? darkAccent : LabelPanel.Palette.labelBackground);
    }

    public final void setSelectable(boolean selectable)
    {
        this.container.setEnabled(selectable);
    }

    /**
     * Connection state of a balloon: whether its model is active, and the link it stands on, which
     * is active while the view's toggle holds true.
     */
    public static final class State
    {
        private final InfoBalloon balloon;

        State(InfoBalloon balloon)
        {
            this.balloon = balloon;
        }

        public final boolean isConnected()
        {
            return this.balloon.isActive();
        }

        public final Activatable getLink()
        {
            return new Activatable()
            {
                public boolean isActive()
                {
                    ValueSource2 toggle = State.this.balloon.getLocation().getToggle();
                    return toggle.hasValue() && Boolean.TRUE.equals(toggle.getValue());
                }
            };
        }
    }

    /** Hands TooltipRefresher the balloon's weight value: the model's third value. */
    static final class WeightSource
    {
        private final InfoBalloon balloon;

        WeightSource(InfoBalloon balloon)
        {
            this.balloon = balloon;
        }

        final ValueSource2 getSource()
        {
            return this.balloon.model.getThirdValue();
        }
    }

    static {
        (darkAccent = new Color(4159675)).darker();
        // All colour components and alpha are zero, so this colour paints nothing.
        TRANSPARENT = new Color(0, true);
        secondaryAccent = PortalLookAndFeel.getColor("SecondaryTwo");
    }



}
