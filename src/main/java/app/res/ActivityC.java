package app.res;

import app.order.detail.NewOrderDetailActivityInjector;
import app.point.LeaderboardActivityInjector;
import app.point.PointHistoryActivityInjector;
import app.point.RedeemPointActivityInjector;

import com.dorrelix.android.mActivities.LessonDetailInjector;
import com.dorrelix.android.mActivities.MainActivityInjector;
import com.dorrelix.android.mActivities.OrderDetailActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import de.IncomeActivityInjector;

/**
 * Activity component. The injectable activity bases cast it to their injector; view model
 * factories and fragment components are reached through it.
 */
public abstract class ActivityC
    implements ActivityComponent,
        GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        MainActivityInjector,
        OrderDetailActivityInjector,
        LessonDetailInjector,
        NewOrderDetailActivityInjector,
        IncomeActivityInjector,
        LeaderboardActivityInjector,
        PointHistoryActivityInjector,
        RedeemPointActivityInjector {}
