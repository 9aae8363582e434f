/*
 * Renders table cells that hold an IntHolder or the NO_VALUE marker. Editable cells show a spinner
 * limited to per-row bounds read from the BoundsProvider, and read-only cells show a non-editable
 * text field. One spinner and one text field are shared by every cell and set up again on each
 * call, so colors, bounds and tooltips must be reset every time. A new panel is built around the
 * spinner on each editable render. getValidatedRendererComponent runs the normal path and then
 * replaces foreground and tooltip according to a ValidationResult.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.ValidationResult;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Renders bounded numeric values with a spinner when the cell is editable,
 * otherwise with a read-only text field.
 */
public final class BoundedIntSpinnerRenderer extends DefaultTableCellRenderer 
	implements ValidatingCellRenderer   
{

	private BigDecimalSpinner spinner;
	private FilteredTextField textField = new FilteredTextField();
	private BoundsProvider bounds;
	private int decimals;
	private String tip;

	private final BigDecimal step;


	public BoundedIntSpinnerRenderer( boolean negative, boolean signPrefixed, int decimals, BigDecimal step,  BoundsProvider bounds )
	{

		this.decimals = decimals;
		this.step = step;

		this.spinner = new BigDecimalSpinner( this.decimals );
			
		// Sign-prefixed renderers show their read-only text field disabled.
		this.textField.setEnabled( !signPrefixed );
		this.textField.setBorder( null );
		spinner.getTextField2().setHorizontalAlignment( javax.swing.SwingConstants.RIGHT );

		setHorizontalAlignment( javax.swing.SwingConstants.RIGHT );
		textField.setHorizontalAlignment( javax.swing.SwingConstants.RIGHT );
		textField.setEditable( false );

		spinner.setBorder( null );

		this.bounds = bounds;

	}


	public final Component getTableCellRendererComponent( JTable table, Object value, boolean selected, boolean focus, int row, int column )
	{

		if( value == null )
		{
			// Null is drawn by the default label renderer as the literal text "<null>", not by the
			// spinner or the text field.
			return super.getTableCellRendererComponent( table, "<null>", selected, focus, row, column );
		}

		assert value instanceof IntHolder || value == ViewFactory4.NO_VALUE : " was " + value;

		// This call is made for its side effects: it sets background, foreground and border for
		// the selection and focus state, and the lines below copy them onto the shared components.
		super.getTableCellRendererComponent( table, value, selected, focus, row, column );
		
		textField.setBackground( getBackground() );
		spinner.getTextField2().setBackground( getBackground() );
		textField.setBorder( getBorder() );
		spinner.setBorder( getBorder() );

		if( table.getModel().isCellEditable( row, column ) )
		{
			if( value == ViewFactory4.NO_VALUE )
			{

				// NO_VALUE in an editable cell gets a fresh JSpinner on a NullSpinnerModel, so no
				// bounds or step apply and the shared spinner is left untouched.
				JSpinner s = new JSpinner( new NullSpinnerModel( this ) );
				JComponent e = s.getEditor();

				//-- slightly darker than the cell background
				Color bg = getBackground();
				// Each RGB channel is scaled by 0.90 and truncated, so a white background of 255
				// becomes 229.
				double f = 0.90;
				ComponentUtils.setBackground( e, new Color( 
					(int)( f * bg.getRed() ), 
					(int)( f * bg.getGreen() ), 
					(int)( f * bg.getBlue() ) ) );

				// The height is fixed at 24 with width 0, so the panel's horizontal fill sets the
				// width.
				s.setMinimumSize( new Dimension( 0, 24 ) );
				s.setPreferredSize( new Dimension( 0, 24 ) );
				s.setMaximumSize( new Dimension( 0, 24 ) );


				JPanel panel = new JPanel();
				panel.setBackground( getBackground() );
				panel.setBorder( null );
				panel.setLayout( new FormLayout() );
				panel.add( s, new GridLayoutConstraints( 0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
					
				return panel;
				
			}

			BigDecimalSpinnerModel model = (BigDecimalSpinnerModel)spinner.getModel();
			// The cast relies on the NO_VALUE case having returned above, which leaves only
			// IntHolder values.
			BigDecimal v = ((IntHolder)value).bigDecimalValue();

			model.setStep( step );

			IntHolder		localMin = bounds.getMinimum( row );
			if( localMin == null )
			{
				System.out.println( "BoundedIntSpinnerRenderer::getTableCellRendererComponent " );
			}
			

			// A null minimum falls back to the cell's own value, so the spinner cannot go below
			// it. The maximum is dereferenced without a null check.
			BigDecimal	localBMin = ( localMin == null ) ? v : localMin.bigDecimalValue();
			BigDecimal	localBMax = bounds.getMaximum( row ).bigDecimalValue();
			spinner.setMinimum(  localBMin, v );
			spinner.setMaximum(  localBMax, v );
			spinner.setValue( v );
			// v is clamped into [min, max], and the warning color is used when clamping changes
			// it. For example, min 0, max 10 and v 12 give max(0,12)=12 and then min(12,10)=10,
			// which is not 12, so the warning color is used.
			spinner.setTextColor( ( v.compareTo( localBMin.max(  v ).min( localBMax ) ) == 0 ) ? getForeground() : PortalLookAndFeel.warningColor  );
			
			spinner.setMinimumSize( new Dimension( 0, 24 ) );
			spinner.setPreferredSize( new Dimension( 0, 24 ) );
			spinner.setMaximumSize( new Dimension( 0, 24 ) );
			
			//-- Reset, because we reuse the spinner
			spinner.setTooltipSuffix( tip );

			JPanel panel = new JPanel();
			panel.setBackground( getBackground() );
			panel.setBorder( null );
			panel.setLayout( new FormLayout() );
			panel.add( spinner, new GridLayoutConstraints( 0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

			// The table asks the returned panel for tips, so the panel takes over the spinner's
			// tooltip.
			panel.setToolTipText( spinner.getToolTipText() );

			return panel;
 			
		}
		else
		{

			// The tooltip is cleared first, so a tip from an earlier cell does not carry over when
			// tip is null.
			textField.setText( value.toString() );
			textField.setToolTipText( null );
			textField.setPreferredSize( new Dimension( 0, 24 ) );

			if( tip != null )
			{
				// The tip is escaped and wrapped in html tags, so Swing renders it as HTML text.
				textField.setToolTipText( "<html>" + StringUtils2.escape( tip ) + "</html>"  );
			}
			else
			{
				textField.setToolTipText( null );
			}
				

			return textField;

		}

	}


	/**
	 * The tip takes effect on the next render, as the spinner's tooltip suffix or as the text
	 * field's HTML tooltip.
	 */
	public final void setTip( String tip )
	{
		this.tip = tip;
	}


	/**
	 * For an invalid result, the shared spinner's text turns the error color and the tooltip
	 * becomes the result message. For a valid result, the spinner foreground is set to black and
	 * the spinner's tooltip is restored. Every branch of getTableCellRendererComponent returns a
	 * JComponent, so the cast holds.
	 */
	public final Component getValidatedRendererComponent( JTable table, Object value, boolean selected, boolean focus, int row, int column, ValidationResult result )
	{

		JComponent _c = (JComponent)getTableCellRendererComponent( 
			table, value, selected, focus, row, column ); 

		if( !result.isValid() )
		{
			spinner.getTextField2().setForeground( PortalLookAndFeel.getColor( "Error" ) );
			_c.setToolTipText( result.getMessage() );
		}
		else
		{
			spinner.setForeground( java.awt.Color.black );
			_c.setToolTipText( spinner.getToolTipText() );
		}

		return _c;

	}

};
