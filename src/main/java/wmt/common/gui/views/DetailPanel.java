package wmt.common.gui.views;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import portal.publishers.LazyPublisher;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

import unnamed.ContextValidator;
import unnamed.DetectedComponentPublisher;
import unnamed.Factories;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.ModelId;
import unnamed.ModelPanel;
import unnamed.ModelRegistry2;
import unnamed.PortInfo;
import unnamed.ProtectionMode2;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.SpacerPanel;

import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ValidatedModel;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The software reset screen: lists the modules of the terminal, and for the one selected offers
 * a reset, confirmed and followed in a ResetDialog. The reset itself is done by the terminal's
 * reset model, which the screen loads from the registry.
 */
public final class DetailPanel extends ModelPanel
{
    // constants --------------------------------------------------------------

    /** The terminal management view's model is the one that resets a module. */
    private static final FetchRequest resetKey = new FetchRequest(
        ModelId.terminalManagementViewModel, ProtectionMode2.MODE_ONE);
    private static final FetchRequest[] requiredKeys =
        new FetchRequest[] { resetKey };

    // fields -----------------------------------------------------------------

    /** The reset model; set by attachModel. */
    ResetModel model = null;

    /** The modules that may be reset, and the one selected. */
    final ModuleList table;

    private final WrappedTextPanel headerText = new WrappedTextPanel();
    private final WrappedTextPanel noticeText = new WrappedTextPanel();
    private final JButton resetButton = new JButton();
    private final ShowingBinder binder = new ShowingBinder();

    /** The dialog of the reset under way, or null. */
    private ResetDialog dialog = null;

    // constructors -----------------------------------------------------------

