package unnamed;

/**
 * Holds the Logger2 the app configures; until one is set, LoggerFactory gives a console logger.
 */
public final class LoggerSupport {
    private static final LoggerSupport INSTANCE = new LoggerSupport();

    public Logger2 logger;

    public static LoggerSupport getInstance() {
        return INSTANCE;
    }

    public static boolean isAvailable() {
        return INSTANCE.logger != null;
    }
}
