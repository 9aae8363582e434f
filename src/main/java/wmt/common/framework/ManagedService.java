/*
 * Contract for a model-backed service: per-channel listener registration, information renewal,
 * readiness and availability checks, and a name.
 */
package wmt.common.framework;

public interface ManagedService extends ValidatedModel, ServiceRequest {
	void registerServiceRequest2(Object channel, ServiceListener serviceListener);
	void deregisterServiceRequest2(Object channel);
	void renewServiceInformation();
	boolean isServiceReady();
	boolean isServiceAvailable();
	String getName();	
}
