/*
 * Delivers a Coil image result to a BindableView. ItemBinderFactory creates an ItemBinder that
 * holds the view and the result. Its bind() then passes the result's image to the view's ready
 * callback on success, or to its failed callback on error.
 */
package app.binding;

import kotlin.NoWhenBranchMatchedException;

import coil3.request.ErrorResult;
import coil3.request.ImageResult;
import coil3.request.SuccessResult;

public final class ItemBinder implements Binder {
    private final BindableView view;
    private final ImageResult item;

    public ItemBinder(BindableView view, ImageResult item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void bind()
    {
        //bind view to item
        if (item instanceof SuccessResult)
        {
            SuccessResult success = (SuccessResult) item;
            view.onResourceReady(success.getImage());
        }
        else if (item instanceof ErrorResult)
        {
            ErrorResult failure = (ErrorResult) item;
            view.onResourceFailed(failure.getImage());
        }
        else
        {
            // Any result that is neither a SuccessResult nor an ErrorResult throws here instead of
            // being silently ignored.
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class ItemBinderFactory implements BinderFactory {

        @Override
        public Binder create(BindableView view, ImageResult item) {
            //create binder
            return new ItemBinder(view, item);
        }
    }
}
