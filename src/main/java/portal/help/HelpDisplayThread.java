/*
 * Background loop that opens help pages in the browser. It first waits on the subsystem's _signal
 * until a topic id exists, then runs the startup dialog once. After that it loops: it resolves the
 * display file, opens it as a URL or reports the missing topic with a redirect to the portal
 * manual, then waits for the next notify. All waiting and all reads of _displayId inside the loop
 * happen while holding _signal. HtmlHelpSubsystem.showManualTopic takes the same lock when it
 * stores a topic and notifies.
 */
package portal.help;

import java.io.File;
import java.net.MalformedURLException;

import unnamed.BrowserLauncher;
import unnamed.LocalizedText;
import unnamed.Messages;

final class HelpDisplayThread implements Runnable {
    private HtmlHelpSubsystem helpSystem;

    HelpDisplayThread(HtmlHelpSubsystem subsystem) {
        this.helpSystem = subsystem;
    }

    public final void run() {
        try {
            Object object = this.helpSystem._signal;
            synchronized (object) {
                // The null check covers a topic stored before this thread reached the lock;
                // waiting unconditionally would miss that earlier notify and block.
                if (this.helpSystem._displayId == null) {
                    this.helpSystem._signal.wait();
                }
                assert this.helpSystem._displayId != null;
            }
            // This runs outside the lock, so a request made while the startup dialog is up still
            // stores its id; the loop then shows whichever id is current.
            this.helpSystem.startupHelpSystem();
            Object object2 = this.helpSystem._signal;
            synchronized (object2) {
                // The lock is held for the whole loop, and wait releases it so showManualTopic can
                // store a new id and notify.
                while (true) {
                    try {
                        File file;
                        // getDisplayFile reads _terminalType, which is set by now because
                        // showManualTopic stores an id only once the terminal type is known.
                        if ((file = this.helpSystem.getDisplayFile()).exists()) {
                            String string;
                            BrowserLauncher.openUrl(string = file.toURL().toString());
                        } else {
                            StringBuffer stringBuffer = new StringBuffer().append(Messages.helpFileMissingText.format(new String[0]));
                            System.out.println(stringBuffer.append(this.helpSystem._displayId).append("'.").toString());
                            StringBuffer stringBuffer2 = new StringBuffer().append(Messages.helpTopicMissingText.format(new String[0]));
                            String string2 = stringBuffer2.append(LocalizedText.helpOutOfDateVersion.format(new String[0])).append(Messages.helpMessageSuffix.format(new String[0])).toString();
                            // A missing page logs the id and offers a redirect to the portal
                            // manual topic instead.
                            this.helpSystem.showRedirectError(string2, "EUPC01PortalIntroduction");
                        }
                    } catch (MalformedURLException malformedURLException) {
                        StringBuffer stringBuffer = new StringBuffer().append(Messages.helpFileMissingText.format(new String[0]));
                        System.out.println(stringBuffer.append(this.helpSystem._displayId).append("'.").toString());
                        StringBuffer stringBuffer3 = new StringBuffer().append(Messages.helpTopicMissingText.format(new String[0]));
                        String string3 = stringBuffer3.append(LocalizedText.helpOutOfDateVersion.format(new String[0])).append(Messages.helpMessageSuffix.format(new String[0])).toString();
                        this.helpSystem.showRedirectError(string3, "EUPC01PortalIntroduction");
                    }
                    // Each pass shows one topic and then blocks until the next notify.
                    this.helpSystem._signal.wait();
                }
            }
        } catch (InterruptedException interruptedException) {
            // Interruption ends the thread, so later topic requests are stored but never
            // displayed.
            interruptedException.printStackTrace();
            return;
        }
    }
}
