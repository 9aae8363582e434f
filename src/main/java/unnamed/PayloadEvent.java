package unnamed;

/**
 * A value change that carries a text payload, such as the server name a session is to log on to.
 */
public class PayloadEvent extends ValueChangeEvent
{
	private final String payload;

	public PayloadEvent(Object source, String payload)
	{
		super(source);
		this.payload = payload;
	}

	public final String getPayload()
	{
		return payload;
	}
}
