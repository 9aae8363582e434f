/*
 * Routes service events to the owning AbstractService's dependants tracker. Kind 0 is ignored,
 * kind 1 takes the source off the pending list, and kind 2 does the same while reporting the
 * event's names. Any other kind trips an assertion when assertions are enabled.
 */
package wmt.common.framework;

final class ServiceStatusHandler implements ServiceListener {
	private AbstractService channels;
	
	private ServiceStatusHandler(AbstractService channels, byte marker) {
		this.channels = channels;
	}

	ServiceStatusHandler(AbstractService channels) {
		this(channels, (byte) 0);
	}
	
	public final void handle(ServiceEvent event) {
		switch(event.getKind()) {
			case 0:
				break;
				
			case 1:
				channels._dependantsTracker.remove(event.getSource());
				break;
				
			case 2:
				channels._dependantsTracker.removeNamed(event.getSource(), event.getValue());
				break;
				
			case 3:
				assert false : "We dont fail anymore";
				channels._dependantsTracker.fireNamesChanged(event.getValue());
				return;
			
			default:
				assert false : this + channels.makeServiceMessage() +  " received unexpected service status event " + event.getKind();
				break;
		}
	}
}
