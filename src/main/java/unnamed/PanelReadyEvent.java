package unnamed;

/**
 * Posted once the floating panel has been added to the window manager.
 */
public final class PanelReadyEvent {
}
