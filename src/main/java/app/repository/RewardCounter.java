package app.repository;

import yo.a0_2;
import yo.o0_2;
import yo.q0_2;

public final class RewardCounter {
    /**
     * Starts at 0; state is this same object, exposed under the read-only type.
     */
    private final a0_2 mutableState = q0_2.a(0);
    private final o0_2 state = this.mutableState;

    public final o0_2 getState() {
        return this.state;
    }

    /**
     * Replaces the count; any reader of state sees the new value.
     */
    public final void setCount(int count) {
        this.mutableState.setValue(Integer.valueOf(count));
    }
}
