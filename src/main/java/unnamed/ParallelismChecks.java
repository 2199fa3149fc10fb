/*
 * Reports any parallelism below one through ArgumentErrors, passing the offending value.
 */
package unnamed;

public final class ParallelismChecks {
    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            ArgumentErrors.report("Expected positive parallelism level, but got ", parallelism);
        }
    }
}
