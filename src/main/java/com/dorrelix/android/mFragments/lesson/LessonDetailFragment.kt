/*
 * Shows one lesson's detail screen, taking the lesson either as JSON from the hosting activity's
 * intent extras or by fetching it by the number at the end of a deep link. onCreate reads the
 * session values and the lesson source. onCreateView then either binds the lesson at once or
 * starts the network load. onViewCreated wires the video card, whose tap logs a watch event and
 * opens the video activity with the lesson's video URL. Back press finishes the whole activity
 * instead of popping this fragment.
 */
package com.dorrelix.android.mFragments.lesson

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.binding2.LessonBaseBinding
import app.res.ApiClient
import app.res.LayoutIds
import app.res.ViewIds
import com.dorrelix.android.APIInterface
import com.dorrelix.android.mActivities.LessonVideoActivity
import com.dorrelix.android.mModels.Lesson
import com.dorrelix.android.mResponses.ResponseLessonDetail
import com.dorrelix.android.mUtilities.UserPreferences
import com.google.gson.Gson
import com.wang.avi.AVLoadingIndicatorView
import eventlog.ProfessionalEventLogger
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LessonDetailFragment : HiltBaseFragment() {

    private lateinit var binding: LessonBaseBinding
    private var professionalId = 0
    private lateinit var cvVideoScreenshot: CardView
    /**
     * Set only inside the logger's callback, so taps made before that callback has run each log
     * again.
     */
    private var videoWatched: Boolean = false
    private lateinit var apiInterface: APIInterface
    private var apiKey: String = ""
    private lateinit var loadingIndicatorView: AVLoadingIndicatorView
    /**
     * Zero means no usable deep-link id; only a positive value starts a fetch.
     */
    private var lessonId: Int = 0
    /**
     * Null until filled from the intent extras or from a successful fetch; while null, the video
     * card does nothing when tapped.
     */
    private var lesson: Lesson? = null

    @Inject
    lateinit var userEventLogRepository: ProfessionalEventLogger

    private val TAG = "LessonDetailFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        apiInterface = ApiClient.getClient(context).create(APIInterface::class.java)

        val prefs = UserPreferences(context)
        professionalId = prefs.getInt("professionalId")
        apiKey = prefs.getSession("apiKey")

        // Registered with this fragment as the lifecycle owner, so it intercepts back presses only
        // while this fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })

        val activity = activity

        // استخراج اطلاعات از Intent
        val intentExtras = activity?.intent?.extras
        if (intentExtras != null) {
            // If the extras have no "lesson" string, Gson returns null and the deep-link id
            // decides what is shown.
            lesson = Gson().fromJson(intentExtras.getString("lesson"), Lesson::class.java)
        }

        // Lesson id from the last path segment of a deep link
        val intentData = activity?.intent?.data
        // Only a non-empty last segment is parsed, as a decimal integer, e.g. ".../lesson/42"
        // gives 42; anything else gives 0.
        if (intentData != null && !TextUtils.isEmpty(intentData.lastPathSegment))
            lessonId = intentData.lastPathSegment!!.toIntOrNull() ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentLessonDetail, container, false)

        val view = binding.root
        // Must be found before loadLessonDetail runs below, because the load shows this indicator
        // first.
        loadingIndicatorView = view.findViewById<AVLoadingIndicatorView>(ViewIds.loadingIndicatorView)

        // A lesson from the extras wins over a deep-link id; with neither, the layout is left
        // unbound.
        if (lesson != null) {
            binding.setLesson(lesson)
            binding.titleText.text =
                HtmlCompat.fromHtml(lesson?.summary ?: "", 0)
        } else if (lessonId > 0) {
            loadLessonDetail()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cvVideoScreenshot = view.findViewById(ViewIds.cvVideoScreenshot)
        cvVideoScreenshot.setOnClickListener { onVideoScreenshotClick(it) }
    }

    /**
     * Fetches the lesson by lessonId asynchronously; on Android, Retrofit delivers these callbacks
     * on the main thread, so the views can be touched directly.
     */
    private fun loadLessonDetail() {
        loadingIndicatorView.visibility = View.VISIBLE
        val call = apiInterface.getLessonDetail(apiKey, "professional", lessonId)
        call.enqueue(object : Callback<ResponseLessonDetail> {
            override fun onResponse(
                call: Call<ResponseLessonDetail>,
                response: Response<ResponseLessonDetail>
            ) {
                loadingIndicatorView.visibility = View.GONE
                // Only a successful, non-error body replaces the lesson; HTTP errors and error
                // flags leave the screen as it was, with no message shown.
                if (response.isSuccessful && response.body() != null) {
                    val responseLessonDetail: ResponseLessonDetail? = response.body()
                    if (responseLessonDetail != null && !responseLessonDetail.isError) {
                        lesson = responseLessonDetail.lesson
                        binding.setLesson(lesson)
                        binding.titleText.text =
                            HtmlCompat.fromHtml(lesson?.summary ?: "", 0)
                    }
                }
            }

            // Network or parsing failure: the indicator is hidden and nothing else changes.
            override fun onFailure(call: Call<ResponseLessonDetail>, t: Throwable) {
                t.printStackTrace()
                loadingIndicatorView.visibility = View.GONE
            }
        })
    }

    private fun onVideoScreenshotClick(view: View) {
        if (lesson != null) {
            // The video opens right away without waiting for the log call to finish.
            if (!videoWatched) {
                userEventLogRepository.logWatchLessonVideo(
                    professionalId,
                    lesson?.id ?: -1
                ) { isSuccess ->
                    markVideoWatched(isSuccess)
                }
            }
            val intent = Intent(requireContext(), LessonVideoActivity::class.java)
            intent.putExtra("videoUrl", lesson!!.videoUrl)
            startActivity(intent)
        }
    }

    private fun markVideoWatched(isSuccess: Boolean) {
        // The flag is set whether or not logging succeeded, so a failed log is not retried on
        // later taps.
        videoWatched = true
        Log.d(TAG, "isSuccess: $isSuccess")
    }
}
