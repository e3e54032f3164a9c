/*
 * Binds one image result to a view through bind(); BinderFactory builds binders, and its shared
 * factory constant creates ItemBinder instances.
 */
package app.binding;

import coil3.request.ImageResult;

public interface Binder {
    void bind();

    interface BinderFactory {
        //singleton instance
        final class Singleton {

            private Singleton(){}

            static final Singleton instance = new Singleton();
        }

        Singleton instance = Singleton.instance;

        BinderFactory factory = new ItemBinder.ItemBinderFactory();

        Binder create(BindableView view, ImageResult item);
    }
}
