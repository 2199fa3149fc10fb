/*
 * Declares one callback that receives a long time value.
 */
package unnamed;

public interface TimeCallback {
    void onTimeReached(long time);
}
