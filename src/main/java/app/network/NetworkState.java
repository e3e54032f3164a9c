/*
 * Holds an immutable snapshot of five connectivity flags and gives it value semantics: equals,
 * hashCode and toString each cover all five fields in the same order. New snapshots come from
 * copy, which always builds a fresh instance, or from copyDefaults, which first fills the chosen
 * arguments from an existing snapshot and then copies.
 */
package app.network;

public final class NetworkState {
    private final boolean connected;
    private final boolean validated;
    private final boolean metered;
    private final boolean notRoaming;
    private final boolean blocked;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        this.connected = isConnected;
        this.validated = isValidated;
        this.metered = isMetered;
        this.notRoaming = isNotRoaming;
        this.blocked = isBlocked;
    }

    /**
     * Each set bit of mask replaces the matching argument with the value from src: bit 1 is
     * connected, 2 validated, 4 metered, 8 notRoaming and 16 blocked. For example, mask 5 (1|4)
     * keeps the connected and metered flags of src and takes the other three from the arguments.
     * Mask 31 reproduces src exactly, and mask 0 uses only the arguments.
     */
    public static NetworkState copyDefaults(NetworkState src, boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            isConnected = src.connected;
        }

        if ((mask & 2) != 0) {
            isValidated = src.validated;
        }

        if ((mask & 4) != 0) {
            isMetered = src.metered;
        }

        if ((mask & 8) != 0) {
            isNotRoaming = src.notRoaming;
        }

        if ((mask & 16) != 0) {
            isBlocked = src.blocked;
        }

        return (NetworkState) src.copy(isConnected, isValidated, isMetered, isNotRoaming, isBlocked);
    }

    /**
     * Never returns this, even when every flag already matches, so callers must compare snapshots
     * with equals rather than with identity.
     */
    public final NetworkState copy(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming, isBlocked);
    }

    public final boolean isBlocked() {
        return this.blocked;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final boolean isMetered() {
        return this.metered;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NetworkState)) {
            return false;
        } else {
            NetworkState that = (NetworkState) other;
            if (this.connected != that.connected) {
                return false;
            } else if (this.validated != that.validated) {
                return false;
            } else if (this.metered != that.metered) {
                return false;
            } else if (this.notRoaming != that.notRoaming) {
                return false;
            } else {
                return this.blocked == that.blocked;
            }
        }
    }

    public final boolean isNotRoaming() {
        return this.notRoaming;
    }

    public final boolean isValidated() {
        return this.validated;
    }

    @Override
    public int hashCode() {
        // Combines the five flags with the usual factor of 31 in field order, which keeps it
        // consistent with equals.
        return (((Boolean.hashCode(this.connected)
                * 31 + Boolean.hashCode(this.validated)) * 31
                + Boolean.hashCode(this.metered)) * 31
                + Boolean.hashCode(this.notRoaming)) * 31
                + Boolean.hashCode(this.blocked);
    }

    @Override
    public String toString() {
        return "NetworkState(isConnected=" + this.connected
                + ", isValidated=" + this.validated
                + ", isMetered=" + this.metered
                + ", isNotRoaming=" + this.notRoaming
                + ", isBlocked=" + this.blocked + ")";
    }
}
