package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens visited in the main window, for Back and Forward, and the state of the navigation
 * and commit actions. fireChanged tells the action dispatcher which of those actions are enabled.
 * While a commit runs it serves as the progress indicator, and navigation is off until it ends.
 */
public final class NavigationHistory implements ProgressIndicator
{
   /**
    * visited screens, oldest first
    */
   private final List history = new ArrayList();
   /**
    * index of the current screen in history, -1 when there is none
    */
   private int position = -1;
   /**
    * the screen last shown inside the current one (a tab), for context help
    */
   private ScreenIdentifier focused = null;
   private boolean enabled = false;
   private boolean locked = false;
   private boolean busy = false;
   private boolean pendingChanges = false;
   private boolean canCommit = false;
   /**
    * told which navigation and commit actions are enabled
    */
   private ChangeListener3 listener = null;

   /**
    * Sets the listener that fireChanged tells which actions are enabled.
    */
   public final void configure(ChangeListener3 listener)
   {
      this.listener = listener;
   }

   /**
    * Records a screen that is shown. Going forward drops the screens after the current one and
    * appends this one; otherwise (back, forward, reload) only an empty history takes it in.
    */
   public final void visit(ScreenIdentifier screen, boolean isForward)
   {
      if (isForward || position < 0)
      {
         add(screen);
      }
      else
      {
         focused = screen;
      }
   }

   /**
    * Appends the screen after the current one, dropping any forward entries. The same screen
    * twice in a row is kept once.
    */
   public final void add(ScreenIdentifier screen)
   {
      focused = screen;
      if (position >= 0 && screen.getName().equals(getCurrent().getName()))
      {
         history.set(position, screen);
         return;
      }
      while (history.size() > position + 1)
      {
         history.remove(history.size() - 1);
      }
      history.add(screen);
      position = history.size() - 1;
   }

   /**
    * A screen shown within the current one, such as a tab; the current screen stays.
    */
   public final void markVisited(ScreenIdentifier screen)
   {
      focused = screen;
   }

   /**
    * Steps one screen back and returns it; at the oldest screen it stays there.
    */
   public final ScreenIdentifier back()
   {
      if (position > 0)
      {
         position--;
      }
      focused = getCurrent();
      return getCurrent();
   }

   /**
    * Steps one screen forward and returns it; at the newest screen it stays there.
    */
   public final ScreenIdentifier forward()
   {
      if (position < history.size() - 1)
      {
         position++;
      }
      focused = getCurrent();
      return getCurrent();
   }

   public final ScreenIdentifier getCurrent()
   {
      return position < 0 ? null : (ScreenIdentifier)history.get(position);
   }

   /**
    * The screen shown last, a tab of the current screen where one was picked.
    */
   public final ScreenIdentifier getFocused()
   {
      return focused != null ? focused : getCurrent();
   }

   public final void reset()
   {
      history.clear();
      position = -1;
      focused = null;
   }

   /**
    * Makes index the current screen and keeps at most size screens beyond it; index -1 with size 0
    * leaves no screen.
    */
   public final void select(int index, int size)
   {
      while (history.size() > index + 1 + size)
      {
         history.remove(history.size() - 1);
      }
      position = Math.min(index, history.size() - 1);
      focused = getCurrent();
   }

   public final void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
      fireChanged();
   }

   public final void setLocked(boolean locked)
   {
      this.locked = locked;
      fireChanged();
   }

   public final void setCommitState(boolean pendingChanges, boolean canCommit)
   {
      this.pendingChanges = pendingChanges;
      this.canCommit = canCommit;
      fireChanged();
   }

   /**
    * Progress of a commit: started (0) and running (1) keep navigation off; done (2) and failed
    * (-1) end the commit and free it.
    */
   public final void update(int state, int percent)
   {
      busy = state >= 0 && state < 2;
      fireChanged();
   }

   public final void finish()
   {
      busy = false;
      fireChanged();
   }

   /**
    * Sends the enabled state of each navigation and commit action to the action dispatcher.
    */
   public final void fireChanged()
   {
      boolean active = enabled && !busy;
      ChangeListener3 listener = this.listener;
      listener.onChange(new GuiStateEvent(NamedConstant.BACK_PAGE, active && position > 0));
      listener.onChange(new GuiStateEvent(NamedConstant.FORWARD_PAGE, active && position < history.size() - 1));
      listener.onChange(new GuiStateEvent(NamedConstant.REFRESH, active));
      listener.onChange(new GuiStateEvent(NamedConstant.COMMIT, active && !locked && canCommit));
      listener.onChange(new GuiStateEvent(NamedConstant.STOP, active && pendingChanges));
   }
}
