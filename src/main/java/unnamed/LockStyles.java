/*
 * Builds the tooltip documents and lock views that describe a unit's receive and transmit lock
 * state, keyed by OperationKind. The create factory methods each fill a fresh HashMap.
 * createSourceStyle then reads either a view map or a label map, depending on whether the unit
 * type uses lock views, and sets the visibility of named lock elements on the document it picks.
 * createLockStyle does the same for transmit, choosing its text from the kind alone.
 */
package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import portal.ui.widgets.ComponentProvider;
import wmt.common.components.ToolTipDocument;
import wmt.common.framework.ProtectionMode;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.Icons;

public final class LockStyles implements ComponentProvider {
  private static Class componentClass;

  public static final Color grayColor;
  public static final Color whiteColor;
  public static final Color blackColor;
  /**
   * Same color as blackColor.
   */
  public static final Color defaultTextColor;

  /**
   * Only SINGLE and DOUBLE get entries. When createSourceStyle reads this map with any other rx,
   * TRIPLE included, it finds no document and falls back to an empty one.
   */
  public static Map createLockLabels() {
    Map labels = new HashMap();
      
    labels.put(
      OperationKind.SINGLE,
      new ToolTipDocument(LocalizedText.xmlPrimaryRxOnline.join(new String[0]))
    );
    
    labels.put(
      OperationKind.DOUBLE,
      new ToolTipDocument(LocalizedText.xmlSecondaryRxOnline.join(new String[0]))
    );

    return labels;
  }

  public JComponent getComponent() {
    return null;
  }

  /**
   * True exactly when the protection mode reports it is not active.
   */
  public static boolean isInactive(ProtectionMode protection) {
    return protection.isActive() ? false : true;
  }

  /**
   * TRIPLE selects the combined primary-and-secondary text, and NONE or any other kind yields an
   * empty document. The txOnlineLock element is then shown only when lockKind is not NONE. For
   * example, (DOUBLE, NONE) gives the secondary text with the lock hidden.
   */
  public static ToolTipDocument createLockStyle(OperationKind kind, OperationKind lockKind) {
    ToolTipDocument style;
    if (kind == OperationKind.SINGLE) {
      style = new ToolTipDocument(LocalizedText.xmlPrimaryTxOnline.join(new String[0]));
    } else if (kind == OperationKind.DOUBLE) {
      style = new ToolTipDocument(LocalizedText.xmlSecondaryTxOnline.join(new String[0]));
    } else if (kind == OperationKind.TRIPLE) {
      style = new ToolTipDocument(LocalizedText.xmlBothPrimarySecondaryTxOnline.join(new String[0]));
    } else {
      style = new ToolTipDocument();
    }

    style.setVisible("txOnlineLock", isLockSet(lockKind));
    return style;
  }

  public static boolean isLockSet(OperationKind kind) {
    return kind != OperationKind.NONE ? true : false;
  }

  /**
   * The kind that picks the document (viewKind or rx) is independent of the two kinds that set the
   * flags: tx drives rxOnlineLock and sourceLock drives rxSourceLock.
   */
  public static ToolTipDocument createSourceStyle(
    UnitType unitType, 
    Map views, 
    Map styles, 
    OperationKind rx, 
    OperationKind tx, 
    OperationKind viewKind, 
    OperationKind sourceLock
  ) {
    ToolTipDocument style;
    if (unitType.usesLockViews()) {
      LockView view = getOrCreateView(views, viewKind);
      style = view.getToolTip();
    } else {
      // A document taken from styles is the stored map value itself, so the flags set below stay
      // on it for later callers of the same map.
      style = (ToolTipDocument) styles.get(rx);
    }

    // Covers a kind with no entry in styles, and a view that yields no tooltip.
    if (style == null) {
      style = new ToolTipDocument();
    }

    style.setVisible("rxOnlineLock", isLockSet(tx));
    style.setVisible("rxSourceLock", isLockSet(sourceLock));
    return style;
  }

  /**
   * A missing kind gets a fresh LockView that is not put into the map, so repeated calls for that
   * kind each build a new one.
   */
  public static LockView getOrCreateView(Map views, OperationKind kind) {
    LockView view = (LockView)views.get(kind);
    if (view == null) {
      return new LockView();
    } else {
      return view;
    }
  }

  /**
   * NONE has no entry here, so getOrCreateView gives a blank LockView for it.
   */
  public static Map createStatusViews() {
    Map views = new HashMap();
    
    views.put(
      OperationKind.SINGLE,
      new LockView(Icons.primaryRxPrimaryOdu, LocalizedText.xmlPrimaryRxPrimaryOdu.join(new String[0]))
    );

    views.put(
      OperationKind.DOUBLE,
      new LockView(Icons.primaryRxSecondaryOdu, LocalizedText.xmlPrimaryRxSecondaryOdu.join(new String[0]))
    );
    
    views.put(
      OperationKind.TRIPLE,
      new LockView(Icons.primaryRxEither, LocalizedText.xmlPrimaryRxEither.join(new String[0]))
    );

    return views;
  }

  /**
   * Same three keys as createStatusViews, with the secondary icons and texts.
   */
  public static Map createLabelViews() {
    Map views = new HashMap();
    
    views.put(
      OperationKind.SINGLE,
      new LockView(Icons.secondaryRxPrimaryOdu, LocalizedText.xmlSecondaryRxPrimaryOdu.join(new String[0]))
    );

    views.put(
      OperationKind.DOUBLE,
      new LockView(Icons.secondaryRxSecondaryOdu, LocalizedText.xmlSecondaryRxSecondaryOdu.join(new String[0]))
    );
    
    views.put(
      OperationKind.TRIPLE,
      new LockView(Icons.secondaryRxEither, LocalizedText.xmlSecondaryRxEither.join(new String[0]))
    );

    return views;
  }

  static {
    Class componentType;
    if(componentClass == null) {
      componentType = (new LockStyles[0]).getClass().getComponentType();
      componentClass = componentType;
    } else {
      componentType = componentClass;
    }

    componentType.desiredAssertionStatus();

    grayColor = Color.GRAY;
    whiteColor = Color.WHITE;
    blackColor = Color.BLACK;
    defaultTextColor = Color.BLACK;
  }
}
