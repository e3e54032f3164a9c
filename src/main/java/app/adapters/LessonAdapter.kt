/*
 * Feeds a RecyclerView from a list of nullable Lesson entries and picks a row type per entry.
 * Lessons get a data-bound LessonViewHolder; binding one sets the lesson, starts a Coil load of
 * its video screenshot into the row image and attaches a click listener that passes position and
 * lesson to the OnLessonClickListener given to the constructor.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelix.android.mModels.Lesson
import app.binding2.LessonBinding
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.dorrelix.android.R

/**
 * Adapter for the lesson list. Null items are shown with a separate placeholder row.
 */
class LessonAdapter(private val items: ArrayList<Lesson?>, private val itemClickListener: OnLessonClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    interface OnLessonClickListener {
        fun onItemClicked(position: Int, data: Lesson)
    }

    override fun getItemViewType(position: Int): Int {
        // The values 0 and 1 are what onCreateViewHolder checks. For example, items [lessonA,
        // null] give types 1 and 0.
        return if (items[position] == null) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == 1) {
            val binding = LessonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LessonViewHolder(binding)
        } else {
            // Any view type other than 1 gets the loading layout.
            val loadingView = inflater.inflate(R.layout.item_loading, parent, false)
            return EmptyViewHolder(loadingView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LessonViewHolder) {
            // A LessonViewHolder only comes from view type 1, so this entry is normally non-null.
            // EmptyViewHolder rows get no binding at all.
            val lesson = items[position] ?: return

            holder.bind(lesson)

            // The listener is replaced on every bind, so a recycled row reports the position and
            // lesson of its latest bind.
            holder.itemView.setOnClickListener {
                itemClickListener.onItemClicked(position, lesson)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class LessonViewHolder(private val binding: LessonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Lesson) {
            binding.apply {
                // The lesson is set before the URL is read back from the binding, so the URL
                // belongs to this item.
                lesson = item

                val imageView = binding.imageView
                val thumbnailUrl = binding.lesson?.videoScreenshotUrl ?: ""
                val imageLoader = SingletonImageLoader.get(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                        .data(thumbnailUrl)
                        .target(imageView)
                        .build()
                // The image loads asynchronously and may arrive after bind has returned.
                imageLoader.enqueue(request)
                // Applies the binding now rather than on the next frame, so the row shows the new
                // lesson before it is laid out.
                executePendingBindings()
            }
        }
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
