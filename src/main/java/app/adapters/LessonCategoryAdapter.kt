/*
 * Shows nullable LessonCategory entries in a RecyclerView using a single data-bound row type. A
 * non-null entry binds the category, loads its imageUrl with Coil into the row image and reports
 * clicks with position and category to the OnCategoryClickListener. A null entry reuses the same
 * row but blanks it: it clears the bound category, disposes any image request on the view and
 * removes the drawable. This way a recycled row keeps nothing from its previous category.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorrelix.android.mModels.LessonCategory
import app.binding2.LessonCategoryBaseBinding
import coil3.SingletonImageLoader
import coil3.dispose
import coil3.request.ImageRequest
import coil3.request.target

/**
 * Adapter for the lesson category list.
 */
class LessonCategoryAdapter(private val items: ArrayList<LessonCategory?>, private val itemClickListener: OnCategoryClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    interface OnCategoryClickListener {
        fun onItemClicked(position: Int, data: LessonCategory)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position has type 0, so onCreateViewHolder never has to branch on viewType.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LessonCategoryBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            // A null entry clears the row and its click listener, so it never reports a click.
            val category = items[position]
            if (category == null) {
                // The holder's binding is private, so it is looked up from the row's root view. If
                // no binding is found, this block is skipped, but the click listener is still
                // cleared below.
                DataBindingUtil.getBinding<LessonCategoryBaseBinding>(holder.itemView)?.apply {
                    lessonCategory = null
                    // Disposing first stops a request from an earlier bind from finishing later
                    // and setting its image on the blanked row.
                    imageView.dispose()
                    imageView.setImageDrawable(null)
                    executePendingBindings()
                }
                holder.itemView.setOnClickListener(null)
                return
            }

            holder.bind(category)

            holder.itemView.setOnClickListener {
                // The position is captured at bind time and reported as it was then.
                itemClickListener.onItemClicked(position, category)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class CategoryViewHolder(private val binding: LessonCategoryBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LessonCategory) {
            binding.apply {
                // The category is set before imageUrl is read back from the binding, so the image
                // matches this item.
                lessonCategory = item

                val imageView = binding.imageView
                val thumbnailUrl = binding.lessonCategory?.imageUrl ?: ""
                val imageLoader = SingletonImageLoader.get(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                        .data(thumbnailUrl)
                        .target(imageView)
                        .build()
                imageLoader.enqueue(request)
                // Forces the bound values into the views immediately instead of waiting for the
                // next frame.
                executePendingBindings()
            }
        }
    }
}
