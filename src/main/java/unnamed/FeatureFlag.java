/*
 * A process-wide switch: isEnabled reads the public static enabled field, which is false until it
 * is set.
 */
package unnamed;

@Deprecated
public class FeatureFlag {
   public static boolean enabled;

   public static boolean isEnabled() {
      return enabled;
   }
}
