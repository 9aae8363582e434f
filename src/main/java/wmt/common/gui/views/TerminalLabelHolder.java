/*
 * Keeps three parts of a terminal's identity and shows them joined with " / " in one label, and
 * passes the same text to the main frame as its prefix.
 */
package wmt.common.gui.views;

import javax.swing.JComponent;
import javax.swing.JLabel;

import unnamed.MainFrame;

class TerminalLabelHolder
{

    public TerminalLabelHolder()
    {
        nameLabel = new JLabel();
        // Each part shows "---" until it is set.
        ipAddress = "---";
        terminalName = "---";
        siteName = "---";
        nameLabel.setName("TerminalNameLabel");
        nameLabel.setToolTipText("IP Address  /  Terminal Name  /  Site Name");
    }

    final void updateLabel()
    {
        // With only the terminal name set to "T1", the text is "---  /  T1  /  ---".
        String s = (new StringBuffer()).append(ipAddress).append("  /  ").append(terminalName).append("  /  ").append(siteName).toString();
        nameLabel.setText(s);
        MainFrame.getInstance().setPrefix(s);
    }

    /**
     * Each setter changes one part and rebuilds the whole text at once.
     */
    static void setTerminalName(TerminalLabelHolder holder, String s)
    {
        holder.terminalName = s;
        holder.updateLabel();
    }

    static void setSiteName(TerminalLabelHolder holder, String s)
    {
        holder.siteName = s;
        holder.updateLabel();
    }

    static void setIpAddress(TerminalLabelHolder holder, String s)
    {
        holder.ipAddress = s;
        holder.updateLabel();
    }

    static JComponent labelOf(TerminalLabelHolder holder)
    {
        return holder.nameLabel;
    }

    final JLabel nameLabel;
    String ipAddress;
    String terminalName;
    String siteName;
}
