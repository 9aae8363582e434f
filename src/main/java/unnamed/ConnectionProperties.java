/*
 * Gathers display properties for a connection. The constructor reads the radio name, the site name
 * and the first address page from the root scope, describes the context node, and takes the
 * mapping's value source. getPublishers lets callers observe those four sources, and addProperties
 * later copies their current values into label and value pairs. The labels are resolved once from
 * messages in the static initializer.
 */
package unnamed;

import java.util.List;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

public final class ConnectionProperties {
  public ConnectionProperties(Scope scope) {
    // The three MIB values come from the root scope, while the context path and the mapping use
    // the scope that was passed in.
    Scope scopeX = scope.rootScope();
    idValue = scopeX.queryFirst(MibDefinitions.sysDetailsInfoRadioName);
    typeValue = scopeX.queryFirst(MibDefinitions.sysDetailsInfoSiteName);
    extraValue = scopeX.queryPage(MibDefinitions.ipConfigAdEntAddress, 1);
    pathName = describe(scope.getContext());
    dataValue = Mapping.forScope(scope).getValueSource();
  }

  public final Observable[] getPublishers() {
    return new Observable[] {
        idValue, typeValue, extraValue, dataValue
      };
  }

  /**
   * Joins the kind names of a node's children with commas, or uses the node's own kind name when
   * it has no children; for example, children of kinds A and B give "A, B".
   */
  private static String describe(HierarchyNode node) {
    StringBuffer buf = new StringBuffer();
    HierarchyNode list[];
    if((list = node.getChildren()).length==0)
      buf.append(node.getKind().getName());
    for(int i = 0; i<list.length; i++) {
      HierarchyNode child = list[i];
      if(buf.length()>0)
        buf.append(", ");
      buf.append(child.getKind().getName());
    }

    return buf.toString();
  }

  public final void addProperties(List properties) {
    // The address value may still be null, in which case an empty string is listed instead of its
    // text.
    final ItemType site = (ItemType)extraValue.getValue();
    // Each pair takes its label from a differently named field: the radio label goes with the
    // radio name, the site label with the site name, and the address label with the address text.
    properties.add(Pair.create(rapidTcFailureLabel, idValue.getValue()));
    properties.add(Pair.create(radioPortLabel, typeValue.getValue()));
    properties.add(Pair.create(qhourLabel, site!=null ? site.toText() : ""));
    properties.add(Pair.create(contextPath, pathName));
    properties.add(Pair.create(dataPath, dataValue.getValue()));
  }

  private static String dataPath;
  private static String contextPath;
  private static String radioPortLabel;
  private static String rapidTcFailureLabel;
  private static String qhourLabel;

  static {
    // The data and path labels are prefixed with the property group name and a slash, for example
    // group/data.
    dataPath = (new StringBuffer()).append(Messages.propertyGroup.join(new String[0])).append("/").append(Messages.dataProperty.join(new String[0])).toString();
    contextPath = (new StringBuffer()).append(Messages.propertyGroup.join(new String[0])).append("/").append(Messages.pathProperty.join(new String[0])).toString();
    radioPortLabel = Messages.siteLabel.join(new String[0]);
    rapidTcFailureLabel = Messages.radioLabel.join(new String[0]);
    qhourLabel = Messages.addressLabel.join(new String[0]);
  }

  private final ValueSource2 idValue;
  private final ValueSource2 typeValue;
  private final ValueSource2 extraValue;
  private final ValueSource2 dataValue;
  private final String pathName;
}
