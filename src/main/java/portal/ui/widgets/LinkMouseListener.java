/*
 * Opens the stored URL through BrowserLauncher on each mouse click; the panel argument is not
 * kept.
 */
package portal.ui.widgets;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.BrowserLauncher;

final class LinkMouseListener extends MouseAdapter
{
  LinkMouseListener(RichTextPanel panel, String url)
  {
    this.url = url;
  }

  public final void mouseClicked(MouseEvent event) {
    BrowserLauncher.openUrl(this.url);
  }

  private String url;
}
