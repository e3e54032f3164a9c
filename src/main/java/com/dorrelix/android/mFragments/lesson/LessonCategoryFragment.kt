/*
 * Lists lesson categories of the "professional" type fetched from the server in a RecyclerView
 * inside a swipe-to-refresh layout, and opens LessonActivity with the tapped category as JSON.
 * onCreate builds the API client and reads the stored apiKey; onViewCreated wires the list and
 * starts the first load, which relies on both. The lessonCategories list is shared with the
 * adapter, so each load edits it in place and notifies the adapter. Back press finishes the host
 * activity.
 */
package com.dorrelix.android.mFragments.lesson

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.LessonCategoryAdapter
import app.binding2.ListLoadingBinding
import app.res.ApiClient
import app.res.ColorIds
import com.dorrelix.android.APIInterface
import com.dorrelix.android.mActivities.LessonActivity
import com.dorrelix.android.mModels.LessonCategory
import com.dorrelix.android.mResponses.ResponseLessonCategory
import com.dorrelix.android.mUtilities.UserPreferences
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LessonCategoryFragment : Fragment() {
    private lateinit var apiInterface: APIInterface
    /**
     * The adapter holds this same instance; assigning a new list here instead of clearing and
     * refilling would leave the adapter showing the old items.
     */
    private var lessonCategories: ArrayList<LessonCategory?> = ArrayList()
    private var apiKey: String = ""

    private fun loadLessonCategories() {
        // Shown on every load and hidden in both onFailure and onResponse, so it never stays up
        // after a reply.
        binding.loadingIndicator.show()

        apiInterface.getLessonCategories(apiKey, "professional").enqueue(object : Callback<ResponseLessonCategory> {
            override fun onFailure(call: Call<ResponseLessonCategory?>, t: Throwable) {
                t.printStackTrace()
                binding.loadingIndicator.hide()
            }
            override fun onResponse(call: Call<ResponseLessonCategory?>, response: Response<ResponseLessonCategory?>) {
                binding.loadingIndicator.hide()
                // Only a successful response with a body and isError false replaces the list;
                // otherwise the current items are kept.
                if (response.isSuccessful && response.body() != null) {
                    val responses = response.body()

                    if (responses != null && !responses.isError) {
                        // Clearing before addAll replaces rather than appends, so repeated
                        // refreshes never duplicate entries.
                        lessonCategories.clear()
                        lessonCategories.addAll(responses.lessonCategories)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    private fun startRefresh(layout: SwipeRefreshLayout) {
        lifecycleScope.launch {
            // Waits 1.5 seconds, stops the spinner, then fetches; lifecycleScope cancels this if
            // the fragment is destroyed first.
            delay(1500)
            layout.isRefreshing = false
            loadLessonCategories()
        }
    }

    private val itemClickListener = object : LessonCategoryAdapter.OnCategoryClickListener {
        override fun onItemClicked(position: Int, lessonCategory: LessonCategory) {
            val intent = Intent(requireContext(), LessonActivity::class.java)
            val gson = Gson()
            // Sent as a JSON string under "lessonCategory", the key LessonActivity reads back.
            val jsonLessonCategory = gson.toJson(lessonCategory)

            intent.putExtra("lessonCategory", jsonLessonCategory)
            startActivity(intent)
        }
    }

    /**
     * Inflated once on first access through the fragment's layoutInflater; onCreateView returns
     * its root and onViewCreated reuses the same views.
     */
    private val bindingLazy = lazy { ListLoadingBinding.inflate(layoutInflater) }
    val binding: ListLoadingBinding get() = bindingLazy.value

    /**
     * Created on first access in onViewCreated, by which time lessonCategories and
     * itemClickListener already exist.
     */
    private val adapterLazy = lazy { LessonCategoryAdapter(lessonCategories, itemClickListener) }
    val adapter: LessonCategoryAdapter get() = adapterLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ctx = requireContext()
        apiInterface = ApiClient.getClient(ctx).create(APIInterface::class.java)

        // Read once here; loadLessonCategories sends it with every request.
        apiKey = UserPreferences(ctx).getSession("apiKey")

        /* Handles back press */
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Finishes the whole host activity instead of popping the fragment.
                requireActivity().finish()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?,
        state: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val refreshLayout = binding.refreshLayout

        refreshLayout.setColorSchemeResources(ColorIds.colorMu)
        // Each pull on the refresh layout goes through startRefresh, which delays and then
        // reloads.
        refreshLayout.setOnRefreshListener { startRefresh(refreshLayout) }

        val mRecyclerView = binding.recyclerView
        mRecyclerView.setLayoutManager(LinearLayoutManager(mRecyclerView.context))
        mRecyclerView.setAdapter(adapter)

        // First load runs once the view exists, because loadLessonCategories touches binding and
        // adapter.
        loadLessonCategories() // Fetch the latest lesson categories
    }
}
