/*
 * Scrollable HTML view showing one summary per element of entries, followed by a colour legend
 * table, or a no-entries message when entries is empty. The constructor binds busyPane to the
 * scope's Factories and SlotProtectionManager observables with a ListUpdateTask. updateHtml
 * rebuilds the whole page from entries, which must be assigned before it runs. toEntries turns a
 * list of ContextIds into summaries, one per id and in list order.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;

import portal.publishers.Observable;
import portal.ui.widgets.Binder;

import unnamed.Factories;
import unnamed.LocalizedText;
import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.Refreshable3;
import unnamed.ValidityGroup;
import unnamed.SlotProtectionManager;

import wmt.common.framework.ContextId;
import wmt.common.framework.EquipmentSummary;
import wmt.common.gui.utilities.HtmlBuilder;
import wmt.common.gui.utilities.Icons;

public final class LegendPanel implements PanelProvider
{
    // fields -----------------------------------------------------------------

    final Binder legendPane = new Binder();
    /**
     * Bound in the constructor to the two observables, with a ListUpdateTask as the handler.
     */
    private final Binder busyPane = new Binder();
    final Refreshable3 refreshListener =
        new ViewRefreshTask(this);
    final List items = new ArrayList();
    private ValidityGroup binder = new ValidityGroup();
    private final JScrollPane scrollPane = new JScrollPane();
    final JPanel panel = new JPanel();
    /**
     * Null until assigned; updateHtml reads its length, so it must be set first. An empty array
     * gives the no-entries text.
     */
    EquipmentSummary[] entries;

    // constructors -----------------------------------------------------------

    public LegendPanel(Scope owner)
    {
        // create text pane
        createHtmlPane();

        // layout components
        panel.setLayout(new BorderLayout());
        // scrollPane already shows the first, empty HTML pane made by createHtmlPane.
        panel.add(scrollPane);

        // get summaries and monitor context changes
        ContextId source = owner.getFramework();
        Factories models = Factories.of
            (owner);
        SlotProtectionManager ev = SlotProtectionManager
            .getInstance(owner);
        // Both observables share one ListUpdateTask, which receives this panel, the
        // SlotProtectionManager, the scope's ContextId, the Factories and the scope.
        busyPane.bindAll
        (new Observable[] { models, ev },
            panel, new ListUpdateTask
            (this, ev, source, models, owner));
    }

    // protected methods ------------------------------------------------------

    protected static EquipmentSummary[]
        toEntries(Scope owner, List ids)
    {
        // calculate summaries
        List summaries = new ArrayList();
        // Every element must be a ContextId, or the cast throws. Each id is applied to the scope
        // with withFramework before summarizing. An empty list gives an empty array.
        for (Iterator i = ids.iterator();
             i.hasNext();)
            summaries.add(EquipmentSummary
                .create(owner.withFramework((ContextId)i.next())));
        return (EquipmentSummary[])summaries
            .toArray(new EquipmentSummary[0]);
    }

    // package protected methods ----------------------------------------------

    final JTextPane createHtmlPane()
    {
        // create html component
        JTextPane pane = new JTextPane();
        // With the HTML editor kit, text passed to setText is parsed and shown as HTML.
        pane.setEditorKit(new HTMLEditorKit());

        // show pane
        pane.setEditable(false);
        // Each call installs a new pane in the viewport and drops the previous one; updateHtml
        // relies on this to write into a blank pane.
        scrollPane.getViewport().setView(pane);

        return pane;
    }

    final void updateHtml()
    {
        // replace text pane
        JTextPane pane = createHtmlPane();

        // build html
        HtmlBuilder html = new HtmlBuilder();
        html.startDocument();
        // No entries: one styled block with the no-entries text and no legend.
        if (entries.length == 0)
        {
            html.appendLines(new String[] { HtmlBuilder.blockStart(),
                HtmlBuilder.styledText(LocalizedText.noEntries.join(), false, false, 12),
                HtmlBuilder.blockEnd() });
        }
        else
        {
            for (int n = 0; n < entries.length; n++)
            {
                // Each summary writes its own HTML, then a block start separates it from the next.
                entries[n].writeHtml(html);
                html.appendLines(new String[] { HtmlBuilder.blockStart() });
            }

            // colour legend
            html.startTable();
            String[] cells = new String[2];
            // Left cell: the legend icon, aligned to the top.
            cells[0] = "<td valign=\"top\">&nbsp;"
                + HtmlBuilder.image(Icons.legendIcon.getIcon(this, false))
                + "</td>";
            // Right cell: a nested table with the legend title, then a yellow and a white swatch,
            // each with its text and a note row below.
            cells[1] = "<td><table width=\"100%\"><tr>"
                + HtmlBuilder.headerCell(LocalizedText.legendTitle.join() + " ", true, 4, "30", 4)
                + "</tr>"
                + "<tr></tr>"
                + "<tr><td bgcolor=#ffff00 width=\"24\" height=\"24\" border=\"1\" cellpadding=\"0\" cellspacing=\"0\"></td><td>&nbsp;-&nbsp;</td>"
                + HtmlBuilder.cell(LocalizedText.yellowLegend.join(), 3)
                + "</tr>"
                + "<tr><td></td><td></td>"
                + HtmlBuilder.cell(LocalizedText.yellowLegendNote.join() + " ", 3)
                + "</tr>"
                + "<tr></tr>"
                + "<tr><td bgcolor=#ffffff width=\"24\" height=\"24\" border=\"1\" cellpadding=\"0\" cellspacing=\"0\"></td><td>&nbsp;-&nbsp;</td>"
                + HtmlBuilder.cell(LocalizedText.whiteLegend.join(), 3)
                + "<tr><td></td><td></td>"
                + HtmlBuilder.cell(LocalizedText.whiteLegendNote.join(), 3)
                + "</tr></table></td>";
            html.appendRow(cells);
            html.endTable();
        }
        html.endDocument();
        pane.setText(html.getHtml());
    }

    // PanelProvider methods --------------------------------------------------

    public final JPanel getPanel()
    {
        return panel;
    }
}
