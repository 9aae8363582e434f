/*
 * Builds a two-card panel for choosing a host to connect to. One card holds the address field, a
 * table of known hosts and the connect and cancel buttons; the other holds a progress label, a
 * progress bar and a second cancel button. The HostSelectionModel drives the panel:
 * refreshProgress reads its progress, busy and blocked state to choose the card and enable the
 * controls. The constructor fills the host table from the model's address history, attaches a
 * DiscoveryListener and starts the host finder. attach makes connect the default button, detach
 * aborts the session, and detachListeners removes the model listener and stops the finder.
 */
package wmt.common.gui.views;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import portal.ui.widgets.RichTextPanel;
import unnamed.ContextValidator;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.HostTableModel;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.RootPaneListener;
import unnamed.SpacerPanel;
import unnamed.ValidityGroup;
import wmt.common.app.AppInfo;
import wmt.common.app.HostSelectionModel;
import wmt.common.app.TerminalInfo;
import wmt.common.app.WmtFinder;
import wmt.common.gui.utilities.Icons;

/**
 * Main IP address connect Panel.
 * Includes address field, address table, connect button, progress bar, and
 * cancel button.
 */
public final class ConnectPanel extends JPanel implements RootPaneListener
{

    /**
     * Constructor.
     *
     * @param session the controller for ip connects
     * @param tableModel the table model of known hosts.
     * @param connectionRegistry the host finder started with this panel.
     */
    public ConnectPanel( final HostSelectionModel session,
        final HostTableModel tableModel,
        final WmtFinder connectionRegistry )
    {
        // Checks all three collaborators before any of them is stored or used below.
        ContextValidator.requireNonNull( session, tableModel, connectionRegistry );
        this.session = session;
        this.tableModel = tableModel;
        this.connectionRegistry = connectionRegistry;

        // The listener is kept in a field so that detachListeners can remove this same instance
        // from the session.
        sessionListener = new ModelChangeListener( this );
        session.addListener( sessionListener );
        // The four controls share one ValidityGroup so that refreshProgress can enable or disable
        // them together; the group starts out enabled.
        enablementGroup.addComponent( ipAddressField );
        enablementGroup.addComponent( connectButton );
        enablementGroup.addComponent( cancelButton );
        enablementGroup.addComponent( closeButton );
        enablementGroup.setEnabled( true );

        ipAddressField.addKeyListener( new ArrowKeyListener( this ) );

        connectToLabel.setText( Messages.connectTo.join( new String[0] ) );
        connectToLabel.setName( "ConnectToLabel" );
        // Ties the label to the field, so the label's mnemonic and accessibility information refer
        // to it.
        connectToLabel.setLabelFor( ipAddressField );
        ipAddressField.setEditable( true );
        ipAddressField.setName( "IpAddressCombo" );

        // Sizes the table's viewport to 200 pixels wide and five rows high, so about five hosts
        // show before the table scrolls.
        addressTable.setPreferredScrollableViewportSize( new Dimension( 200, 5 * addressTable.getRowHeight() ) );
        addressTable.addMouseListener( new DoubleClickListener( this ) );
        addressTable.addKeyListener( new EnterKeyListener( this ) );

        connectButton.setText( Messages.connect.join( new String[0] ) );
        connectButton.setName( "ConnectButton" );
        connectButton.addActionListener( new RefreshActionListener( this ) );

        cancelButton.setText( Messages.cancel.join( new String[0] ) );
        cancelButton.setName( "CancelButton" );
        cancelButton.addActionListener( new ReloadActionListener2( this ) );

        // Second cancel button, shown with the progress bar
        closeButton.setText( Messages.cancel.join( new String[0] ) );
        closeButton.setName( "CancelButton2" );
        closeButton.addActionListener( new ReloadActionListener( this ) );

        progressBar.setValue( 0 );
        progressBar.setName( "progressBar" );
        progressLabel.setFont( new Font( Messages.progressFontName.join( new String[0] ), Font.PLAIN, 10 ) );
        progressLabel.setText( "..." );
        progressLabel.setName( "progressLabel" );

        buttonPanel.setLayout( new FormLayout() );
        // Connect keeps its natural size with a 6 pixel gap on its right, and cancel takes the
        // spare width (weight 1.0) and fills it horizontally.
        buttonPanel.add( connectButton, new GridLayoutConstraints( 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 6 ), 0, 0 ) );
        buttonPanel.add( cancelButton, new GridLayoutConstraints( 1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

        progressPanel.setLayout( new FormLayout() );
        // The spacer in row 0 takes all the vertical weight and pushes the label and bar to the
        // bottom. The close button spans rows 1 and 2 of column 1, 12 pixels to their right.
        progressPanel.add( new SpacerPanel(), new GridLayoutConstraints( 0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        progressPanel.add( progressLabel, new GridLayoutConstraints( 0, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        progressPanel.add( progressBar, new GridLayoutConstraints( 0, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        progressPanel.add( closeButton, new GridLayoutConstraints( 1, 1, 1, 2, 0.0D, 0.0D, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets( 0, 12, 0, 0 ), 0, 0 ) );

        // Counts grid rows as they are added, so the table lands in row 1 normally and in row 2
        // when the low-memory note is inserted.
        int row = 0;
        ipPanel.setLayout( new FormLayout() );
        ipPanel.add( connectToLabel, new GridLayoutConstraints( 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 0, 12, 12 ), 0, 0 ) );
        ipPanel.add( ipAddressField, new GridLayoutConstraints( 2, row++, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 12, 0 ), 0, 0 ) );
        // On a low-memory JVM, a full-width note built from the application, version, product and
        // support details appears above the table.
        if( isLowMemoryMachine() )
        {
            ipPanel.add( addressHistoryWidget.getComponent(), new GridLayoutConstraints( 0, row++, 3, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 12, 0 ), 0, 0 ) );
        }
        ipPanel.add( new JScrollPane( addressTable ), new GridLayoutConstraints( 0, row, 3, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

        // The panel switches between two cards keyed "ipAddress" and progressCard. refreshProgress
        // shows them by these same keys, so renaming a key means changing both places.
        cardLayout = new CardLayout();
        setLayout( cardLayout );
        setBorder( BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );
        // In the address card, ipPanel sits in row 1 and takes all the stretch, and buttonPanel
        // sits top-right in row 2 with an 18 pixel gap above it.
        final JPanel cards = new JPanel( new FormLayout() );
        cards.add( ipPanel, new GridLayoutConstraints( 0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        cards.add( buttonPanel, new GridLayoutConstraints( 0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets( 18, 0, 0, 0 ), 0, 0 ) );

        add( cards, "ipAddress" );
        add( progressPanel, progressCard );

        loadIpHistory();

        this.connectionRegistry.addListener( new DiscoveryListener( this ) );
        this.connectionRegistry.start();

        // Column 0 holds Boolean values drawn by IconCellRenderer and is capped at the host icon's
        // width plus 4 pixels; column 1 gets PortCellRenderer. JTable builds its columns from the
        // model by default, so these column lookups have to come after setModel.
        addressTable.setDefaultRenderer( Boolean.class, new IconCellRenderer( this ) );
        addressTable.setModel( this.tableModel );
        // The table shares the table model's selection model, so a selection made through either
        // one shows in the other.
        addressTable.setSelectionModel( this.tableModel.getSelectionModel() );
        addressTable.getColumnModel().getColumn( 1 ).setCellRenderer( new PortCellRenderer() );
        // This listener is added after the shared selection model is installed, so it listens to
        // that model rather than the table's original one.
        addressTable.getSelectionModel().addListSelectionListener( new SelectionScrollListener( this ) );
        addressTable.getColumnModel().getColumn( 0 ).setMaxWidth( icon.getIconWidth() + 4 );

        // Sets the card, the progress values and the enablement from the session's current state
        // instead of waiting for its first change.
        refreshProgress();
    }

    /**
     * Makes the connect button the default button of the root pane.
     *
     * @param rootPane The rootPane
     */
    public void attach( final JRootPane rootPane )
    {
        assert rootPane != null;
        // Pressing Enter in the root pane then fires the connect button.
        rootPane.setDefaultButton( connectButton );
    }

    public void detach()
    {
        // Aborts the session's current work; the listeners stay registered until detachListeners
        // is called.
        session.abort();
    }

    /**
     * Adds the addresses of the session's history to the host table.
     */
    private void loadIpHistory()
    {
        // The history model is kept so that connectToEnteredAddress can later set its selected
        // item.
        ipHistoryModel = session.getIpHistory();

        for ( int n = 0; n < ipHistoryModel.getSize(); n++ )
        {
            final String address = ( String ) ipHistoryModel.getElementAt( n );
            // Skips empty strings and addresses the model marks as excluded. Every other entry
            // becomes a TerminalInfo with only its address set.
            if ( address.length() != 0 && !HostSelectionModel.isExcludedAddress( address ))
            {
                tableModel.addLater( new TerminalInfo( address, null, null ) );
            }
        }
    }

    final void refreshProgress()
    {
        // Reads all state from the session on each call and caches nothing here. While the session
        // is busy the progress card shows, otherwise the address card, and the controls are
        // disabled while the session is blocked.
        progressBar.setValue( session.getProgress());
        progressLabel.setText( session.getProgressText());

        final boolean isBusy = session.isBusy();
        cardLayout.show( this, isBusy ? progressCard : "ipAddress" );

        enablementGroup.setEnabled( !session.isBlocked() );
    }

    // Moves the table selection by the given number of rows, kept within the table
    void moveSelection( final int delta )
    {
        // Clamps the target row to 0..rowCount-1. With 10 rows, row 8 selected and delta 3,
        // min(11, 9) gives 9. With nothing selected (row -1) and delta 1, the result is 0. On an
        // empty table, max(0, -1) gives 0.
        final int row = Math.max( 0, Math.min( addressTable.getSelectedRow() + delta, addressTable.getRowCount() - 1 ) );
        addressTable.getSelectionModel().setSelectionInterval( row, row );
    }

    // Connects to the address typed into the address field
    void connectToEnteredAddress()
    {
        // Moves focus out of the field, then stores the typed text as the history model's selected
        // item before the session connects.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
        ipHistoryModel.setSelectedItem( ipAddressField.getText() );
        session.connect();
    }

    void cancelConnect()
    {
        session.abort();
    }

    ComboBoxModel ipHistoryModel;

    HostTableModel tableModel;
    final HostSelectionModel session;

    private WmtFinder connectionRegistry;

    private CardLayout cardLayout;
    /**
     * Card key for the progress card, taken from localized text; refreshProgress uses it to choose
     * this card.
     */
    private static final String progressCard = LocalizedText.progressLower.join( new String[0] );

    /**
     * Host icon; its width also sets the maximum width of table column 0.
     */
    final Icon icon = Icons.hostIcon.getIcon( this, false );
    private final JLabel connectToLabel = new JLabel();
    final JTextField ipAddressField = new JTextField();

    final JTable addressTable = new JTable();
    private final JButton connectButton = new JButton();
    private final JButton cancelButton = new JButton();

    private final JButton closeButton = new JButton();
    private final JProgressBar progressBar = new JProgressBar();
    private final JLabel progressLabel = new JLabel();
    private final JPanel ipPanel = new JPanel();
    private final JPanel buttonPanel = new JPanel();
    private final JPanel progressPanel = new JPanel();
    private final ValidityGroup enablementGroup = new ValidityGroup();
    private ModelChangeListener sessionListener;

    private final RichTextPanel addressHistoryWidget = new RichTextPanel( Messages.lowMemoryNote.join( new String[]{ AppInfo.getApplicationName(), AppInfo.getVersion(), AppInfo.getProductName(), AppInfo.getSupportInfo() } ), Icons.infoIcon.getIcon(), SwingConstants.LEFT );

    public static boolean isLowMemoryMachine()
    {
        // Only the JVM's maximum heap decides the result: below 100,000,000 bytes (about 95 MiB)
        // counts as low memory. With no heap limit, maxMemory returns Long.MAX_VALUE, which is
        // never low.
        final File jre14 = new File( "jre1.4" );
        if( jre14.isDirectory() ) new File( "jre1.6" ).isDirectory();
        return Runtime.getRuntime().maxMemory() < 100000000L;
    }

    // Part of Attach/detach above
    public void detachListeners()
    {
        // Reverses the listener registration and the finder start done in the constructor, using
        // the listener instance kept in sessionListener.
        session.removeListener( sessionListener );
        connectionRegistry.stop();
    }
}
