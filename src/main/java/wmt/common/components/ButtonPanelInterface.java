package wmt.common.components;

import java.awt.Component;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.ItemType;
import unnamed.RipMode;
import unnamed.TableViewModel;

/**
 * The model of an interface addressing panel: the table of addresses with its selection, the
 * single address and mask, the OSPF flag, the RIP mode, and whether the panel and its default
 * option are shown.
 */
public interface ButtonPanelInterface extends TableViewModel {

    boolean isModelValid();

    boolean isVisible();

    void setVisible(boolean visible);

    ItemType getPrimaryButton();

    void setPrimaryButton(ItemType addr);

    ItemType getSecondaryButton();

    void setSecondaryButton(ItemType addr);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    RipMode getModel();

    void setModel(RipMode mode);

    boolean isDefault();

    void setDefaultVisible(boolean visible);

    Component getComponent();

    TableModel getTableModel();

    ListSelectionModel getSelectionModel();
}
