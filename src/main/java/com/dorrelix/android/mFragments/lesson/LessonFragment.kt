/*
 * Lists the lessons of one category, which arrives as JSON in the hosting activity's intent, and
 * fetches them from the API into a RecyclerView with pull-to-refresh. onCreate must run first: it
 * sets the API client, the key and the category that loadLessons reads. onViewCreated builds the
 * list, whose ArrayList is shared with the adapter and refilled in place, and then starts the
 * first load. Tapping a row turns the lesson back into JSON and opens the detail activity under
 * the "lesson" key that the detail fragment reads.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.LessonAdapter
import app.res.ApiClient
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds
import com.dorrelix.android.APIInterface
import com.dorrelix.android.mActivities.LessonDetailActivity
import com.dorrelix.android.mModels.Lesson
import com.dorrelix.android.mModels.LessonCategory
import com.dorrelix.android.mResponses.ResponseLesson
import com.dorrelix.android.mUtilities.UserPreferences
import com.google.gson.Gson
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LessonFragment : Fragment() {

    private lateinit var apiInterface: APIInterface
    private var apiKey: String = ""
    /**
     * Assigned only when the intent has extras; loadLessons reads its id, so the activity must
     * supply a "lessonCategory" extra.
     */
    private lateinit var mLessonCategory: LessonCategory
    private lateinit var loadingIndicatorView: AVLoadingIndicatorView
    private lateinit var swipeLayout: SwipeRefreshLayout
    /**
     * The same instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private lateinit var mItems: ArrayList<Lesson?>
    private lateinit var mAdapter: LessonAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()

        apiInterface = ApiClient.getClient(context).create(APIInterface::class.java)
        apiKey = UserPreferences(context).getSession("apiKey")

        // Back press finishes the activity rather than popping the fragment back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })

        val intentExtras = activity?.intent?.extras
        if (intentExtras != null) {
            mLessonCategory = Gson().fromJson(
                intentExtras.getString("lessonCategory"),
                LessonCategory::class.java
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(LayoutIds.fragmentLesson, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingIndicatorView = view.findViewById(ViewIds.loadingIndicatorView)
        swipeLayout = view.findViewById(ViewIds.swipeLayout)
        swipeLayout.setColorSchemeResources(ColorIds.swipeRefreshColor)
        swipeLayout.setOnRefreshListener { onRefresh() }
        // A fresh list and adapter are built each time the view is created, so a recreated view
        // starts empty until the load returns.
        mItems = ArrayList()
        val listener = object : LessonAdapter.OnLessonClickListener {
            override fun onItemClicked(position: Int, lesson: Lesson) {
                val gson = Gson()
                val intent = Intent(requireContext(), LessonDetailActivity::class.java)
                intent.putExtra("lesson", gson.toJson(lesson))
                startActivity(intent)
            }
        }
        val adapter = LessonAdapter(mItems, listener)
        this.mAdapter = adapter
        val recyclerView: RecyclerView = view.findViewById(ViewIds.rvLessons)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter

        // First load; the indicator is only hidden in the callbacks, so its starting visibility
        // comes from the layout.
        loadLessons()
    }

    private fun loadLessons() {
        val call = apiInterface.getLessons(apiKey, "professional", mLessonCategory.id)

        System.out.println(mLessonCategory)
        call.enqueue(object : Callback<ResponseLesson> {
            override fun onResponse(
                call: Call<ResponseLesson>,
                response: Response<ResponseLesson>
            ) {
                // Hidden on every response, successful or not.
                loadingIndicatorView.visibility = View.GONE
                if (response.isSuccessful && response.body() != null) {
                    val responseLessons: ResponseLesson? = response.body()
                    // Clear, then addAll, replaces the whole list, which is why the full data-set
                    // change is signalled; an error response keeps the old items.
                    if (responseLessons != null && !responseLessons.isError) {
                        mItems.clear()
                        mItems.addAll(responseLessons.lessons)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }

            // On failure the old items stay on screen and no message is shown.
            override fun onFailure(call: Call<ResponseLesson>, t: Throwable) {
                t.printStackTrace()
                loadingIndicatorView.visibility = View.GONE
            }
        })
    }

    // Stops the refresh animation after a short delay and reloads the list
    private fun onRefresh() {
        // Runs in the view's lifecycle scope, so it is cancelled if the fragment is destroyed
        // during the delay; the spinner stops at about 1.5 s and the list updates later, whenever
        // the reload answers.
        lifecycleScope.launch {
            delay(1500)
            swipeLayout.isRefreshing = false
            loadLessons()
        }
    }
}
