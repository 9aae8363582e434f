/*
 * Task provider that returns a new SettingBinding for each requested value, built from the stored
 * config context and state listener.
 */
package unnamed;

public class TaskFactory implements TaskProvider {
	private StateListener2 listener;
	private ConfigContext internalCtx;
	
	public TaskFactory(final ConfigContext context, final StateListener2 listener) {
		this.internalCtx = context;
		this.listener = listener;
	}
	
	@Override
	public final ValueSupplier3 createTask(final DottedValue value) {
		return new SettingBinding(this.internalCtx, this.listener, value);
	}
}
