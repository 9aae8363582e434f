/*
 * Fetches a resource over HTTP from the host that hostProvider reports and exposes the state flags
 * and raw bytes. start resets the state and takes a new request Notifier from the factory. It
 * registers the URL with a ModelBinder2 callback bound to this model. finish refreshes the
 * request, clears loading and notifies the model's listeners. writeTo copies the fetched bytes to
 * a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class HttpFetchModel extends wmt.common.framework.AbstractServiceModel implements DataExporter {
   private final String path;
   private String displayName;
   private final wmt.common.framework.HostProvider hostProvider;
   private RequestFactory requestFactory;
   private wmt.common.components.Notifier request;
   /**
    * The content bytes and these state flags have package access so code outside this class can
    * fill them.
    */
   byte[] content;
   boolean loading;
   String response;
   boolean done;

   public HttpFetchModel(wmt.common.framework.DataSource context, String path, wmt.common.framework.HostProvider hostProvider, RequestFactory requestFactory) {
      // The display name defaults to the path.
      this(context, path, path, hostProvider, requestFactory);
   }

   public HttpFetchModel(wmt.common.framework.DataSource context, String path, String displayName, wmt.common.framework.HostProvider hostProvider, RequestFactory requestFactory) {
      super(context);
      this.path = path;
      this.displayName = displayName;
      this.hostProvider = hostProvider;
      this.requestFactory = requestFactory;
      this.addServiceDependencies(hostProvider);
   }

   public final void start() {
      this.loading = true;
      this.done = false;
      this.response = null;
      // Each start replaces the previous request reference.
      this.request = this.requestFactory.getComponentModel();
      wmt.common.components.Notifier currentRequest = this.request;
      currentRequest.register((new StringBuffer()).append("http://").append(this.hostProvider.getHost()).append("/").append(this.path).toString(), new ModelBinder2(this));
   }

   public final void finish() {
      if (this.request != null) {
         this.request.refresh();
      }

      this.loading = false;
      this.notifyModelChangeListeners();
   }

   /**
    * Returns the loading flag, which start sets and finish clears.
    */
   public final boolean isReady() {
      return this.loading;
   }

   /**
    * True once a response string is present, as start resets it to null.
    */
   public final boolean isEmpty() {
      return this.response != null;
   }

   public final String getName3() {
      return this.response;
   }

   public final String getPath() {
      return this.displayName;
   }

   public final String toString() {
      return (new StringBuffer()).append(super.toString()).append(":").append(this.path).toString();
   }

   public final boolean isEnabled() {
      return this.done;
   }

   public final void writeTo(OutputStream stream) throws IOException {
      if (this.content == null) {
         // With no content, a zero-length array is written, so the stream receives nothing.
         stream.write("".getBytes());
      } else {
         stream.write(this.content);
      }

   }

   /**
    * Static helper that clears the model's loading flag and returns false.
    */
   static boolean setLoading(HttpFetchModel model, boolean value) {
      model.loading = false;
      return false;
   }

   /**
    * Static helper that sets the model's done flag and returns true.
    */
   static boolean setDone(HttpFetchModel model, boolean value) {
      model.done = true;
      return true;
   }
}
