/*
 * Tracks whether a pooled object has been released: setReleased, callable only within this
 * package, records the flag, and throwIfReleased throws IllegalStateException while it is set. The
 * private constructor limits subclasses to nested classes such as the volatile default.
 */
package app.pool;

public abstract class StateVerifier {
    public static StateVerifier createDefault() {
        return new DefaultStateVerifier();
    }

    private static class DefaultStateVerifier extends StateVerifier {
        private volatile boolean released;

        DefaultStateVerifier() {
            super();
        }

        @Override
        public void throwIfReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        void setReleased(boolean isReleased) {
            released = isReleased;
        }
    }

    private StateVerifier() {
    }

    public abstract void throwIfReleased();

    abstract void setReleased(boolean isReleased);
}
