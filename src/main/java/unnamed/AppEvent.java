package unnamed;

/**
 * Posted sticky by the Application once the app is set up; SplashAdLoader starts loading on it.
 */
public final class AppEvent {
}
