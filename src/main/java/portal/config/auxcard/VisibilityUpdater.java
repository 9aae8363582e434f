/*
 * Refresh callback that AuxCardPanel binds to its columns. While the columns have a value, it
 * shows the table when there is at least one row and shows the no-ports label otherwise; without a
 * value, both stay hidden.
 */
package portal.config.auxcard;

import unnamed.Refreshable3;

final class VisibilityUpdater implements Refreshable3 {

   private AuxCardPanel owner;


   VisibilityUpdater(AuxCardPanel owner) {
      super();
      this.owner = owner;
   }

   public final void getSources() {
      if(this.owner.columns.hasValue()) {
         boolean flag = this.owner.columns.getRowCount() > 0;
         this.owner.tablePanel.setVisible(flag);
         this.owner.emptyLabel.setVisible(!flag);
      } else {
         this.owner.tablePanel.setVisible(false);
         this.owner.emptyLabel.setVisible(false);
      }
   }
}
