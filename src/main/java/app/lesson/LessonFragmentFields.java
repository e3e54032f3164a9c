package app.lesson;

import com.dorrelix.android.mFragments.lesson.LessonDetailFragment;

import eventlog.ProfessionalEventLogger;

/**
 * Assigns injected values to the fields of a {@link LessonDetailFragment}.
 */
public abstract class LessonFragmentFields {

    /**
     * Writes userEventLogRepository directly, so that field must stay public while the fragment
     * lives in another package.
     */
    public static void setFragmentField(LessonDetailFragment fragment, ProfessionalEventLogger lessonTracker) {
        fragment.userEventLogRepository = lessonTracker;
    }
}