    public DetailPanel(Scope scope)
    {
        table = new ModuleList(new LazyPublisher(new DetectedComponentPublisher(Factories.create(scope), scope)));
        headerText.setText(LocalizedText.selectModuleToReset.join(new String[0]));
        headerText.setFont(PortalLookAndFeel.getTextFont());
        noticeText.setFont(PortalLookAndFeel.getTextFont());
        noticeText.setVisible(false);
        resetButton.setText(LocalizedText.resetModule.join(new String[0]));
        resetButton.setMnemonic(KeyEvent.VK_R);
        resetButton.setEnabled(false);
        resetButton.addActionListener(new ResetAction(this));

        setLayout(new FormLayout());
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(headerText, new GridLayoutConstraints(0, 0, 2, 1, 1, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
        add(table.getComponent(), new GridLayoutConstraints(0, 1, 2, 1, 1, 1,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));
        add(noticeText, new GridLayoutConstraints(0, 2, 2, 1, 1, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 12, 0), 0, 0));
        add(new SpacerPanel(), new GridLayoutConstraints(0, 3, 1, 1, 1, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(resetButton, new GridLayoutConstraints(1, 3, 1, 1, 0, 0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // Each change of the selection or of the listed modules applies the selected module again.
        DeferredRefreshTask refresh = new DeferredRefreshTask(this, table.getSelection());
        binder.bindAll(refresh.getSources(), this, new SelectionRefresh(refresh));
    }

    // ModelPanel methods -----------------------------------------------------

    protected final FetchRequest[] createItems()
    {
        return requiredKeys;
    }

    /** The models loaded for the panel's requests are taken through attachModel. */
    public final void setSettings(ModelRegistry2 settings)
    {
        attachModel(settings);
    }

    public final void attachModel(ModelRegistry2 models)
    {
        subscribe(models);
        model = (ResetModel)models.findModel(resetKey);
        ContextValidator.requireNonNull(model);
        applyPortInfo(this, (PortInfo)table.getSelection().getValue());
    }

    /**
     * The reset model changed: the open dialog shows its new state.
     */
    public final void onModelChanged(ModelChangeNotifier changed, ModelEvent aspect)
    {
        if (dialog != null)
        {
            dialog.refreshState();
        }
    }

    // methods ----------------------------------------------------------------

    /**
     * Applies the selected module: the reset is offered only while a module is selected and the
     * reset model is there and has no reset under way.
     */
    static void applyPortInfo(DetailPanel panel, PortInfo port)
    {
        boolean ready = panel.model != null && panel.model.isModelValid();
        boolean idle = ready && !panel.model.isPending() && !panel.model.isBusy();
        panel.resetButton.setEnabled(port != null && idle);
        // A module is selected but the terminal cannot reset it now.
        panel.noticeText.setVisible(port != null && !ready);
        if (port != null && !ready)
        {
            panel.noticeText.setText(LocalizedText.moduleNoSoftwareReset.join(new String[0]));
        }
    }

    /**
     * Opens the reset dialog for the selected module; it stays open until it is dismissed.
     */
    final void openDialog()
    {
        PortInfo module = (PortInfo)table.getSelection().getValue();
        if (module == null || model == null)
        {
            return;
        }
        dialog = new ResetDialog(this);
        dialog.addWindowListener(new WindowCloseAdapter(this));
        try
        {
            dialog.setModule(module);
        }
        finally
        {
            dialog = null;
            applyPortInfo(this, (PortInfo)table.getSelection().getValue());
        }
    }

    // nested types -----------------------------------------------------------

    /**
     * The reset of one module of the terminal, as the reset dialog shows and drives it: started
     * with the module's device and whether a quick reset is wanted, pending until the terminal has
     * answered, and cancellable while pending.
     */
    public interface ResetModel extends ValidatedModel
    {
        Icon getStatusIcon();

        String getStatusText();

        /** The details of the reset so far; empty when there are none. */
        String getDetailText();

        boolean isPending();

        boolean isBusy();

        void cancel();

        void reset(Object device, boolean quick);
    }

    /**
     * The list of modules: it shows the modules its source publishes (a map's values or a
     * collection) and publishes the one selected.
     */
    static final class ModuleList
    {
        private final ValueSource2 source;
        private final PublishedValue selection = new PublishedValue();
        private final DefaultListModel listModel = new DefaultListModel();
        private final JList list = new JList(listModel);
        private final JScrollPane scroll = new JScrollPane(list);
        private final ShowingBinder binder = new ShowingBinder();

        ModuleList(ValueSource2 source)
        {
            this.source = source;
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            list.setCellRenderer(new ModuleRenderer());
            list.addListSelectionListener(new SelectionForwarder(this));
            binder.bind(source, list, new ListRefresh(this));
        }

        final ValueSource2 getSelection()
        {
            return selection;
        }

        final ValueSource2 getPublisher()
        {
            return source;
        }

        final JComponent getComponent()
        {
            return scroll;
        }

        /** Fills the list from the source again, keeping the selected module where it is still listed. */
        final void reload()
        {
            Object selected = list.getSelectedValue();
            Object value = source.getValue();
            Collection modules = new ArrayList();
            if (value instanceof Map)
            {
                modules = ((Map)value).values();
            }
            else if (value instanceof Collection)
            {
                modules = (Collection)value;
            }
            listModel.clear();
            // A module is listed once, though the map holds an entry for each of its connectables.
            java.util.Set contexts = new java.util.HashSet();
            for (Iterator it = modules.iterator(); it.hasNext();)
            {
                Object module = it.next();
                if (module instanceof PortInfo && contexts.add(((PortInfo)module).getConnectable().getContextId()))
                {
                    listModel.addElement(module);
                }
            }
            if (selected != null && listModel.contains(selected))
            {
                list.setSelectedValue(selected, true);
            }
            else
            {
                list.clearSelection();
            }
            select();
        }

        final void select()
        {
            selection.update(list.getSelectedValue());
        }
    }

    /** Shows a module by its slot's name and its type's. */
    static final class ModuleRenderer extends DefaultListCellRenderer
    {
        public final Component getListCellRendererComponent(JList list, Object value, int index,
            boolean selected, boolean focused)
        {
            PortInfo module = (PortInfo)value;
            String text = module.getConnectable().getModule().getCustomName() + " - " + module.getModuleType().getName();
            return super.getListCellRendererComponent(list, text, index, selected, focused);
        }
    }

    /** Refills the module list when its source changes. */
    static final class ListRefresh implements Refreshable3
    {
        private final ModuleList owner;

        ListRefresh(ModuleList owner)
        {
            this.owner = owner;
        }

        public final void getSources()
        {
            owner.reload();
        }
    }

    /** Publishes the module the user selects. */
    static final class SelectionForwarder implements ListSelectionListener
    {
        private final ModuleList owner;

        SelectionForwarder(ModuleList owner)
        {
            this.owner = owner;
        }

        public final void valueChanged(ListSelectionEvent e)
        {
            if (!e.getValueIsAdjusting())
            {
                owner.select();
            }
        }
    }

    /** Runs the refresh task each time its sources change. */
    static final class SelectionRefresh implements Refreshable3
    {
        private final DeferredRefreshTask task;

        SelectionRefresh(DeferredRefreshTask task)
        {
            this.task = task;
        }

        public final void getSources()
        {
            task.run();
        }
    }

    /** The reset button: opens the reset dialog for the selected module. */
    static final class ResetAction implements ActionListener
    {
        private final DetailPanel owner;

        ResetAction(DetailPanel owner)
        {
            this.owner = owner;
        }

        public final void actionPerformed(ActionEvent e)
        {
            owner.openDialog();
        }
    }
}
