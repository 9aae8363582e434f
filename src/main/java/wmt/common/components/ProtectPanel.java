/*
 * Builds a Swing panel for a protection group's revertive settings and switch commands, then binds
 * its widgets to published values once setModel receives a Scope. The constructor lays out
 * protect, back and swap buttons beside a form of four label and field pairs: switching mode
 * combo, wait duration spinner, read-only wait timer and revert time. setModel queries the group
 * and timer objects and joins them with the slot map into one table tied to this panel's context.
 * It then reads row 0 of that table for each field. Binders link button state and visibility to
 * the mode and visibility values, and the swap button's text depends on whether the context is a
 * ring.
 */
package wmt.common.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.CompositeTable2;
import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.DelegatingTable2;
import portal.publishers.ListRows;
import portal.publishers.NumberConverter;
import portal.publishers.Observable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.ReadOnlyValueField;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.SpinnerFieldWidget;
import portal.ui.widgets.TimeOfDayWidget;

import unnamed.AccessMode;
import unnamed.ToStringTransform;
import unnamed.LocalizedText;
import unnamed.PanelFactory;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.MessageStrings;
import unnamed.Scope;
import unnamed.PollAction;
import unnamed.ProtectionPathFactory;
import unnamed.ProtectionStatusSource;
import unnamed.PublisherFactory7;
import unnamed.RefreshTask2;
import unnamed.SlotProtectionManager;
import unnamed.ValueOperation;

import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

import syviza.definition.ObjectDef;
import syviza.definition.SonetDefs;

final class ProtectPanel extends ManagedPanel
{
	/**
	 * Starts disabled in the constructor; setModel hands it to pagesPanel, and clicks go to
	 * OpenActionListener.
	 */
	private final JButton			protectButton
			= new JButton(LocalizedText.protectEllipsis.join());
	private final ShowingBinder		pagesPanel = new ShowingBinder();
	private ActionButton				backButton
				= new ActionButton(MessageStrings.backCaption, 'b');
	private ActionButton				startButton
			= new ActionButton(LocalizedText.swapPrimarySecondary, 's');
	/**
	 * Context id taken from the Scope in setModel; it keys the table, both command sources and the
	 * swap button's text.
	 */
	ContextId						appContext;

	ComboBoxField						nameField = new ComboBoxField("");

	TimeOfDayWidget					timeField
			= new TimeOfDayWidget("", LocalizedText.selectTimeToRevert.join());
	/**
	 * setModel binds it to a range of 20 to 86400 with a step of 1; its text field is widened to
	 * 10 columns.
	 */
	final SpinnerFieldWidget			durationSlider
            = new SpinnerFieldWidget();

	/**
	 * Read-only display of the wait timer value after conversion to text.
	 */
	final ReadOnlyValueField		countSlider = new ReadOnlyValueField();

    final JLabel			nameLabel = new JLabel();
    final JLabel			durationUnitLabel
			= new JLabel(MessageStrings.durationUnit.text());
    final JLabel			countLabel = new JLabel();
    /**
     * Uses the same unit text as the duration field.
     */
    final JLabel			countUnitLabel
			= new JLabel(MessageStrings.durationUnit.text());
    final JLabel			timeLabel = new JLabel();

	/**
	 * Given the mode and visibility values together with a ButtonStateUpdater in setModel.
	 */
	private ShowingBinder	statusPanel = new ShowingBinder();
	private ShowingBinder	valuePanel = new ShowingBinder();
	
	/**
	 * Null until setModel runs.
	 */
	Scope				model;

