package wmt.common.framework;

/**
 * The controller that hosts the application's models and screens for one terminal.
 */
public interface ApplicationHost extends SiteModel, HostProvider {
}
