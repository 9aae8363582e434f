/*
 * Permission named by a string, with an optional scope. Two permissions are equal when their names
 * match and their scopes are both null or have equal text. For example ("a","x") equals ("a","x")
 * but not ("a",null).
 */
package unnamed;

public final class FtpPermission {
   private String name = "Generic FTP Permission";
   private String scope = null;

   public FtpPermission(String name, String scope, int kind) {
      this.name = name;
      this.scope = scope;
   }

   public final boolean equals(Object obj) {
      if(!(obj instanceof FtpPermission)) {
         return false;
      } else {
         FtpPermission other = (FtpPermission)obj;
         // A scope present on only one side makes the two unequal before any names are compared.
         if(this.scope == null && other.scope != null) {
            return false;
         } else if(this.scope != null && other.scope == null) {
            return false;
         } else if(!other.toString().equals(this.toString())) {
            return false;
         } else if(other.scope == null && this.scope == null) {
            return true;
         } else {
            return other.scope.toString().equals(this.scope.toString());
         }
      }
   }

   public final int hashCode() {
      int h = this.name == null ? 0 : this.name.hashCode();
      return 31 * h + (this.scope == null ? 0 : this.scope.hashCode());
   }

   public final String toString() {
      return this.name;
   }
}
