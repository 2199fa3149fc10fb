/*
 * Null-safe wrappers over ConfigStore that return false or null when getInstance yields no store,
 * and otherwise ask the store.
 */
package unnamed;

import android.content.Context;

public class ConfigHelper {
   public static boolean isReady(Context context) {
      if (ConfigStore.getInstance(context) == null) {
         return false;
      } else {
         // Readiness comes from the static ConfigStore.isReady; the instance only guards against a
         // missing store.
         return ConfigStore.isReady();
      }
   }

   public static String getConfigValue(Context context) {
      ConfigStore config = ConfigStore.getInstance(context);
      return config == null ? null : config.getValue();
   }
}
