package app.lesson;

import com.dorrelix.android.mFragments.lesson.LessonDetailFragment;

/**
 * Supplies the dependencies of a {@link LessonDetailFragment}.
 */
public interface LessonDetailBinding {
    /**
     * Called with the fragment whose dependencies are to be filled in.
     */
    void bind(LessonDetailFragment lessonDetailFragment);
}
