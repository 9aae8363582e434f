/*
 * Turns the bytes of a key into a list of decoded entries, and offers a helper that replaces every
 * occurrence of a substring. The evaluator reads its first source and looks each byte up in the
 * given table. It stops early at a zero byte or at a byte the table cannot decode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ByteMapper implements portal.publishers.Evaluator2{
    private EnumTable decoder;

    private ByteMapper(){
    }
    public static String replaceTarget(String str, CharSequence target, CharSequence replacement)
    {
        if (target == null)
            throw new NullPointerException("target should not be null");
        if (replacement == null)
            throw new NullPointerException("replacement should not be null");
        String targetText = target.toString();
        // An empty target goes to String.replace, because the loop below needs a non-empty target
        // to move start forward.
        if (targetText.length() == 0)
            return str.replace(target, replacement);
        int index;
        if ((index = str.indexOf(targetText, 0)) == -1)
            return str;
        String replacementText = replacement.toString();
        StringBuffer buffer = null;
        buffer = new StringBuffer(str.length());
        int targetLength = target.length();
        int start = 0;
        char chars[] = str.toCharArray();
        // Copies the text before each match, then the replacement, and resumes after the match, so
        // "a.b.c" with "." and "-" gives "a-b-c".
        for (;;) {
            buffer.append(chars, 0 + start, index - start);
            buffer.append(replacementText);
            start = index + targetLength;
            if ((index = str.indexOf(targetText, start)) == -1)
                break;
        }

        buffer.append(chars, 0 + start, str.length() - start);
        return buffer.toString();
    }
	public ByteMapper(EnumTable decoder) {
		this.decoder = decoder;
	}

	public List evaluate(portal.publishers.ValueSource2[] sources) {
		ByteArrayKey key = (ByteArrayKey)sources[0].getValue();
		List result = new ArrayList();
		byte[] arr = key.getBytes();
		int arrLen = arr.length;
		// Bytes {3, 7, 0, 5} yield only the entries for 3 and 7, because the zero ends the list.
		for (int i = 0; i < arrLen; ++i){
            final byte value = arr[i];
            if (value == 0)
				break;
			try {
				result.add(decoder.lookup(value));
			} catch (EnumLookupException e) {
				break;
			}
		}
		return result;
	}
}
