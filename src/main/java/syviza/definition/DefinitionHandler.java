package syviza.definition;

import wmt.common.framework.AttributeType;

/**
 * Callback that receives the objects, attributes and text found while parsing definitions.
 */
public interface DefinitionHandler {
   void onObject(ObjectDef object);

   void onAttribute(String name, String value, AttributeType type);

   void onText(String text);
}
