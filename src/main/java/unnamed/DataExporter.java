/*
 * Declares a managed service that can be started and finished, report readiness, emptiness and
 * enablement, and write its data to a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import wmt.common.framework.ManagedService;

public abstract interface DataExporter extends ManagedService
{

	public void start();
	public void finish();
	public boolean isReady();
	public boolean isEmpty();
	public String getName3();
	public void writeTo(OutputStream outputstream) throws IOException;
	public String getPath();
	public boolean isEnabled();
}
