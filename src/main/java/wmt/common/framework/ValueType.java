package wmt.common.framework;

import unnamed.EnumTable;
import unnamed.ItemSource4;

/**
 * The type of an enumerated value: the table that decodes its encodings into values of one enum
 * class, with a fallback for encodings that none of its constants covers.
 */
public class ValueType extends EnumTable
{
    public ValueType(String typeName, Class enumClass, ItemSource4 fallbackFactory)
    {
        super(typeName, enumClass, fallbackFactory);
    }
}
