/*
 * Defines a two-method logging contract and a ConsoleLogger that prints "[level] message" to
 * standard output. A factory returns LoggerSupport's logger when available and otherwise a new
 * ConsoleLogger.
 */
package unnamed;

import java.util.logging.Level;

public interface Logger2 {
   class ConsoleLogger implements Logger2 {
      @Override
      public void logThrowable(Level level, String message, Throwable t) {
         System.out.println("[" + level + "] " + message);
         // A null Throwable makes this line throw NullPointerException after the message has been
         // printed.
         t.printStackTrace(System.out);
      }

      @Override
      public void logMessage(Level level, String message) {
         System.out.println("[" + level + "] " + message);
      }
   }

   class LoggerFactory {
      public static Logger2 getLogger() {
         return LoggerSupport.isAvailable()
            ? LoggerSupport.getInstance().logger
            : new ConsoleLogger();
      }
   }

   void logMessage(Level level, String message);

   void logThrowable(Level level, String message, Throwable t);
}
