package unnamed;

import java.awt.EventQueue;
import java.util.TimerTask;

final class IdleTimerTask extends TimerTask
{
	long startTime;
	boolean running;
	final ScreenSaver screenSaver;
	
	private IdleTimerTask(ScreenSaver screenSaver, byte marker)
	{
		super();
		this.screenSaver = screenSaver;
		this.startTime = 0;
		this.running = true;
	}

	/**
	 * Always clears the flag; the argument is not used.
	 */
	public final void setRunning(boolean running)
	{
		this.running = false;
	}

	@Override
	public final void run()
	{
		// The first run only records the start time; later runs update the display on the event
		// thread.
		if (this.startTime == 0)
		{
			this.startTime = System.currentTimeMillis();
			return;
		}
		EventQueue.invokeLater(new TimeOffsetRefresher(this));
	}

	IdleTimerTask(ScreenSaver screenSaver)
	{
		this(screenSaver, (byte)0);
	}

	/**
	 * The calendar panel whose time this task moves on; null for the screen saver's task.
	 */
	CalendarPanel target;

	IdleTimerTask(CalendarPanel target)
	{
		this((ScreenSaver) null, (byte)0);
		this.target = target;
	}

	/**
	 * Switches carrying the day over on or off while the time moves on.
	 */
	public final void setActive(boolean active)
	{
		this.running = active;
	}
}
