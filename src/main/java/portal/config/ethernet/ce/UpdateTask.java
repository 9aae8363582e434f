/*
 * Publisher task that, on each run, passes the source's current value to the target's matches
 * call; getSources reports both target and source.
 */
package portal.config.ethernet.ce;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;

final class UpdateTask implements PublisherRunnable {	

	@Override
	public void run() {
		target.matches(source.getValue());
	}

	
	UpdateTask(EthernetPortPanel2 portPanel, ValueSource2 field, ValueSource2 source) {
		super();		
		target = field;
		this.source = source;
	}

	
	private ValueSource2 target;
	private ValueSource2 source;


	public PublishedValue2[] getSources() {
		return (new PublishedValue2[] {
            target, source
        });
	}
}