	public ProtectPanel()
	{
		//initialize widgets
		protectButton.setEnabled(false);
		protectButton.setName("protectButton");
		protectButton.setMnemonic('p');
		durationSlider.getSpinner().getTextField2().setColumns(10);
        durationSlider.setPreferredWidth(5);
		durationSlider.getLabel().setText(LocalizedText.waitDurationColon.join());
		durationSlider.getLabel().setDisplayedMnemonic('d');

		nameLabel.setText(LocalizedText.revertiveSwitchingModeColon.join());
		nameLabel.setDisplayedMnemonic('m');
		countLabel.setText(LocalizedText.waitTimerColon.join());

		timeLabel.setText(LocalizedText.revertTimeColon.join());
		// Each label is linked to the component it describes, so its mnemonic moves focus there: m
		// to the mode combo and r to the revert time. The wait timer label has no mnemonic.
		nameLabel.setLabelFor(nameField.getCombo());
		countLabel.setLabelFor(countSlider.getComponent());
		countSlider.setAlignment(SwingConstants.RIGHT);
		timeLabel.setLabelFor(timeField.getComponent());
		timeLabel.setDisplayedMnemonic('r');
		
		//construct frame
		JPanel topButtonsPanel;

		topButtonsPanel = new JPanel();
		topButtonsPanel.setLayout(new FormLayout());

		// Protect and back share the first button row, with a 6-pixel gap to the right of protect;
		// the swap button spans both columns below, with 6 pixels above and below it.
		topButtonsPanel.add(protectButton,
                new GridLayoutConstraints(0, 1, 1, 1, 0.0d, 0.0d,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 6), 0, 0));
		
