package jalteLio;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document for a text field that takes no more than a given number of characters
 * 
 */

public class JTextFieldLimit extends PlainDocument{
	
	private int limit;
	
	public JTextFieldLimit(int limit) {
		super();
		this.limit = limit;
	}
	
	/**
	 * A string that would take the text past the limit is not inserted at all.
	 */
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		
		if(str == null)
			return;
		
		if((getLength() + str.length()) <= limit)
			super.insertString(offset, str, attr);
	}

}
