package unnamed;

import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class FilteredTextField extends JTextField implements Callback2 {
	/**
	 * Characters passed here join the allowed set before any listener is attached.
	 */
	public FilteredTextField(Character...chars) {
		// add the chars to the allowed by default set
		allowedChars.addAll(Arrays.asList(chars));
		
		// add the listener that handles focus events
		addFocusListener(new FocusDelegate2(this));
		
		// store the key listener for filtering control
		keyListener = new KeyReleaseHandler2(this);
		
		// add the key listener 
		addKeyListener(keyListener);
	}


	public final void setMaxLength(int aNewMax) {
		// cache the new maximum
		maxLength = aNewMax;
		
		// if the new maximum is lower than the current length of the text
		int myCurrentLength = 0;
		// Truncation goes through setText, so it is skipped while an edit is in progress with
		// filtering on.
		if ((myCurrentLength = this.getText().length()) > maxLength) {
			// set the string to the new max length
			this.setText(this.getText().substring(0, maxLength));
		}
	}
	

	public final int getMaxLength() {
		return maxLength;
	}

	
	/**
	 * The caret position is saved and restored so that programmatic updates do not move the
	 * cursor.
	 */
	public void setText(String aNewValue) {
		// skip the update while text is being set with filtering on,
		// unless the field is accepting
		if (!(settingText) || !(filtering) || (accepting)) {
			// remember the caret location
			savedCaret = getCaret().getDot();
			
			// update the text in the field
			this.setTextRaw(aNewValue);
			
			// restore the caret location
			getCaret().setDot(savedCaret);
		}
	}
	

	public final void setTextRaw(String aNewValue) {
		// call the super class version of setText to update the text in the field.
		super.setText(aNewValue);
		// update the caret
		caretHelper.update(false);
	}


	/**
	 * Writes straight to the document without touching the caret helper; the flag argument is
	 * ignored.
	 */
	public final void setTextNoFilter(String aNewValue, boolean aDisableKeyFilter) {
		super.setText(aNewValue);
	}
	

	/**
	 * Once locked, editing stays locked; nothing in this class resets the flag.
	 */
	public final void lockEditing(boolean aLocked) {
		// lock editing; the argument is not used
		editLocked = true;
	}
	

	/**
	 * Filtering can only be switched on, never off again.
	 */
	public final void enableFiltering(boolean aEnable) {
		// turn filtering on; the argument is not used
		filtering = true;
	}


	/**
	 * Tells the listener of every change of the field's text, once the change is complete: the
	 * events of one change (setText removes, then inserts) are told as one, after them, so the
	 * listener never reads the emptied text in between.
	 */
	public final void addChangeListener(final DataListener aListener) {
		getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
			private boolean told = true;

			private void changed() {
				if (told) {
					told = false;
					java.awt.EventQueue.invokeLater(new Runnable() {
						public void run() {
							told = true;
							aListener.onDataChanged(new SourceEvent(FilteredTextField.this));
						}
					});
				}
			}

			public void insertUpdate(javax.swing.event.DocumentEvent e) {
				changed();
			}

			public void removeUpdate(javax.swing.event.DocumentEvent e) {
				changed();
			}

			public void changedUpdate(javax.swing.event.DocumentEvent e) {
				changed();
			}
		});
	}


	/** Tells the listener of every edit of the field's text, as addChangeListener. */
	public final void addEditListener(final DataListener aListener) {
		addChangeListener(aListener);
	}


	public final void setCaretPolicy(DataListener aCaretListener) {
		// apply the caret helper
		caretHelper.apply(aCaretListener, this);
	}


	/**
	 * Pasting into a read-only field is silently ignored.
	 */
	public void paste() {
		// if the component is editable
		if (this.isEditable()) {
			super.paste();
		}
	}


	public final void run() {
		// clear the state of the filters
		clearState();
	}

	
	protected Document createDefaultModel() {
		// return an instance of LimitedTextDocument
		return new LimitedTextDocument(this);
	}


	protected void onCaretReset() {
		// clear the state of the filters
		clearState();
	}

	
	/**
	 * From here until clearState, setText calls are dropped while filtering is on and accepting is
	 * off.
	 */
	protected final void beginEdit() {
		// update the caret
		caretHelper.update(false);
		// begin setting text
		settingText = true;
	}
	

	/**
	 * Does not clear settingText; that only happens in clearState via run or onCaretReset.
	 */
	protected final void endEdit(boolean aCommit) {
		// update the caret
		caretHelper.update(true);
	}


	// clear the state of the filters and the caret
	private void clearState() {
		// clear the state variables
		settingText = false;
		
		// clear the caret state
		caretHelper.reset();
	}

	
	// stores the maximum length of text
	protected int maxLength = -1;
	
	// field to tell whether in setText(String)
	private boolean settingText = false;
	
	// ref to key listener for this field
	private KeyListener keyListener;
	
	// set once editing is locked
	boolean editLocked = false;
	
	// toggle for filter checking
	private boolean filtering = false;
	
	// toggle for accepting (no filter)
	boolean accepting = false;
	
	// set of allowed characters
	final Set allowedChars = new HashSet();
	
	// caret helper to maintain caret location as needed
	CaretHelper caretHelper = new CaretHelper();

	// copy of caret location
	private int savedCaret;
}
