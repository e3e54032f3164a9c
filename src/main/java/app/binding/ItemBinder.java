package app.binding;

import kotlin.NoWhenBranchMatchedException;

import results.Failure;
import results.Result;
import results.Success;

/**
 * Ties one Result to one view for the binder's lifetime.
 */
public final class ItemBinder implements Binder {
    private final BindableView view;
    private final Result item;

    public ItemBinder(BindableView view, Result item) {
        this.view = view;
        this.item = item;
    }

    /**
     * Only Success and Failure are handled. Any other Result subtype throws
     * NoWhenBranchMatchedException, so a new subtype needs its own branch here.
     */
    @Override
    public void bind()
    {
        //bind view to item
        if (item instanceof Success)
        {
            Success success = (Success) item;
            view.onResourceFailed(success.getDrawable());
        }
        else if (item instanceof Failure)
        {
            Failure failure = (Failure) item;
            view.onResourceCleared(failure.getDrawable());
        }
        else
        {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class ItemBinderFactory implements BinderFactory {

        @Override
        public Binder create(BindableView view, Result item) {
            //create binder
            return new ItemBinder(view, item);
        }
    }
}
