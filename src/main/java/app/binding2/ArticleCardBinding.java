/*
 * Binds an Article to a card layout. The public constructor maps the inflated views into an array,
 * and the private one wires them into the base class fields and clears their tags before queuing
 * the first pass. setArticle marks a dirty bit under the instance lock and requests a rebind.
 * executeBindings() later takes and clears those bits in one synchronized step and pushes the
 * image URL, title and date to the views. setHandler only stores the handler and marks nothing
 * dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ArticleViewModel;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Article;
import com.dorrelix.android.mUtilities.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds an Article to a card with an image and two text views. Bit 1 is set by setArticle and bit
 * 4 by invalidateAll(); executeBindings() rebinds when either bit is set (mask 5).
 */
public class ArticleCardBinding extends ArticleBinding {
   private static final ViewDataBinding.IncludedLayouts includes;
   private static final SparseIntArray viewsWithIds;
   private long dirtyFlags;
   private final MaterialCardView cardView;

   static {
      includes = null;
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      // Only the content layout is found by id, at array slot 4; mapBindings fills the other slots
      // from the layout's binding tags.
      ids.put(ViewIds.articleContent, 4);
   }

   public ArticleCardBinding(DataBindingComponent component, View root) {
      // 5 is the length of the mapped view array, slots 0 through 4.
      this(component, root, mapBindings(component, root, 5, includes, viewsWithIds));
   }

   private ArticleCardBinding(DataBindingComponent component, View root, Object[] views) {
      // Slot 1 becomes the image, slot 4 the content layout, slot 3 titleText and slot 2
      // priceText; the bound views are then untagged so the binding tags do not stay on them.
      super(component, root, 0, (ImageView)views[1], (LinearLayout)views[4], (TextView)views[3], (TextView)views[2]);
      this.dirtyFlags = -1L;
      this.imageView.setTag((Object)null);
      MaterialCardView card = (MaterialCardView)views[0];
      this.cardView = card;
      this.cardView.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.priceText.setTag((Object)null);
      this.setRootTag(root);
      // invalidateAll() replaces the all-ones flags with 4, which is still inside the mask executeBindings() checks, so the
      // first pass binds every view.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized(this) {
         // Reading and clearing under the lock means a setter running during this pass sets a bit
         // that survives for the next pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Article article = this.article;
      long changed = flags & 5L;
      String imageURL;
      String title;
      String date;
      // A null article with dirty bits still reaches the views, as null URL, title and date.
      if (changed != 0L && article != null) {
         imageURL = article.getImageURL();
         title = article.getTitle();
         date = article.getDate();
      } else {
         imageURL = null;
         title = null;
         date = null;
      }

      if (changed != 0L) {
         BindingAdapters.loadImage(this.imageView, imageURL);
         TextViewBindingAdapter.setText(this.titleText, title);
         // The date string is written to priceText.
         TextViewBindingAdapter.setText(this.priceText, date);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit counts as pending work.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public void setArticle(Article article) {
      this.article = article;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // 3 is the same variable id that setVariable matches, so observers of property 3 hear about
      // the new article.
      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   public void setHandler(ArticleViewModel handler) {
      // Stores the handler without touching dirtyFlags or requesting a rebind; executeBindings()
      // does not read it, and setVariable does not route to it.
      this.handler = handler;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true only for id 3, after casting the value to Article, so a value of another type
      // throws ClassCastException; any other id gets false.
      if (3 == variableId) {
         setArticle((Article) variable);
      } else {
         return false;
      }
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With a local field count of 0 nothing is observed, so there is no field change to react
      // to.
      return false;
   }
}
