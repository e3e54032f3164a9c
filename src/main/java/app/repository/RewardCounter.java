/*
 * Holds a reward count in a StateFlow that starts at 0. setCount replaces the value, and
 * collectors of getState see each new value; setting the current value again emits nothing,
 * because StateFlow skips equal values.
 */
package app.repository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RewardCounter {
    private final MutableStateFlow<Integer> mutableState = StateFlowKt.MutableStateFlow(0);
    /**
     * The same flow, exposed under the read-only StateFlow type.
     */
    private final StateFlow<Integer> state = this.mutableState;

    public final StateFlow<Integer> getState() {
        return this.state;
    }

    public final void setCount(int count) {
        this.mutableState.setValue(Integer.valueOf(count));
    }
}
