/*
 * Builds a bordered form with an enable check box and a source combo box, both bound to values
 * from the scope. The combo offers a custom option and the default option, takes its selection
 * from the SOURCE_TYPE list and also receives the enabled source; the check box is bound to the
 * enabled value with the SOURCE_STATE field as its default.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueSource2;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.ComponentProvider;
import syviza.definition.FieldDefs;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefs;
import syviza.definition.SourceOption;

public final class SettingsPanel3 implements ComponentProvider {
    private final CheckBoxField nameField = new CheckBoxField(Messages.enableSourceLabel.join(new String[0]), (String) null);
    private final ComboBoxField valueLabel = new ComboBoxField(new StringBuffer().append(LocalizedText.sourceCapital.join(new String[0])).append(":").toString());
    private JPanel panel = new JPanel();

    public SettingsPanel3(Scope model) {
        this.panel.setLayout(new FormLayout());
        this.panel.setBorder(BorderFactory.createEtchedBorder());
        // Row 0 holds the check box alone; row 1 puts the combo's label in column 0 and its editor
        // in column 1, with 12-pixel outer and 6-pixel inner insets.
        this.panel.add(this.nameField.getComponent(), new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 12, 6, 12), 0, 0));
        this.panel.add(this.valueLabel.getLabel(), new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 12, 12, 6), 0, 0));
        this.panel.add(this.valueLabel.getEditor(), new GridLayoutConstraints(1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 6, 12, 12), 0, 0));
        // The spacer has weight 1.0 in both directions, so it takes the extra space and the fields
        // stay in the top-left corner.
        this.panel.add(new SpacerPanel(), new GridLayoutConstraints(2, 2, 2, 2, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 12, 12, 6), 0, 0));
        // The first SOURCE_ENABLED value drives both the check box and the combo.
        ValueSource2 enabled = model.queryFirst(ObjectDefs.SOURCE_ENABLED);
        ValueSource2 defaultValue = new PublisherBuilder(model).forField(FieldDefs.SOURCE_STATE);
        // The custom option is made by the SourceOption factory from 0 and the custom source
        // label.
        SourceOption customOption = (SourceOption) SourceOption.FACTORY.createValue(0, Messages.customSourceLabel.join(new String[0]));
        ValueSource2 options = ConstantValue.of(new SourceOption[]{customOption, SourceOption.DEFAULT});
        // The selection comes from a PublishedTableScalar built over the queried SOURCE_TYPE list
        // with 0 and that column.
        this.valueLabel.setSourceWithFlag(options, new PublishedTableScalar(model.queryList(new ObjectDef[]{ObjectDefs.SOURCE_TYPE}), 0, ObjectDefs.SOURCE_TYPE), enabled);
        this.nameField.bindWithValue(enabled, defaultValue);
    }

    public final JComponent getComponent() {
        return this.panel;
    }
}
