package portal.publishers;

/**
 * Passes run and sources to the wrapped runnable and adds its own offset, label and done flag.
 */
public final class ProgressCounter implements PublishedTable{
	
	@SuppressWarnings("rawtypes")
	private final static Class componentClass = (new ProgressCounter[0]).getClass().getComponentType();
	private static boolean assertionsDisabled = !componentClass.desiredAssertionStatus();
	private final PublisherRunnable source;
	private int baseOffset;
	private int offset;
	private String label;
	private boolean done;
	
	public ProgressCounter(PublisherRunnable publisherrunnable)
	{
		source = publisherrunnable;
	}
	
	public final  PublishedValue2[] getSources() 
	{
	    return source.getSources();
	}
	public final  void run()
	{
	    source.run();
	}
	/**
	 * The offset is the number of sources plus the base from resetWithBase.
	 */
	public final  int getOffset()
	{
	    return source.getSources().length+baseOffset;
	}
	
	/**
	 * Counts the editable sources, starting from the offset set by setOffset.
	 */
	public final  int getLength()
	{
		int count = offset;
	    for(PublishedValue2 editable : source.getSources()){
	      if(editable.isEditable())
	        count++;
	        
		}
	    return count;
	}
	
	/**
	 * The base must not be negative. The first argument is ignored, and the offset returns to 0.
	 */
	public final  void resetWithBase(int i, int base)
	{
	    if(!assertionsDisabled&&base<0)
	      throw new AssertionError();
	    offset=0;
	    baseOffset = base;
	}
	 
	public final void setOffset(int i)
	{
	    offset = i;
	}
	 
	public final void setLabel(String label)
	{
	    this.label = label;
	}
	 
	public final String getLabel()
	{
	    return label;
	}
	
	/**
	 * Once reset, this stays non-editable; nothing here sets the flag back.
	 */
	public final void reset()
	{
	    done = true;
	}
	public final boolean isEditable()
	{
	    return !done;
	}

	/** Whether a run may start: the counter has not been reset, as isEditable(). */
	public final boolean canStart()
	{
	    return isEditable();
	}

	/** Whether the run goes on: its dialog has not reset (cancelled) the counter. */
	public final boolean isRunning()
	{
	    return !done;
	}

	/** The run's message, such as why it failed, kept as the label. */
	public final void setMessage(String message)
	{
	    setLabel(message);
	}

	/** The steps done so far, counted into getLength() as the offset. */
	public final void setProgress(int progress)
	{
	    setOffset(progress);
	}
}
