/*
 * Validates and parses comma-separated lists of integer ranges limited to 0 through 4095. isValid
 * runs the strict check and keeps the resulting message, so getMessage reports the outcome of the
 * last isValid call. parseVlanIds is the lenient counterpart: it keeps only the groups that pass
 * the same bounds and hyphen tests. ALLOWED_CHARS lists the digits, the hyphen and the comma.
 */
package portal.config.ethernet.ce;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.LocalizedText;
import unnamed.StringValidator;
import unnamed.PublisherGroup;
import unnamed.CharacterCache;
import unnamed.ValueSet;
import unnamed.StringUtils2;

public final class VlanIdList implements StringValidator {
    public static final Character[] ALLOWED_CHARS = new Character[]{CharacterCache.valueOf('0'), CharacterCache.valueOf('1'), CharacterCache.valueOf('2'), CharacterCache.valueOf('3'), CharacterCache.valueOf('4'), CharacterCache.valueOf('5'), CharacterCache.valueOf('6'), CharacterCache.valueOf('7'), CharacterCache.valueOf('8'), CharacterCache.valueOf('9'), CharacterCache.valueOf('-'), CharacterCache.valueOf(',')};
    private String value;
    private final boolean allowEmpty;

    public VlanIdList() {
        this(false);
    }

    public VlanIdList(boolean allowEmpty){
        this.allowEmpty=allowEmpty;
    }

    private String validate(String str) {
        SortedSet ranges = new TreeSet();
        // With allowEmpty set, blank or whitespace-only input counts as valid before any parsing.
        if(this.allowEmpty && str.trim().length() == 0) {
            return null;
        } else {
            Iterator iterator = PublisherGroup.iteratorOf(StringUtils2.split(str, ','));

            while(iterator.hasNext()) {
                String group = (String)iterator.next();

                try {
                    ValueSet vals;
                    // A group passes only when its range is ordered, lies within 0 to 4095, and
                    // its trimmed text neither starts nor ends with a hyphen, so "5-" and "-5"
                    // fail. For "1-10,4096" the second group fails and the message names "4096".
                    if((vals = ValueSet.parseIntegerRange(group, false)).getMin() <= vals.getMax() && vals.getMin() >= 0 && vals.getMax() <= 4095 && !group.trim().endsWith("-") && !group.trim().startsWith("-")) {
                        ranges.add(vals);
                    } else {
                        return LocalizedText.notValidRangeFormat.join(new String[]{group});
                    }
                } catch (IllegalArgumentException e) {
                    // A parse failure is reported the same way, naming the offending group.
                    return LocalizedText.notValidRangeFormat.join(new String[]{group});
                }
            }

            if(ranges.isEmpty()) {
                // If no group yields a range, the message quotes the whole input.
                return LocalizedText.notValidRangeFormat.join(new String[]{str});
            } else {
                return null;
            }
        }
    }

    public static Set parseVlanIds(String ranges) {
        SortedSet ranges_ = new TreeSet();
        Iterator iterator = PublisherGroup.iteratorOf(StringUtils2.split(ranges,','));

        while(iterator.hasNext()) {
            String group = (String)iterator.next();

            try {
                ValueSet range_;
                // Invalid or unparsable groups are skipped without any message; for "10,9-7,4096"
                // only the range for 10 is kept.
                if ((range_ = ValueSet.parseIntegerRange(group)).getMin() <= range_.getMax()
                        && range_.getMin() >= 0 && range_.getMax() <= 4095
                        && !group.trim().endsWith("-") && !group.trim().startsWith("-")) {
                    ranges_.add(range_);
                }
            } catch (IllegalArgumentException e) {
            }
        }

        return ranges_;
    }

    public final String getMessage() {
        return StringUtils2.nullToEmpty(this.value);
    }

    public final boolean isValid(String str) {
        // A null result from validate means the input is valid; otherwise the message is stored.
        this.value = this.validate(str);
        return this.value == null;
    }
}
