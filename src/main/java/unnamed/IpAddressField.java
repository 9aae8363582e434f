/*
 * A text field for an address, whose document is an IpAddressDocument and whose period and
 * keypad-decimal keys run SelectDotSegmentAction. The constructor attaches IpFieldFocusListener
 * and IpFieldDocumentListener. updateValidity checks the text first with ItemType.isValidAddress
 * and then with the ValueMatcher, and colours the text black or red. When the result is valid and
 * differs from the stored address, it stores the parsed address and calls onAddressChanged.
 * setAddress writes both the stored address and the text, and setText raises document events for
 * the attached listener.
 */
package unnamed;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.Document;

public class IpAddressField extends JTextField{
  
  /**
   * Consulted only after the text passes ItemType.isValidAddress, so a well-formed address it
   * rejects still counts as invalid.
   */
  final ValueMatcher validator;
  
  public IpAddressField(ValueMatcher valueMatcher){
    InputMap inputMap;
    ActionMap actionMap;
    
    this.validator = valueMatcher;
    
    // Starting text only; address stays null until setAddress or updateValidity assigns it.
    setText("255.255.255.255");
    setMargin(new Insets(0,1,0,3));
    setColumns(9);
    setValid(true);
    // The preferred size set by the 9 columns becomes the minimum, so layouts cannot shrink the
    // field below it.
    setMinimumSize(getPreferredSize());
    
    inputMap = getInputMap(WHEN_FOCUSED);
    // The plain and shifted forms of both the main period key and the keypad decimal key map to
    // one action name, which the action map binds below.
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, 0), "DotAction");
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, InputEvent.SHIFT_DOWN_MASK), "DotAction");
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DECIMAL, 0), "DotAction");
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DECIMAL, InputEvent.SHIFT_DOWN_MASK), "DotAction");
    actionMap = getActionMap();
    actionMap.put("DotAction", new SelectDotSegmentAction(this, "DotAction"));
    
    addFocusListener(new IpFieldFocusListener(this));
    getDocument().addDocumentListener(new IpFieldDocumentListener(this));
  }
  
  public final ItemType getAddress(){
    return address;
  }
  
  public final void setAddress(ItemType item){
    // Null is refused here, so setAddress never stores a null address.
    if(item == null) throw new NullPointerException();
    
    address = item;
    setText(item.toString());
  }
  
  
  public final boolean getValid(){
    return valid;
  }
  
  /** Takes the typed text as the address now, as the document listener would. */
  public final void commitEdit(){
    updateValidity(this);
  }
  
  protected void selectFirstOctet(){
    int end;
    String text;
    
    text = getText();
    end = text.indexOf('.', 0);
    if(end == -1) end = text.length();
    
    select(0, end );
  }
  
  protected void onEditStart(){
  }
  
  /**
   * The JTextField constructor calls this to create the document; being final, subclasses always
   * get an IpAddressDocument.
   */
  protected final Document createDefaultModel(){
    return new IpAddressDocument(this);
  }
  
  protected void onAddressChanged(){
  }
  
  private void setValid(boolean b){
    valid = b;
    if(b) setForeground(Color.black);
    else setForeground(new Color(255,0,0));
  }
  
  // Revalidates the text and records the address when it changed
  static void updateValidity(IpAddressField field){
    String text;
    boolean valid;
    ItemType parsed;
    
    text = field.getText();
    valid = ItemType.isValidAddress(text);
    // ItemType is built only after the format check passes, so the matcher never sees malformed
    // text.
    if(valid) valid = field.validator.matches(new ItemType(text));
    field.setValid(valid);
    // parse runs only for valid text, and the hook fires only when the parsed address differs from
    // the stored one, so retyping the same address stays silent.
    if(valid && !(parsed = ItemType.parse(text)).equals(field.address)){
      field.address = parsed;
      field.onAddressChanged();
    }
  }
  
  // Counts the dots in s, stopping at 4
  static int countDots(String s){
    int count = 0;
    int from = 0;
    int index;
    
    // Trace for "1.2.3.4.5": four dots are counted, then the loop breaks and returns 4; for "" it
    // returns 0.
    while((index = s.indexOf('.', from)) != -1){
      count++;
      from = index + 1;
      if(count >= 4) break;
    }
    return count;
  }
  
  ItemType address;
  
  private boolean valid;
}
