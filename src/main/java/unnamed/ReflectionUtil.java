/*
 * Reflection helpers that build a hash code, a string form, an equality test and a list of named
 * values from an object's own non-static declared fields, plus a test of whether an object has
 * value-based equality. Each field walker uses getDeclaredFields, so inherited fields take no
 * part, and reads every field through readField, which opens private fields for the read. Failures
 * while reading are wrapped in RuntimeException, except in getFieldValues, which records them as
 * an ERROR entry. hasValueEquality recurses through collections and maps and otherwise looks for
 * an equals(Object) declared by the object's own runtime class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ReflectionUtil {

    /**
     * Computes the hashcode for the non-static fields on the given object.
     */
    public static int computeHashCode(Expression obj) {
       // The hash starts at 0 and folds in one value per instance field, so it depends on the
       // order getDeclaredFields returns, which Java does not specify.
       int hash = 0;

       try {
           // A null argument fails here with NullPointerException, which the catch below wraps in
           // RuntimeException.
           Class objectClass = obj.getClass();
           Field[] fields = objectClass.getDeclaredFields();
           for (int i = 0; i < fields.length; i++) { // iterate on fields
               Field field = fields[i];
               // skip any static fields
               if (Modifier.isStatic(field.getModifiers())) {
                   continue;
               }

               // get the field value
               int n = 0;
               Object value = readField(field, obj);

               // A null field contributes 0 but still takes part in the 31 multiplication, so
               // {null, x} and {x, null} hash differently.
               if (value == null) {
                   // n is already zero
               }
               else {
                   Class type = field.getType();
                   // Primitive fields arrive boxed from Field.get, so they hash through their
                   // wrapper's hashCode.
                   if (!type.isArray()) {
                       // non-array
                       n = value.hashCode();
                   }
                   else {
                       // is an array
                       Class componentType = type.getComponentType();
                       // Object arrays, including arrays of arrays such as int[][], are hashed by
                       // ArrayUtils.arrayHash.
                       if (!componentType.isPrimitive()) {
                           // not primitive
                           n = ArrayUtils.arrayHash((Object[])value);
                       }
                       else {
                           // is primitive
                           if (componentType.equals(short.class)) {
                               short[] a = (short[])value;
                               // The value is non-null here, so n always starts at 1; this is the
                               // java.util.Arrays.hashCode formula, for example {2, 3} gives 1,
                               // then 31 + 2 = 33, then 33 * 31 + 3 = 1026.
                               n = (a == null ? 0 : 1);
                               for (int j = 0; a != null && j < a.length; j++) {
                                   n = 31 * n + a[j];
                               }
                           }
                           else if (componentType.equals(int.class)) {
                               int[] a = (int[])value;
                               n = (a == null ? 0 : 1);
                               for (int j = 0; a != null && j < a.length; j++) {
                                   n = 31 * n + a[j];
                               }
                           }
                           else if (componentType.equals(long.class)) {
                               long[] a = (long[])value;
                               n = (a == null ? 0 : 1);
                               for (int j = 0; a != null && j < a.length; j++) {
                                   long v = a[j];
                                   // Each long is folded to an int by XOR of its high and low 32
                                   // bits, as Long.hashCode does; for example 1L << 32 folds to 1.
                                   n = 31 * n + (int)(v ^ (v >>> 32));
                               }
                           }
                           else if (componentType.equals(float.class)) {
                               float[] a = (float[])value;
                               n = (a == null ? 0 : 1);
                               for (int j = 0; a != null && j < a.length; j++) {
                                   // floatToIntBits maps every NaN to one bit pattern but keeps
                                   // 0.0f and -0.0f apart, matching Arrays.equals for float
                                   // arrays.
                                   n = 31 * n + Float.floatToIntBits(a[j]);
                               }
                           }
                           else if (componentType.equals(double.class)) {
                               double[] a = (double[])value;
                               n = (a == null ? 0 : 1);
                               for (int j = 0; a != null && j < a.length; j++) {
                                   // doubleToLongBits plus the same high and low XOR gives the
                                   // Double.hashCode value for each element.
                                   long v = Double.doubleToLongBits(a[j]);
                                   n = 31 * n + (int)(v ^ (v >>> 32));
                               }
                           }
                           else if (componentType.equals(boolean.class)) {
                               boolean[] a = (boolean[])value;
                               n = (a == null ? 0 : 1);
                               for (int j = 0; a != null && j < a.length; j++) {
                                   // 1231 and 1237 are the values Boolean.hashCode returns for
                                   // true and false.
                                   n = 31 * n + (a[j] ? 1231 :1237);
                               }
                           }
                           else if (componentType.equals(char.class)) {
                               char[] a = (char[])value;
                               n = (a == null ? 0 : 1);
                               for (int j = 0; a != null && j < a.length; j++) {
                                   // Each char adds its UTF-16 code unit value.
                                   n = 31 * n + a[j];
                               }
                           }
                           else if (componentType.equals(byte.class)) {
                               byte[] a = (byte[])value;
                               n = ArrayUtils.arrayHash(a);
                           }
                           else {
                               // fallback for any other component type
                               n = ArrayUtils.arrayHash((Object[])value);
                           }
                       } // primitive
                   }
               }

               // Example for two fields hashing to 5 and 7: 31 * 0 + 5 = 5, then 31 * 5 + 7 = 162.
               hash = 31 * hash + n;
           }

       }
       catch (Exception e) {
           // Covers IllegalAccessException from readField as well as runtime failures such as a
           // null argument.
           throw new RuntimeException(e);
       }

       return hash;
    }


    /**
     * Returns a string listing the non-static fields and their values,
     * in the form "(name = value, other = null, )".
     */
    public static String toStringOf(Expression exp) {
        // Each field appends "name = value, ", so a trailing ", " stays before the closing
        // parenthesis, and an object without instance fields gives "()".
        StringBuffer buffer = new StringBuffer("(");

        try {
            Class objectClass = exp.getClass();
            Field[] fields = objectClass.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) { // iterate on fields
                Field field = fields[i];
                // skip any static fields
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }

                // get the field value
                Object value = readField(field, exp);

                // StringBuffer.append(Object) writes "null" for null values, and arrays print in
                // the default Object.toString form rather than by contents.
                buffer.append(field.getName()).append(" = ").append(value).append(", ");
            }
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }

        buffer.append(")");

        return buffer.toString();
    }

    /**
     * Returns true if all fields on the given objects are equal to each other.
     */
    public static boolean fieldsEqual(Expression obj, Object anObject) {
        // Two nulls are equal; a null and a non-null are not.
        if (obj == null) {
            return anObject == null;
        }

        if (anObject == null) {
            return false;
        }

        try {
            Class objectClass = obj.getClass();
            // The runtime classes must be identical, so an instance of a subclass never equals one
            // of its superclass here, even with the same field values.
            if (objectClass != anObject.getClass()) {
                return false;
            }

            Field[] fields = objectClass.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                // skip any static fields
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }

                // get the field values
                Object objValue = readField(field, obj);
                Object anObjectValue = readField(field, anObject);

                // both objects are the same reference (or both are a null reference)
                if (objValue == anObjectValue) {
                    continue;
                }

                // if one of them are non-null, they do not equal
                if (objValue == null || anObjectValue == null) {
                    return false;
                }

                Class type = field.getType();

                if (type.isArray()) {
                    // the component type
                    Class componentType = type.getComponentType();
                    // Arrays.equals on Object arrays is shallow: elements are compared with
                    // equals, so nested arrays match only when they are the same instance.
                    if (!componentType.isPrimitive()) {
                        // the component is a class of some sort (Object, Integer, etc)
                        if (!Arrays.equals(
                            (Object[])objValue,
                            (Object[])anObjectValue
                        )) {
                            return false;
                        }
                    }
                    else {
                        // the component is a primitive
                        // we have to use the Arrays.equals(...) methods
                        // for arrays of primitives
                        if (componentType.equals(short.class)) {
                            if (!Arrays.equals(
                                (short[])objValue,
                                (short[])anObjectValue
                            )) {
                                return false;
                            }
                        }
                        else if (componentType.equals(int.class)) {
                            if (!Arrays.equals(
                                (int[])objValue,
                                (int[])anObjectValue
                            )) {
                                return false;
                            }
                        }
                        else if (componentType.equals(long.class)) {
                            if (!Arrays.equals(
                                (long[])objValue,
                                (long[])anObjectValue
                            )) {
                                return false;
                            }
                        }
                        else if (componentType.equals(float.class)) {
                            // Arrays.equals on float arrays compares floatToIntBits, so NaN
                            // matches NaN while 0.0f and -0.0f differ; the double branch behaves
                            // the same way.
                            if (!Arrays.equals(
                                (float[])objValue,
                                (float[])anObjectValue
                            )) {
                                return false;
                            }
                        }
                        else if (componentType.equals(double.class)) {
                            if (!Arrays.equals(
                                (double[])objValue,
                                (double[])anObjectValue
                            )) {
                                return false;
                            }
                        }
                        else if (componentType.equals(boolean.class)) {
                            if (!Arrays.equals(
                                (boolean[])objValue,
                                (boolean[])anObjectValue
                            )) {
                                return false;
                            }
                        }
                        else if (componentType.equals(char.class)) {
                            if (!Arrays.equals(
                                (char[])objValue,
                                (char[])anObjectValue
                            )) {
                                return false;
                            }
                        }
                        else if (componentType.equals(byte.class)) {
                            if (!Arrays.equals(
                                (byte[])objValue,
                                (byte[])anObjectValue
                            )) {
                                return false;
                            }
                        }
                        else {
                            // fallback for any other component type
                            if (!Arrays.equals(
                                (Object[])objValue,
                                (Object[])anObjectValue
                            )) {
                                return false;
                            }
                        }
                    } // is array of class
                }
                else {
                    // the object is not an array, so use field.equals(field)
                    if (!objValue.equals(anObjectValue)) {
                        return false;
                    }
                }

            }

            // Reached only when every instance field matched, which includes classes with no
            // instance fields.
            return true;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Gets the non-static fields as an array of named values.
     */
    public static Object[] getFieldValues(Object object) {
        // Returns one NamedNode per instance field in getDeclaredFields order; on a failure the
        // entries gathered so far are kept and an ERROR entry with the exception message is
        // appended, and a null argument gives just that ERROR entry.
        List fieldList = new ArrayList();

        try {
            Class objectClass = object.getClass();
            Field[] fields = objectClass.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                // skip any static fields
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }

                Object value = readField(field, object);

                // add the field and the value to the list of children
                fieldList.add(new NamedNode(field.getName(), value));
            }
        }
        catch (Exception e) {
            fieldList.add(new NamedNode("ERROR", e.getMessage()));
        }

        return fieldList.toArray();
    }

    /** Gets the value for an object's field. */
    private static Object readField(Field field, Object object)
      throws IllegalAccessException {
        // The original accessible flag is saved so the finally block can restore it even when get
        // throws.
        boolean readMode = field.isAccessible();
        Object value = null;

        try {
            field.setAccessible(true);
            // For a primitive field, Field.get returns the boxed wrapper value.
            value = field.get(object);
        }
        finally {
            // reset the accessible flag to original mode
            field.setAccessible(readMode);
        }

        return value;
    }

    /**
     * Holds Object.class once hasValueEquality has derived it as the component type of an Object
     * array; it stays null until that first lookup.
     */
    private static Class objectClass = null;

    public static boolean hasValueEquality(Object o) {
        // EnumBase instances count as value-equal without further checks.
        if (o instanceof EnumBase) {
            // value equality
            return true;
        }

        try {
            // A collection qualifies only if every non-null element does; an empty collection qualifies.
            if (o instanceof Collection) {
                // for a collection to be value equality instance,
                // the objects inside of it must be all value
                Collection col = (Collection)o;
                for (Iterator i = col.iterator(); i.hasNext();) {
                    Object element = i.next();
                    // Null elements are skipped; every other element must pass the same test
                    // recursively.
                    if (element != null && !hasValueEquality(element)) {
                        return false;
                    }
                }
                return true;
            }

            // A map qualifies only if all non-null keys and all non-null values qualify.
            if (o instanceof Map) {
                // for a map to be value equality instance,
                // the keys and values inside of it must be all value
                Map col = (Map)o;
                for (Iterator i = col.keySet().iterator(); i.hasNext();) {
                    Object element = i.next();
                    if (element != null && !hasValueEquality(element)) {
                        return false;
                    }
                }
                for (Iterator i = col.values().iterator(); i.hasNext();) {
                    Object element = i.next();
                    if (element != null && !hasValueEquality(element)) {
                        return false;
                    }
                }
                return true;
            }

            // A null argument reaches this call and throws NullPointerException, which neither
            // catch clause handles.
            Class oClass = o.getClass();
            if (objectClass == null) {
                objectClass = new Object[0].getClass().getComponentType();
            }

            // getMethod also finds public inherited methods, so this always resolves at least to
            // Object.equals.
            java.lang.reflect.Method equalsMethod =
                oClass.getMethod("equals", new Class[] { objectClass });

            // Only an equals(Object) declared by the exact runtime class counts; for example if B
            // extends A and only A overrides equals, a B instance gives false, and an overload
            // such as equals(B) is not found by this lookup.
            if (equalsMethod.getDeclaringClass() == o.getClass()) {
                // the object has defined its own equals method.
                return true;
            }

            return false;

        } catch (SecurityException e) {
            // After printing the stack trace, control falls through to the final return false.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // if something goes wrong, the object is taken as not having value equality

        return false;
    }
}
