/*
 * Key pairing an object compared by identity with a KeyInfo compared by equals; the volatile valid
 * flag starts true.
 */
package unnamed;

public final class ValueKey {
   public final Object key;
   public final KeyInfo keyInfo;
   public volatile boolean valid;

   public ValueKey(Object key, KeyInfo keyInfo) {
      this.key = key;
      this.keyInfo = keyInfo;
      this.valid = true;
   }

   @Override
   public boolean equals(Object object) {
      if (object instanceof ValueKey) {
         ValueKey other = (ValueKey) object;
         // key is compared with == while keyInfo uses equals, so two distinct key objects never
         // match even if they are equal by equals.
         return this.key == other.key && this.keyInfo.equals(other.keyInfo);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // valid takes no part in equals or hashCode, so changing it never moves this key within a
      // hash table; a null key or keyInfo throws NullPointerException here.
      return this.key.hashCode() + this.keyInfo.descriptor.hashCode();
   }
}
