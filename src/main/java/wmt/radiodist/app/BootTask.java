package wmt.radiodist.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import unnamed.AppController;
import unnamed.LocalizedText;

/**
 * Started once the host model has been started: while the host's models are still loading it
 * tells the start-up status so each second, until the start-up loop stops it.
 */
final class BootTask implements ActionListener
{
    /**
     * The owning application
     */
    final RadioWmtBuilderInternal owner;
    /**
     * The controller of the host being booted
     */
    private AppController handler;
    /**
     * Fires each second on the Swing thread
     */
    private final Timer timer;

    BootTask(RadioWmtBuilderInternal owner, AppController handler)
    {
        this.owner = owner;
        this.handler = handler;
        timer = new Timer(1000, this);
        timer.start();
    }

    public final void actionPerformed(ActionEvent e)
    {
        if (handler.isBusy())
        {
            owner.postStatus(1, 75, LocalizedText.loadingDataPleaseWait.join());
        }
    }

    /**
     * Stops the status updates
     */
    final void stop()
    {
        timer.stop();
    }
}
