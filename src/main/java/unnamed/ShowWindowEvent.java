package unnamed;

/**
 * Posted when the app's own window shows; the floating window then stops.
 */
public final class ShowWindowEvent {
}
