/*
 * Downloads the PCR pages of several slots from the connected host over HTTP, merges them into a
 * local PCR file and reports through the owner's progress monitor. run must be called on a worker
 * thread, because invokeAndWait cannot be called on the event thread. For each slot, in the sorted
 * key order of pending, it runs a confirmation step on the event thread, waits for its answer in
 * allow, and fetches the slot's pages into one target file. It then runs a reset step on the event
 * thread and advances the progress. The first failure or a cancelled monitor ends the run; only
 * when every slot succeeds is the target merged into the source file and saved. errorMessage,
 * succeeded, timer and publisher are shared with the helpers built from this task.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import portal.publishers.PredicateValue;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;

/**
 * Runner for tasks involved with a bulk download of PCR
 * data from a remote system.
 */
final class DownloadTask implements Runnable
{
  private final File file;
  private String errorMessage;
  private boolean succeeded;
  final SortedMap pending;
  private final boolean keepExisting;
  final Timer timer;
  PredicateValue publisher;
  private HostScanner owner;

  /**
   * @param owner         the downloader reporting the progress.
   * @param file          the pcr file to write.
   * @param keepExisting  true to keep existing file.
   * @param pageNames     the slots to download, keyed by slot id.
   */
  DownloadTask(HostScanner owner, File file, boolean keepExisting, Map pageNames)
  {
    this.owner = owner;

    succeeded = true;
    // The timer fires after 60 seconds; it is stopped after each slot is handled.
    timer = new Timer(60000, new SetOneListener(this));
    publisher = null;

    this.file = file;
    this.keepExisting = keepExisting;
    pending = new TreeMap(pageNames);
  }

  public void run()
  {
    try
    {
      PcrFile source = new PcrFile(this.file.getPath());

      PcrFile target = new PcrFile();
      final Boolean[] allow = new Boolean[1];
      // Without keepExisting the file's previous content is cleared first; a failure to clear is
      // ignored and the download goes on.
      if (!this.keepExisting)
      {
        try
        {
          source.clear();
        }
        catch (Exception ignore) {}
      }
      int index = 0;
      for (Iterator c = this.pending.keySet().iterator(); c.hasNext(); index++)
      {
        ContextId slotId = (ContextId) c.next();
        if (!owner.progress.isRunning())
        {
          this.errorMessage = Messages.downloadCancelled.join(new String[0]);
          this.succeeded = false;
          return;
        }

        confirmOnEventThread(allow, slotId);

        if (HostScanner.waitForResult(allow))
        {
          if (!fetchPages(target, slotId))
          {
            // A message already set by fetchPages, such as the cancellation text, is kept.
            if (this.errorMessage == null)
            {
              this.errorMessage = LocalizedText.pcrDataCorrupted.join(new String[0]);
            }
            this.succeeded = false;
          }
        }
        else
        {
          this.errorMessage = LocalizedText.pcrDataLocked.join(new String[0]);
          this.succeeded = false;
        }

        this.timer.stop();
        this.publisher = null;
        notifyProgress(slotId);

        owner.progress.setProgress(index + 1);
        if (this.succeeded)
        {
          continue;
        }
        return;
      }
      try
      {
        target.complete();
        source.merge(target);
        source.setName((String) this.owner.hostsSource.getValue());
        source.setDescription((String) this.owner.statusSource.getValue());
        source.setComment((String) this.owner.addressSource.getValue());
        source.save();
        owner.progress.setProgress(index + 1);
      }
      catch (Exception e)
      {
        this.errorMessage = e.getMessage();
        e.printStackTrace();
        this.succeeded = false;
      }
    }
    finally
    {
      if (!this.succeeded)
        owner.progress.setMessage(Messages.downloadFailed.join(new String[0]) +
          (this.errorMessage == null ? "" : ": " + this.errorMessage));

      // Progress always ends at pending.size() + 1, one step per slot plus the final save, whether
      // the run succeeded, failed or was cancelled.
      owner.progress.setProgress(this.pending.size() + 1);
    }
  }

  private void confirmOnEventThread(final Boolean[] allow, final ContextId unitId)
  {
    try
    {
      // Exceptions from the event-thread step are only printed, so the wait that follows still
      // runs.
      SwingUtilities.invokeAndWait(new ProtectionStarter(this, allow, unitId));
    }
    catch (InterruptedException ie)
    {
      ie.printStackTrace();
    }
    catch (InvocationTargetException ite)
    {
      ite.printStackTrace();
    }
  }

  private void notifyProgress(final ContextId slotId)
  {
    try
    {
      SwingUtilities.invokeAndWait(new ProtectionResetter(this, slotId));
    }
    catch (InterruptedException ie)
    {
      ie.printStackTrace();
    }
    catch (InvocationTargetException ite)
    {
      ite.printStackTrace();
    }
  }

  private boolean fetchPages(PcrFile pcrFile, ContextId slotId)
  {
    boolean result = true;
    int failedPageCount = 0;
    // Page 0 may be missing at first: there are up to 30 attempts one second apart, so about 29
    // seconds of waiting, before the slot fails.
    int tries = 30;
    int pageNumber = 0;

    while (pageNumber < 16)
    {
      if (!this.owner.progress.isRunning())
      {
        this.errorMessage = Messages.downloadCancelled.join(new String[0]);
        this.succeeded = false;
        return false;
      }

      FastaNVMEMFile pcrPage = new FastaNVMEMFile();
      try
      {
        // Pages 0 to 15 are read from pcr_<slot>/pcr_<page>.nv, with a leading 0 below 10, so page
        // 3 of slot 2 is pcr_2/pcr_03.nv.
        pcrPage.read("http://" + ConnectionManager.getInstance().getTarget().getHost() + "/pcr_" +
          slotId.getSlotNumber() + "/pcr_" + (pageNumber < 10 ?
          "0" + pageNumber : ValueHolder3.boxInt(pageNumber)) + ".nv");
      }
      catch (FileNotFoundException e)
      {
        // Only a missing first page is waited for; a missing later page ends the slot.
        if (pageNumber == 0)
        {
          tries--;
          if (tries <= 0)
          {
            result = false;
            this.errorMessage = e.getMessage();
            e.printStackTrace();
            return result;
          }
          try
          {
            Thread.sleep(1000);
            continue;
          }
          catch (InterruptedException ignore)
          {
            return false;
          }
        }
        return result;
      }
      catch (IOException e)
      {
        // Other read errors retry the same page at once; three in a row fail the slot, and the
        // count resets after each page that is read.
        failedPageCount++;
        if (failedPageCount >= 3)
        {
          result = false;
          this.errorMessage = e.getMessage();
          e.printStackTrace();
          return result;
        }
        continue;
      }
      // A page the target file refuses ends the slot as a failure.
      if (!pcrFile.addPage(pcrPage))
      {
        result = false;
        break;
      }
      pageNumber++;
      failedPageCount = 0;
    }
    return result;
  }
}
