/*
 * Holds one tagged entry (index, tag, three strings and a long value) with a cached hash and a
 * next reference for chaining entries. init sets the tag and strings and recomputes the hash from
 * them.
 */
package unnamed;

final class ConstantEntry {

 int index;
 int tag;
 int nameIndex;
 long value;
 String name;
 String descriptor;
 String type;
 int hash; // hash code
 ConstantEntry next;

 ConstantEntry() {
 }

 /**
  * Copies every field but next, giving the copy the new index, so it starts unlinked.
  */
 ConstantEntry(int index, ConstantEntry ce) {
  this.index = index;
  this.tag = ce.tag;
  this.nameIndex = ce.nameIndex;
  this.value = ce.value;
  this.name = ce.name;
  this.descriptor = ce.descriptor;
  this.type = ce.type;
  this.hash = ce.hash;
 }

 // Sets the entry's contents and recomputes its hash from the strings the tag uses.
 final void init(int tag, String name, String descriptor, String type) {
  this.tag = tag;
  this.name = name;
  this.descriptor = descriptor;
  this.type = type;
  switch (tag) {
   case 1:
   case 7:
   case 8:
   case 13:
     // The mask clears the sign bit, so the hash stays non-negative even when the sum or product
     // overflows.
     hash = 0x7FFFFFFF & (tag + name.hashCode());
     return;
   case 12:
     hash = 0x7FFFFFFF & (tag + name.hashCode() * descriptor.hashCode());
     return;
   default:
     hash = 0x7FFFFFFF & (tag + name.hashCode() * descriptor.hashCode() * type.hashCode());
     return;
  }
 }
}
