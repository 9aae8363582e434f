/*
 * Receives callbacks for object definitions, for named attributes with their value and type, and
 * for text.
 */
package syviza.definition;

import wmt.common.framework.Attribute;

public interface DefinitionHandler {
   void onObject(ObjectDef object);

   void onAttribute(String name, String value, Attribute type);

   void onText(String text);
}