		topButtonsPanel.add(backButton.getComponent(), new GridLayoutConstraints(1, 1, 1, 1, 0.0d, 0.0d,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		
		topButtonsPanel.add(startButton.getComponent(), new GridLayoutConstraints(0, 2, 2, 1, 0.0d, 0.0d,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(6, 0, 6, 0), 0, 0));

		JPanel authPanel = new JPanel(new FormLayout());
		// The settings form is placed at grid position (2, 1), beside the buttons, and is the only
		// cell in this panel given a nonzero weight.
		topButtonsPanel.add(authPanel, new GridConstraints(2, 1, (byte) 0).weight(1, 0).build());
		// Labels sit in column 0 and their fields in column 1, across rows 0 to 3. Labels get a
		// 12-pixel left inset; the mode combo and time field get 6.
		authPanel.add(nameLabel, new GridConstraints(0, 0, (byte) 0).insets(new Insets(6, 12, 0, 0)).build());
		authPanel.add(nameField.getComponent(), new GridConstraints(1, 0, (byte) 0).weight(0, 1)
				.insets(new Insets(6, 6, 0, 0)).build());
		authPanel.add(durationSlider.getLabel(), new GridConstraints(0, 1, (byte) 0)
				.insets(new Insets(6, 12, 0, 0)).build());
		// The spinner and the timer value are wrapped with their unit labels, so each unit sits to
		// the right of its value.
		authPanel.add(wrapWithLabel(durationSlider.getComponent(), durationUnitLabel),
				new GridConstraints(1, 1, (byte) 0).insets(new Insets(6, 12, 0, 0)).fill().anchor().build());
		authPanel.add(countLabel, new GridConstraints(0, 2, (byte) 0).insets(new Insets(6, 12, 0, 0)).build());
		authPanel.add(wrapWithLabel(countSlider.getComponent(), countUnitLabel),
				new GridConstraints(1, 2, (byte) 0).insets(new Insets(6, 12, 0, 0)).fill().anchor().build());
		authPanel.add(timeLabel, new GridConstraints(0, 3, (byte) 0).insets(new Insets(6, 12, 0, 0)).build());
		authPanel.add(timeField.getComponent(), new GridConstraints(1, 3, (byte) 0).weight(0, 1)
				.insets(new Insets(6, 6, 0, 0)).build());
		
		//main panel is FormLayout
		setLayout(new FormLayout());
		// The button and form panel goes into the main layout with BOTH fill and no insets.
		add(topButtonsPanel, new GridLayoutConstraints(1, 0, 1, 1, 0.0d, 0.0d,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		//hook up event listeners
		protectButton.addActionListener(new OpenActionListener(this));
	}

	/**
	 * Places the component in the centre of a border panel and the label on its east side; the
	 * centre takes the remaining width and the unit text stays at the right.
	 */
	private static Component wrapWithLabel(JComponent component, JLabel label)
	{
		JPanel panel = PanelFactory.createBorderPanel();
		panel.add(component, BorderLayout.CENTER);
		panel.add(label, BorderLayout.EAST);
		
		return panel;
	}

	/**
	 * Until this runs, no widget is bound and model and appContext are null.
	 */
	public final void setModel(final Scope source)
	{
		model = source;
		appContext = source.getContext().getContextId();

		// Visibility value derived from the scope; it drives both valuePanel and the button state
		// updater.
		final ValueSource2			visibilitySource = ValueOperation.create(
				source);

	    //query the protection group values and combine them with the slot map
	    final TableView			groupTable =
            source.rootScope().queryList(new ObjectDef[] { SonetDefs.REVERTIVE_TIMER,
                    SonetDefs.WAIT_DURATION, SonetDefs.REVERT_TIME });
	    // Wait timer values come from a separate indexed query rather than the list query that
	    // reads the other three settings.
	    final TableView			timerTable =
            source.rootScope().queryIndexed(
                    500, new ObjectDef[] { SonetDefs.WAIT_TIMER });

	    // The slot map, group and timer tables are joined, then keyed by the slot manager's
	    // protection context key and this panel's context.
	    final Table				contextTable = TableFactory.forContext(
			    new CompositeTable2(SlotProtectionManager.createSlotMap(source), groupTable, timerTable),
			    SlotProtectionManager.protContextKey, appContext);
	    // Every field value below reads from this one delegating table.
	    final DelegatingTable2	currentTable = new DelegatingTable2(contextTable);

	    //extract the values shown by the dialog fields
	    ConvertedValue modeValue = new ConvertedValue(
			    new PublishedTableScalar(currentTable, 0, SonetDefs.REVERTIVE_TIMER),
			    new NumberConverter(AccessMode.TYPE_INFO));
	    // Each scalar reads row 0 of the current table. The mode value goes through AccessMode's
	    // type info, the same source the combo's row list is built from, so the choices line up
	    // with the converted value.
	    PublishedTableScalar durationValue =
            new PublishedTableScalar(currentTable, 0, SonetDefs.WAIT_DURATION);
	    PublishedTableScalar timerValue =
            new PublishedTableScalar(currentTable, 0, SonetDefs.WAIT_TIMER);
	    PublishedTableScalar revertTimeValue =
            new PublishedTableScalar(currentTable, 0, SonetDefs.REVERT_TIME);

        // Login status value that goes to the revert time field together with that field's value.
        final ValueSource2 authorizationSource = source.queryFirst(SonetDefs.LOGIN_STATUS);

		//build combo-box state
		nameField.buildState(new ListRows(AccessMode.TYPE_INFO), modeValue);
		
		// valuePanel runs a VisibilityUpdater against the visibility value.
		valuePanel.bind(visibilitySource, this, new VisibilityUpdater(this,
				visibilitySource));
		
		//set dialog fields
		timeField.bind(revertTimeValue, authorizationSource);
        
        // wait duration - 20 seconds min, 1 day max, 1s increment
        durationSlider.bind(new ConstantValue(20),
                new ConstantValue(86400), new ConstantValue(1), durationValue);

		// Shown through a ToStringTransform; unlike the time field, it is given no login status
		// source.
		countSlider.bind(new ConvertedValue(timerValue, new ToStringTransform()), null);

		// Button state is computed by ButtonStateUpdater from the mode and visibility values
		// together.
		statusPanel.bindAll(new Observable []{modeValue,
				visibilitySource},
				this, new ButtonStateUpdater(this, modeValue,
				visibilitySource));
		// Made visible only after the bindings above are in place.
		setVisible(true);

		//bind navigation buttons with shared state
		backButton.bindCommandWithDefault(
					new ProtectionStatusSource(appContext,
					SlotProtectionManager.getInstance(source),
					ProtectionPathFactory.create(source)),
                new ConstantValue(PollAction.getDisplayString(
                    appContext.getId()), (byte) 0));		
		// Back runs a ProtectionStatusSource and swap runs a RefreshTask2, both over this scope's
		// slot protection manager and both defaulting to the PollAction display string for the
		// context id.
		pagesPanel.bindChildren(PublisherFactory7.createWrapped(source),
				protectButton);		

		startButton.bindCommandWithDefault(new RefreshTask2(appContext,
				SlotProtectionManager.getInstance(source)), new ConstantValue(
                PollAction.getDisplayString(appContext.getId()),
                (byte) 0));
		
		// Ring contexts label the swap button east/west; other contexts keep the primary/secondary
		// text the button was created with.
		if (appContext.isRing())
		{
			startButton.setText(LocalizedText.swapEastWest);
		}
		else
		{
			startButton.setText(LocalizedText.swapPrimarySecondary);
		}
	}
}
