/*
 * Copies the icon source's value into the owner's icon label. The icon is faded with factor 0.7
 * while the owner's state is dimmed, and cleared when the source has no value.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import portal.publishers.ValueSource2;
import wmt.common.gui.utilities.Icons;

final class IconUpdater3 implements Refreshable3 {
   private ValueSource2 iconSource;
   private UnitStatusPanel owner;

   IconUpdater3(UnitStatusPanel owner, ValueSource2 iconSource) {
      this.owner = owner;
      this.iconSource = iconSource;
   }

   public final void getSources() {
      if(this.iconSource.hasValue()) {
         if(this.owner.state.isDimmed()) {
            // The dimmed path casts to ImageIcon, so the source must hold one here.
            this.owner.iconLabel.setIcon(Icons.fade(0.7F, (ImageIcon)this.iconSource.getValue()));
         } else {
            this.owner.iconLabel.setIcon((Icon)this.iconSource.getValue());
         }
      } else {
         this.owner.iconLabel.setIcon(null);
      }

   }
}
