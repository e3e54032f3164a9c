/*
 * Builds object pools that wrap an androidx SimplePool in a ResettingPool, which creates an object
 * through a Factory when the inner pool has none idle and passes each released object through a
 * Resetter before handing it back. Poolable objects get their StateVerifier marked released on
 * release and unreleased on acquire, so code holding a stale reference can detect use after
 * release. List pools clear each list on release, while simple pools share one resetter that does
 * nothing.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public abstract class ObjectPools {

    private static final Resetter<?> emptyResetter =

            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    private static <T> Pool withDefaultResetter(Pool pool,
                                                Factory<T> factory) {
        return wrapPool(pool, factory, ObjectPools.<T>getEmptyResetter());
    }

    private static <T> Pool wrapPool(Pool pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getEmptyResetter() {
        // The shared resetter ignores its argument, so one instance can be cast to any element
        // type without risk.
        return (Resetter<T>) emptyResetter;
    }

    public static <T> Pool createSimplePool(int maxSize,
                                            Factory<T> factory) {

        return withDefaultResetter(new SimplePool(maxSize), factory);
    }

    public static <T> Pool createUnboundedPool() {
        // The inner pool keeps at most 20 idle lists; acquire still creates a new list whenever
        // none is idle, so callers never get null.
        return ObjectPools.<T>createListPool(20);
    }

    public static <T> Pool createListPool(int maxSize) {
        return wrapPool(new SimplePool(maxSize),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        object.clear();
                    }
                });
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }

    private static final class ResettingPool<T> implements Pool {
        private final Pool pool;
        private final Factory factory;
        private final Resetter resetter;

        ResettingPool(Pool pool, Factory factory,
                      Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object acquire() {
            Object result = pool.acquire();
            // An empty inner pool returns null; the factory then makes a fresh object, logged only
            // when verbose logging is enabled for the FactoryPools tag.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setReleased(false);
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean release(Object instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setReleased(true);
            }
            // Reset runs before the inner release, so a list is cleared even when a full inner
            // pool refuses it and release returns false.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

}
