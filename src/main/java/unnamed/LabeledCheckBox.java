/*
 * A panel that pairs a value label with a check box. Text, mnemonic and selection go to the check
 * box. Action listeners are collected in one ActionEventMulticaster2 that is created on the first
 * addActionListener, so the check box holds a single listener for all of them.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public final class LabeledCheckBox extends wmt.common.gui.views.ManagedPanel
{

	private JCheckBox checkBox = new JCheckBox();

	/**
	 * The label is created by PanelFactory with this panel passed as its argument.
	 */
	private JLabel label = PanelFactory.createValueLabel( (Object) this );

	private ActionEventMulticaster2 listener;

	public LabeledCheckBox()
	{

		// The label takes column 0 with a 6-pixel right gap and the check box takes column 1; both
		// are anchored west.
		super( new FormLayout() );

		this.add( this.label, new GridLayoutConstraints( 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 6 ), 0, 0 ) );
		this.add( this.checkBox, new GridLayoutConstraints( 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

	}


	public void setText( String text )
	{
		// The text goes on the check box itself, not on the separate label.
		this.checkBox.setText( text );
	}


	public void setMnemonic( char mnemonic )
	{
		this.checkBox.setMnemonic( mnemonic );
	}

	
	public void addActionListener( ActionListener listener )
	{
	    // Creating the multicaster lazily keeps it registered on the check box only once, however
	    // many listeners are added.
	    if( this.listener == null )
	    {
	        this.listener = new ActionEventMulticaster2( this );
	        this.checkBox.addActionListener( this.listener );
	    }
	        
		this.listener.addActionListener( listener );
	}
	
	
	public boolean isSelected()
	{
		return this.checkBox.isSelected();
	}


	public void setSelected( boolean flag )
	{
		this.checkBox.setSelected( flag );
	}


}
