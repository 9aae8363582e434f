/*
 * Supplies one view model set's chart renderer, calendar provider and series sources. The
 * constructor that takes a provider creates the renderer and default editor once and returns the
 * same objects on each call. Most slot getters wrap a Validators entry in a new RateCalculator2 on
 * every call, so callers get a fresh instance each time. Slots C and D return shared static
 * providers, and slot V returns null.
 */
package unnamed;

public class ComponentFactory7 implements ViewModelSet {
    
    private CalendarProvider model;
    private SecondsDurationProvider defaultEditor;
    
    private HighlightRenderer renderer;
    
    public ComponentFactory7( CalendarProvider model ) {
        this.defaultEditor = new SecondsDurationProvider();
        // The renderer is keyed to a PeriodDataKey of senaryType with ProtectionLevel.NONE.
        this.renderer = new HighlightRenderer(
            new wmt.common.components.PeriodDataKey( wmt.common.components.ModelType.senaryType, wmt.common.components.ProtectionLevel.NONE ) );
        this.model = model;
    }
    
	public final wmt.common.components.ChartRenderer getComponentSet() {
        return this.renderer;
    }

	public final SeriesSource getSlotB() {
        return this.defaultEditor;
    }


	public final SeriesSource getSlotC() {
        // Slots C and D return the same static Providers instances on every call, so state on them
        // is shared by all callers.
        return Providers.primaryProvider;
    }


	public final SeriesSource getSlotD() {
        return Providers.fallbackProvider;
    }

    
    public final CalendarProvider getSlotConfig() {
        return this.model;
    }
    
    public final SeriesSource getSlotF() {
    	// Slot letters do not follow validator letters (F uses G, G uses A, Q uses I), so check
    	// the mapping before reordering or adding slots.
    	return new RateCalculator2( Validators.validatorG );
    }

	public final SeriesSource getSlotG() {
    	return new RateCalculator2( Validators.validatorA );
    }

    public final SeriesSource getSlotH() {
        return new RateCalculator2( Validators.validatorB );
    }

    public final SeriesSource getSlotI() {
        return new RateCalculator2( Validators.validatorC );
    }

    public final SeriesSource getSlotJ() {
        return new RateCalculator2( Validators.validatorK );
    }

    public final SeriesSource getSlotK() {
        return new RateCalculator2( Validators.validatorL );
    }

    public final SeriesSource getSlotL() {
        return new RateCalculator2( Validators.validatorM );
    }

    public final SeriesSource getSlotM() {
        return new RateCalculator2( Validators.validatorN );
    }

    public final SeriesSource getSlotN() {
        return new RateCalculator2( Validators.validatorO );
    }

    public final SeriesSource getSlotO() {
        return new RateCalculator2( Validators.validatorP );
    }

    public final SeriesSource getSlotP() {
        return new RateCalculator2( Validators.validatorQ );
    }

    public final SeriesSource getSlotQ() {
        return new RateCalculator2( Validators.validatorI );
    }
    
    
	public final SeriesSource getSlotR() {
    	return new RateCalculator2( Validators.validatorH );
    }
    
    public final SeriesSource getSlotS() {
        return new RateCalculator2( Validators.validatorD );
    }
    
    public final SeriesSource getSlotT() {
        return new RateCalculator2( Validators.validatorE );
    }
    
    public final SeriesSource getSlotU() {
        return new RateCalculator2( Validators.validatorF );
    }
    
    /**
     * Callers of slot V must handle a null source.
     */
    public final SeriesSource getSlotV() {
        return null;
    }
    
    
	public final SeriesSource getSlotW() {
    	return new RateCalculator2( Validators.validatorJ );
    }
    
	public final SeriesSource getSlotX() {
    	return new RateCalculator2( Validators.validatorR );
    }

    /**
     * This constructor leaves model, defaultEditor and renderer null, so getComponentSet, getSlotB
     * and getSlotConfig return null on instances built this way.
     */
    public ComponentFactory7() {
    }
    
}
