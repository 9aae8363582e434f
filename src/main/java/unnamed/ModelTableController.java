package unnamed;

import syviza.definition.ObjectDef;

public class ModelTableController extends wmt.common.framework.ManagedModel
{
    
    SyncWorker worker;
    
    BindingSet model;
    
    private PublisherSource context;
    
    wmt.common.framework.Locatable locatable;

    /** the handlers that put the bound values back when the controller stops */
    private final java.util.List resetHandlers = new java.util.ArrayList();
    

    public ModelTableController( wmt.common.framework.DataSource dispatcher, PublisherSource context, wmt.common.framework.Locatable locatable, BindingSet model )
    {
        super( dispatcher );
        this.context = context;
        this.locatable = locatable;
        
        // Default rate of 4000, which is also handed to the worker in setModel.
        setRate( 4000 );
        
        if( model != null )
            setModel( model );
        
    }
    
	public final void setModel( BindingSet model )
	{
		this.model = model;

		// All fields become read-only; their object types are gathered for the worker.
		BoundField[] fields = this.model.getBoundFields();
		
		ObjectDef[] types = new ObjectDef[ fields.length ];
		DottedValue parent = null;
        for( int i = 0; i < fields.length; i++ )
        {
            fields[ i ].setReadOnly( true );
            
            ContextId target = ContextId.parse( wmt.common.framework.LocationPath.from( this.locatable.getLocation() ), true );
            ProtocolObject sourceObject = fields[ i ].getDaBase( target );
            types[ i ] = sourceObject.getObjectType();
            // Only the instance from the last field is kept, so every field is expected to share
            // one parent.
            parent = sourceObject.getInstance();
        }
        
        // A previous worker is stopped before it is replaced, so two workers never run at once.
        if( this.worker != null )
            this.worker.stop();
        
        this.worker = new SyncWorker( this.context, this.locatable, types, parent, new ModelCallback( this ) );
            
        this.worker.setRate( getRate() );

	}
    
    

	public final void doStart() {
		// Start, stop, enable and activate assume setModel has already run; otherwise worker is
		// null.
		this.worker.start();
	}
	
	public final void doStop() {
		this.worker.stop();
		runResetHandlers();
	}

	/**
	 * Registers a handler that puts the bound value back when the controller stops, so that the
	 * value of the status events of the given code (32, the code the model dispatches) is no
	 * longer shown once they are not reported.
	 */
	public final void register( int code, wmt.common.framework.ResetHandler handler ) {
		this.resetHandlers.add( handler );
	}

	private void runResetHandlers() {
		for( int i = 0; i < this.resetHandlers.size(); i++ ) {
			wmt.common.framework.ResetHandler handler = (wmt.common.framework.ResetHandler) this.resetHandlers.get( i );
			if( handler.isApplicable() )
				handler.reset( null );
		}
	}
	
	
	protected final void onRateChanged( int value ) {
	    if( this.worker != null )
            this.worker.setRate( value );
	}

	protected final void onEnabledChanged( boolean e ) {
		this.worker.setEnabled( e );
	}
	
	public final void setActive( boolean flag ) {
		this.worker.setActive( flag );
	}


	/**
	 * Copies the worker's current values into the bound fields and notifies listeners.
	 */
	static void updateFields( ModelTableController controller ) {
		if( controller.worker.hasChanged() ) {
			// Updates are batched between begin and end, and listeners are notified once.
			controller.model.beginUpdate();
			BoundField[] fields = controller.model.getBoundFields();
			for( int i = 0; i < fields.length; i++ ) {
				ProtocolObject sourceObject = fields[ i ].getDaBase( ContextId.parse( wmt.common.framework.LocationPath.from( controller.locatable.getLocation() ), true ) );
				sourceObject.setValue( controller.worker.getValue( sourceObject.getObjectType() ) );
				// If one field rejects its value, the rest are still updated.
				try {
					fields[ i ].setDaBase( sourceObject );
				} catch( wmt.common.framework.ModelException e ) {
					//-- ignored
				}
			}
			controller.model.endUpdate();
			// The first values read make the model ready, as a sensor's first delivery does.
			controller.start();
			controller.fireChange();
		}
	}

	/** Called by the worker after each poll: copies the values it read into the bound fields. */
	static final class ModelCallback implements Refreshable3 {
		private final ModelTableController controller;

		ModelCallback( ModelTableController controller ) {
			this.controller = controller;
		}

		public final void getSources() {
			updateFields( controller );
		}
	}
}
