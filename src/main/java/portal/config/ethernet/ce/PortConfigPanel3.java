/*
 * Builds an editable two-key table inside a Gev3PortSelector, backed by a Controller whose source
 * is a buffered view of the base scope over firstKey and secondKey. The constructor sets up the
 * controller's default row, validators, key comparator and renderer, then binds the selector with
 * an enabled filter. The no-argument constructor leaves every field null, so the getters need the
 * full constructor.
 */
package portal.config.ethernet.ce;

import java.awt.Dimension;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;

import portal.publishers.BufferedTable;
import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;
import portal.publishers.TableView;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;

import unnamed.BitSignalProvider;
import unnamed.StringComposer;
import unnamed.IntHolder;
import unnamed.CacheOptions;
import unnamed.Controller;
import unnamed.DecimalColumnEditor;
import unnamed.PreferencesStore;
import unnamed.ConstantActionResult;
import unnamed.Scope;
import unnamed.Messages;
import unnamed.EqualityFunction;
import unnamed.ValidityFilter;
import unnamed.ValueHolder3;
import unnamed.PortContext;

import syviza.definition.ObjectDef;

public class PortConfigPanel3
{
  private Controller model;
  private Gev3PortSelector panel;
  private ObjectDef firstKey;
  private ObjectDef secondKey;
  private DefaultListCellRenderer listRenderer;

  public PortConfigPanel3(Scope scope, StringComposer composer, ObjectDef firstKey, ObjectDef secondKey, Messages firstLabel, Messages secondLabel, PortContext context)
  {
    // The renderer is created first; it gets this instance while the other fields are still unset.
    this.listRenderer = new ScheduleCellRenderer(this);
    this.firstKey = firstKey;
    this.secondKey = secondKey;


    ValueMap initialValues = new ValueMap();
    // A new row starts with 1 under both keys.
    initialValues.put(firstKey, IntHolder.ONE);
    initialValues.put(secondKey, IntHolder.ONE);

    this.model = new Controller(new ConstantActionResult(new RowMap(initialValues)), null, CacheOptions.createHidden());

    this.panel = new Gev3PortSelector(IntegerMapping.CUSTOM, composer, 'i', context.selectorMode(), new PreferencesStore(wmt.common.app.AppPreferences.getVlanMappingNode(), context), context, this.model);

    JComponent component = this.panel.getPanel();

    // Only the width is fixed at 500; the height keeps the component's own preferred value.
    component.setPreferredSize(new Dimension(500, component.getPreferredSize().height));

    this.model.setMode(PublishedTable3.DEFAULT_MODE);

    this.model.keyHandling().setComparator(new CeKeyEqualityComparator(this));

    // The first column is checked against bounds 1 and 4095, the second against 0 and 4095, so 0
    // fits only the second.
    this.model.addValidator(new DecimalColumnEditor(firstLabel.format(new String[0]), context.firstColumn(), 1, 4095));

    this.model.addValidator(new DecimalColumnEditor(secondLabel.format(new String[0]), context.secondColumn(), 0, 4095));

    this.model.addValidator(new PortColumnHandler(this, context.firstColumn()));

    this.panel.setCellRenderer(this.listRenderer);

    Scope outerScope = scope; PortConfigPanel3 self = this; Scope baseScope = outerScope.base(); TableView keyView = baseScope.createView(new ObjectDef[] { self.firstKey, self.secondKey });

    // The buffered table wraps the two-key view and signals through a BitSignalProvider on
    // firstKey.
    BufferedTable bufferedTable = new BufferedTable(keyView, new BitSignalProvider(self.firstKey));

    this.model.setSource(bufferedTable);
    // Editing is enabled only while the base scope's port count equals 1.
    ValueSource2 enabledSource = ValidityFilter.createEnabled(EqualityFunction.equal(ValueHolder3.boxInt(1), PortRangeConfig.portCount(baseScope)));

    self.panel.bindTableWithFilter(baseScope, bufferedTable, enabledSource); }

	 public final JComponent getComponent(){ return this.panel.getPanel();
	  }

	  public final JComponent getSecondComponent(){ return this.panel.getSelectorComponent();
	  }

	  public PortConfigPanel3() {}
}
