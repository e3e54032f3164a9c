/*
 * InjectableActivityBase casts its generated component to this to inject LessonDetailActivity.
 */
package com.dorrelix.android.mActivities;

public interface LessonDetailInjector {
    void injectLessonDetail(LessonDetailActivity lessonDetailActivity);
}
