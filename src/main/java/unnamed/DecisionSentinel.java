/*
 * Holds one shared symbol object that marks the absence of any decision.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class DecisionSentinel {
    /**
     * 无任何“决策”的哨兵。
     */
    public static final Object noDecision = new Symbol("NO_DECISION");
}
