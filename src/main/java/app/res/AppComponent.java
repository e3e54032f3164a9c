/*
 * Wires the app's object graph with Dagger Hilt. AppComponent.builder() takes an
 * ApplicationContextModule and builds AppComponentImpl, which holds every app-wide binding in
 * Provider fields and hands out builders for retained, activity, fragment, view model and service
 * components. Each child component keeps references to its parents and reads their Provider fields
 * when it needs a dependency, so app-wide objects such as Retrofit and RewardCounter are shared
 * across all children. Bindings are chosen by integer ids inside nested SwitchingProvider classes,
 * and nothing is built until a provider's get() runs. Every builder must receive its required
 * argument, or both arguments for view models, before build(), which fails otherwise.
 */
package app.res;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.repository.RewardDashboardService;
import app.repository.DashboardRepositoryImpl;
import app.repository.PointRepositoryImpl;
import app.repository.RewardCounter;
import app.repository.RewardService;
import app.repository.RewardApi;
import app.repository.RewardRepositoryImpl;
import app.repository.RewardRedemptionService;
import app.repository.UserStateRepositoryImpl;
import app.dashboard.DashboardViewModel;
import app.di2.AuthInterceptor;
import app.di2.ContextModule2;
import app.di2.DashboardServiceModule;
import app.di2.EventLogServiceModule;
import app.di2.GsonModule;
import app.di2.SessionModule;
import app.di2.HttpClientModule;
import app.di2.ImageLoaderModule;
import app.di2.CallFactoryModule;
import app.di2.OrderApiServiceModule;
import app.di2.PointApiServiceModule;
import app.di2.ProfileApiServiceModule;
import app.di2.RetrofitModule;
import app.di2.PreferencesModule;
import eventlog.ProfessionalEventLogger;
import eventlog.ProfessionalEventLoggerFactory;
import mainui.MainViewModel;
import home.HomeFragment;
import app.notification.NotificationStateManager;
import app.notification.NotificationStateManagerImpl;
import app.lesson.LessonFragmentFields;
import gc.UploadCompressor;
import app.notify.NotificationDismisser;
import app.notify.NotificationDismisserImpl;
import app.answer.OrderRepository;
import app.answer.OrderRepositoryImpl;
import app.order.ui.AiSummaryViewModel;
import app.order.ui.ChecklistViewModel;
import app.order.ui.OrderDetailViewModel;
import app.order.ui.OrderViewModel;
import app.order.ui.OrderViewModel2;
import app.order.ui.PhotoUploadViewModel;
import app.points.PointDashboardViewModel;
import app.points.PointsViewModel;
import app.points.ProvinceViewModel;
import app.points.ProvinceViewModel2;
import app.points.RewardDashboardViewModel;
import app.points.RewardDetailViewModel;
import app.points.RewardHistoryViewModel;
import point.fragment.PointFragment;
import app.ai.summary.AiSummaryRepository;
import app.ai.summary.SummaryRepositoryImpl;
import profile.ProfileFragment;
import app.profile.IncomeReportViewModel;
import app.profile.ProfileViewModel;
import app.points2.PointRepository;
import app.points2.ProfileRepository;
import app.location.LocationProvider;
import app.location.LocationProviderImpl;

import com.dorrelix.android.DorreLixApplication;
import com.dorrelix.android.FirebaseMessagingInjector;
import com.dorrelix.android.MyFirebaseMessagingService;
import com.dorrelix.android.data.remote.api.DashboardService;
import com.dorrelix.android.data.remote.api.EventLogService;
import com.dorrelix.android.data.remote.api.OrderApiService;
import com.dorrelix.android.data.remote.api.PointApiService;
import com.dorrelix.android.data.remote.api.ProfileApiService;
import com.dorrelix.android.mActivities.LessonDetailActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mFragments.lesson.LessonDetailFragment;
import com.dorrelix.android.mFragments.order.OrderDetailFragment;
import com.dorrelix.android.mFragments.order.OrderDetailFragmentInjector;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.ui.order.activities.NewOrderDetailActivity;
import com.dorrelix.android.ui.point.activity.LeaderboardActivity;
import com.dorrelix.android.ui.point.activity.PointHistoryActivity;
import com.dorrelix.android.ui.point.activity.RedeemPointActivity;
import com.dorrelix.android.ui.profile.activity.IncomeActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Dagger component holding the application's bindings and its activity, fragment, view model and
 * service subcomponents.
 */
public abstract class AppComponent {
  /**
   * Returns a new Builder on each call; BaseApplication's component supplier calls it with an
   * ApplicationContextModule wrapping the application.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until applicationModule() is called; build() throws IllegalStateException while it is
     * still null.
     */
    private ApplicationContextModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationContextModule applicationModule) {
      // checkNotNull throws NullPointerException on a null argument, so a null module fails here
      // instead of at build().
      this.applicationModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Each call creates a separate AppComponentImpl with its own DoubleCheck singletons, so
     * building twice yields two Gson, two Retrofit and two RewardCounter instances that are never
     * shared between the graphs.
     */
    public SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationModule);
    }
  }

  /**
   * Builds the retained component from the SavedStateHandleHolder that Hilt passes in; the new
   * component reuses this builder's AppComponentImpl, so all retained scopes share one app graph.
   */
  private static final class ActivityRetainedComponentBuilder
      implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    /**
     * Set through savedStateHandleHolder(); build() throws IllegalStateException while it is null.
     */
    private SavedStateHandleHolder componentReleaser;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder componentReleaser) {
      this.componentReleaser = (SavedStateHandleHolder) Preconditions.checkNotNull(componentReleaser);
      return this;
    }

    @Override
    public ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(componentReleaser, SavedStateHandleHolder.class);
      // Each build() makes a new ActivityRetainedComponentImpl, each with its own
      // singletonProvider.
      return new ActivityRetainedComponentImpl(appComponentImpl, componentReleaser);
    }
  }

  /**
   * Per-retained-scope component. Its only own binding is the ActivityRetainedLifecycle returned by
   * getActivityRetainedLifecycle(); every repository comes from appComponentImpl.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedC {
    /**
     * Holds the DoubleCheck wrapper, never the bare SingletonProvider, and is read by
     * getActivityRetainedLifecycle().
     */
    Provider singletonProvider;

    /**
     * Always the same object as this; it is handed to child builders and providers so they can
     * reach this component.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponent = this;

    private final AppComponentImpl appComponentImpl;

    ActivityRetainedComponentImpl(
        AppComponentImpl appComponentImpl, SavedStateHandleHolder componentReleaser) {
      this.appComponentImpl = appComponentImpl;
      initialize(componentReleaser);
    }

    /**
     * singletonProvider is created once per component and wrapped with DoubleCheck.provider.
     * getActivityRetainedLifecycle() always reads this field, so every caller goes through the same
     * wrapped provider.
     */
    private void initialize(SavedStateHandleHolder componentReleaser) {
      this.singletonProvider =
          DoubleCheck.provider(
              new SingletonProvider(appComponentImpl, activityRetainedComponent, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; every activity component built from it holds this retained
      // component and the same app component.
      return new ActivityRetainedComponentHandlerBuilder(appComponentImpl, activityRetainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast matches what SingletonProvider id 0 returns; the first call builds the lifecycle
      // and DoubleCheck returns that same object on each later call for this component.
      return (ActivityRetainedLifecycle) singletonProvider.get();
    }

    /**
     * Provider for bindings owned by the retained component, selected by id; only id 0 is defined.
     */
    private static final class SingletonProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final int id;

      SingletonProvider(
          AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        // An unknown id throws AssertionError carrying the id rather than returning null;
        // initialize only ever creates id 0.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Collects the Activity that Hilt passes in and builds an ActivityRetainedComponentHandlerImpl
   * tied to the same retained and app components.
   */
  private static final class ActivityRetainedComponentHandlerBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Null until activity() is called; checkNotNull rejects a null Activity there.
     */
    private Activity activity;

    private ActivityRetainedComponentHandlerBuilder(
        AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityRetainedComponentHandlerBuilder activity(Activity activity) {
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityRetainedComponentHandlerImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Activity component. It hands out view model and fragment builders and injects activity
   * members, reading bindings through appComponentImpl; among the activities only
   * NewOrderDetailActivity gets a member set.
   */
  private static final class ActivityRetainedComponentHandlerImpl extends ActivityC {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Same object as this, passed to FragmentCBuilder so fragment components can call back into
     * this activity component.
     */
    private final ActivityRetainedComponentHandlerImpl activityRetainedComponentHandlerImpl = this;

    ActivityRetainedComponentHandlerImpl(
        AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        Activity activity) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Pairs the view model key map from getViewModelKeys() with a new FragmentModuleBuilder. Every
     * call creates a new builder, so no SavedStateHandle carries over from one call to the next.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(), new FragmentModuleBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new FragmentModuleBuilder on every call; the caller must still supply both the
      // SavedStateHandle and the ViewModelLifecycle before build().
      return new FragmentModuleBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components built here keep a reference to this activity component, which is why
      // FragmentCImpl.getHiltInternalFactoryFactory() returns this same key map.
      return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityRetainedComponentHandlerImpl);
    }

    /**
     * Like the other empty inject methods in this class, it leaves the activity as it is and reads
     * no binding.
     */
    @Override
    public void inject(LeaderboardActivity leaderboardActivity) {
    }

    /**
     * Takes OrderDetailActivity and sets nothing, unlike inject(NewOrderDetailActivity) below,
     * which sets Gson.
     */
    @Override
    public void injectOrderDetail(OrderDetailActivity orderDetailActivity) {
    }

    @Override
    public void inject(NewOrderDetailActivity orderDetailActivity) {
      // Delegates so the activity receives the shared Gson instance from gsonProvider.
      injectOrderDetailActivity(orderDetailActivity);
    }

    @Override
    public void inject(PointHistoryActivity pointHistoryActivity) {
    }

    @Override
    public void injectIncomeActivity(IncomeActivity incomeActivity) {
    }

    @Override
    public void inject(RedeemPointActivity redeemPointActivity) {
    }

    @Override
    public void injectMain(MainActivity mainActivity) {
    }

    @Override
    public void injectLessonDetail(LessonDetailActivity lessonDetailActivity) {
    }

    /**
     * Holds 17 entries, the number passed to builderWithExpectedSize. The keys (view model class
     * names) and their order match FragmentModuleImpl.getHiltViewModelMap() and SwitchingProvider
     * ids 0 to 16. Adding a view model needs a key here, a provider field, an id in initialize, an
     * entry in getHiltViewModelMap() and a case in get().
     */
    @Override
    public Map getViewModelKeys() {
      // Builds a new map on every call and every key maps to true. builderWithExpectedSize(17)
      // only presizes the builder, so a wrong count would not change the result, but adding the
      // same class twice would make build() throw IllegalArgumentException, since ImmutableMap
      // rejects duplicate keys.
      return LazyClassKeyMap.of(
              ImmutableMap.<String, Boolean>builderWithExpectedSize(17)
                  .put(AiSummaryViewModel.class.getName(), true)
                  .put(ChecklistViewModel.class.getName(), true)
                  .put(OrderViewModel2.class.getName(), true)
                  .put(PhotoUploadViewModel.class.getName(), true)
                  .put(DashboardViewModel.class.getName(), true)
                  .put(IncomeReportViewModel.class.getName(), true)
                  .put(ProvinceViewModel.class.getName(), true)
                  .put(MainViewModel.class.getName(), true)
                  .put(OrderViewModel.class.getName(), true)
                  .put(PointDashboardViewModel.class.getName(), true)
                  .put(RewardHistoryViewModel.class.getName(), true)
                  .put(OrderDetailViewModel.class.getName(), true)
                  .put(ProfileViewModel.class.getName(), true)
                  .put(RewardDashboardViewModel.class.getName(), true)
                  .put(PointsViewModel.class.getName(), true)
                  .put(RewardDetailViewModel.class.getName(), true)
                  .put(ProvinceViewModel2.class.getName(), true)
                  .build());
    }

    private NewOrderDetailActivity injectOrderDetailActivity(NewOrderDetailActivity instance) {
      // gsonProvider is DoubleCheck-wrapped, so every NewOrderDetailActivity in this app graph
      // gets the same Gson; inject ignores the returned instance.
      instance.setGson((Gson) appComponentImpl.gsonProvider.get());
      return instance;
    }
  }

  /**
   * Builds FragmentCImpl for one Fragment; it carries the activity component that created it, so
   * fragment components can ask that activity component for view model factories.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityRetainedComponentHandlerImpl activityRetainedComponentHandlerImpl;

    /**
     * Null until fragment() is called.
     */
    private Fragment fragment;

    private FragmentCBuilder(
        AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityRetainedComponentHandlerImpl activityRetainedComponentHandlerImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityRetainedComponentHandlerImpl = activityRetainedComponentHandlerImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentC build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityRetainedComponentHandlerImpl, fragment);
    }
  }

  /**
   * Fragment component. Only LessonDetailFragment and OrderDetailFragment receive members, both
   * the same ProfessionalEventLogger; the other inject methods set nothing.
   */
  private static final class FragmentCImpl extends FragmentC {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityRetainedComponentHandlerImpl activityRetainedComponentHandlerImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(
        AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityRetainedComponentHandlerImpl activityRetainedComponentHandlerImpl,
        Fragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityRetainedComponentHandlerImpl = activityRetainedComponentHandlerImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Has no view model bindings of its own; each call asks the activity component, which builds
      // a new factory from a freshly built key map and a new FragmentModuleBuilder.
      return activityRetainedComponentHandlerImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
    }

    @Override
    public void inject(PointFragment pointFragment) {
    }

    @Override
    public void bind(LessonDetailFragment lessonDetailFragment) {
      // bind does the same work as the inject methods: it sets the event logger through
      // injectLessonDetailFragment.
      injectLessonDetailFragment(lessonDetailFragment);
    }

    @Override
    public void inject(OrderDetailFragment orderDetailFragment) {
      injectOrderDetailFragment(orderDetailFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) { }

    private LessonDetailFragment injectLessonDetailFragment(LessonDetailFragment instance) {
      // eventLogRepoProvider is DoubleCheck-wrapped, so this fragment and OrderDetailFragment get
      // one shared logger; the first get() from either builds the whole network chain behind it.
      LessonFragmentFields.setFragmentField(instance, (ProfessionalEventLogger) appComponentImpl.eventLogRepoProvider.get());
      return instance;
    }

    private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
      // The logger is set through OrderDetailFragmentInjector instead of a setter on the fragment.
      OrderDetailFragmentInjector.injectDependency(instance, (ProfessionalEventLogger) appComponentImpl.eventLogRepoProvider.get());
      return instance;
    }
  }

  /**
   * Both savedStateHandle() and viewModelLifecycle() must be called before build. The lifecycle is
   * only handed to FragmentModuleImpl's constructor.
   */
  private static final class FragmentModuleBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Both fields stay null until their setters run; build() checks savedStateHandle first, so
     * when both are missing the error names SavedStateHandle.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private FragmentModuleBuilder(
        AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public FragmentModuleBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public FragmentModuleBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() yields a new FragmentModuleImpl with a fresh set of 17 providers bound to
      // this SavedStateHandle.
      return new FragmentModuleImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View model component, one per SavedStateHandle. Its providers are plain SwitchingProviders
   * without DoubleCheck.provider, so each get() constructs a new view model. Only the repositories
   * behind them come from app-level providers.
   */
  private static final class FragmentModuleImpl extends ViewModelC {
    /**
     * Field order matches the ids assigned in initialize, from aiSummaryViewModelProvider at id 0
     * to provinceViewModel2Provider at id 16.
     */
    Provider aiSummaryViewModelProvider;

    Provider checklistViewModelProvider;

    Provider orderViewModel2Provider;

    Provider photoUploadViewModelProvider;

    Provider dashboardViewModelProvider;

    Provider incomeReportViewModelProvider;

    Provider provinceViewModelProvider;

    Provider mainViewModelProvider;

    Provider orderViewModelProvider;

    Provider pointDashboardViewModelProvider;

    Provider rewardHistoryViewModelProvider;

    Provider orderDetailViewModelProvider;

    Provider profileViewModelProvider;

    Provider rewardDashboardViewModelProvider;

    Provider pointsViewModelProvider;

    Provider rewardDetailViewModelProvider;

    Provider provinceViewModel2Provider;

    /**
     * Same object as this; SwitchingProvider uses it to read savedStateHandle.
     */
    private final FragmentModuleImpl fragmentModuleImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Read only by SwitchingProvider cases 2, 8 and 15, so OrderViewModel2, OrderViewModel and
     * RewardDetailViewModel receive the handle this component was built with.
     */
    private final SavedStateHandle savedStateHandle;

    FragmentModuleImpl(
        AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycle) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycle);
    }

    private void initialize(final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycle) {
      this.aiSummaryViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 0);
      this.checklistViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 1);
      this.orderViewModel2Provider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 2);
      this.photoUploadViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 3);
      this.dashboardViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 4);
      this.incomeReportViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 5);
      this.provinceViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 6);
      this.mainViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 7);
      this.orderViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 8);
      this.pointDashboardViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 9);
      this.rewardHistoryViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 10);
      this.orderDetailViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 11);
      this.profileViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 12);
      this.rewardDashboardViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 13);
      this.pointsViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 14);
      this.rewardDetailViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 15);
      this.provinceViewModel2Provider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, fragmentModuleImpl, 16);
    }

    /**
     * Values are the providers themselves, not view models, so a view model is built only when its
     * entry is looked up and get() is called; the duplicate-key rule of ImmutableMap applies here
     * as well.
     */
    @Override
    public Map getHiltViewModelMap() {
      // Uses the same 17 view models in the same order as
      // ActivityRetainedComponentHandlerImpl.getViewModelKeys(). Here each key maps to its provider.
      return LazyClassKeyMap.of(
              ImmutableMap.<String, Provider>builderWithExpectedSize(17)
                  .put(AiSummaryViewModel.class.getName(), aiSummaryViewModelProvider)
                  .put(ChecklistViewModel.class.getName(), checklistViewModelProvider)
                  .put(OrderViewModel2.class.getName(), orderViewModel2Provider)
                  .put(PhotoUploadViewModel.class.getName(), photoUploadViewModelProvider)
                  .put(DashboardViewModel.class.getName(), dashboardViewModelProvider)
                  .put(IncomeReportViewModel.class.getName(), incomeReportViewModelProvider)
                  .put(ProvinceViewModel.class.getName(), provinceViewModelProvider)
                  .put(MainViewModel.class.getName(), mainViewModelProvider)
                  .put(OrderViewModel.class.getName(), orderViewModelProvider)
                  .put(PointDashboardViewModel.class.getName(), pointDashboardViewModelProvider)
                  .put(RewardHistoryViewModel.class.getName(), rewardHistoryViewModelProvider)
                  .put(OrderDetailViewModel.class.getName(), orderDetailViewModelProvider)
                  .put(ProfileViewModel.class.getName(), profileViewModelProvider)
                  .put(RewardDashboardViewModel.class.getName(), rewardDashboardViewModelProvider)
                  .put(PointsViewModel.class.getName(), pointsViewModelProvider)
                  .put(RewardDetailViewModel.class.getName(), rewardDetailViewModelProvider)
                  .put(ProvinceViewModel2.class.getName(), provinceViewModel2Provider)
                  .build());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // Always empty: none of the 17 view models is registered for assisted creation.
      return ImmutableMap.of();
    }

    // Creates the view model selected by id.
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final FragmentModuleImpl fragmentModuleImpl;

      /**
       * Fixed at construction; 0 to 16 are the only values initialize assigns.
       */
      private final int id;

      SwitchingProvider(
          AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          FragmentModuleImpl fragmentModuleImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.fragmentModuleImpl = fragmentModuleImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Repositories come from DoubleCheck-wrapped app providers, so view models of different
        // types share them; for example ids 0, 1, 2, 3, 4, 8 and 11 all receive the same
        // OrderRepositoryImpl.
        switch (id) {
          case 0:
          // Cases 0, 1 and 11 differ only in the view model class; each gets the shared order
          // repository alone.
          return new AiSummaryViewModel((OrderRepository) appComponentImpl.orderRepoProvider.get());

          case 1:
          return new ChecklistViewModel((OrderRepository) appComponentImpl.orderRepoProvider.get());

          case 2:
          return new OrderViewModel2((OrderRepository) appComponentImpl.orderRepoProvider.get(), fragmentModuleImpl.savedStateHandle);

          case 3:
          // mediaHelperProvider resolves to app id 13, the result of
          // ImageLoaderModule.provideImageLoader, passed here as the UploadCompressor.
          return new PhotoUploadViewModel((OrderRepository) appComponentImpl.orderRepoProvider.get(), (UploadCompressor) appComponentImpl.mediaHelperProvider.get());

          case 4:
          // imageLoaderProvider resolves to app id 12, one NotificationStateManagerImpl that is
          // also passed to OrderRepositoryImpl, DashboardRepositoryImpl, NotificationDismisserImpl
          // and case 7 here.
          return new DashboardViewModel((RewardDashboardService) appComponentImpl.dashboardRepoProvider.get(), (OrderRepository) appComponentImpl.orderRepoProvider.get(), (NotificationStateManager) appComponentImpl.imageLoaderProvider.get());

          case 5:
          // userProfileRepoProvider resolves to app id 18, a SummaryRepositoryImpl, passed as the
          // AiSummaryRepository; cases 7 and 12 share it.
          return new IncomeReportViewModel((AiSummaryRepository) appComponentImpl.userProfileRepoProvider.get());

          case 6:
          // The Application comes straight from the module on each get(); pointSummaryRepoProvider
          // resolves to app id 19, a PointRepositoryImpl passed as the RewardService.
          return new ProvinceViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.application), (UserPreferences) appComponentImpl.userPreferencesProvider.get(), (RewardService) appComponentImpl.pointSummaryRepoProvider.get());

          case 7:
          // Shares both dependencies with other view models: the repository of case 5 and the
          // state manager of case 4.
          return new MainViewModel((AiSummaryRepository) appComponentImpl.userProfileRepoProvider.get(), (NotificationStateManager) appComponentImpl.imageLoaderProvider.get());

          case 8:
          return new OrderViewModel((OrderRepository) appComponentImpl.orderRepoProvider.get(), fragmentModuleImpl.savedStateHandle);

          case 9:
          // userStateRepoProvider resolves to app id 21 and pointStateStoreProvider to app id 22;
          // the RewardCounter here is the same one UserStateRepositoryImpl and
          // RewardRepositoryImpl hold.
          return new PointDashboardViewModel((RewardRedemptionService) appComponentImpl.userStateRepoProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get(), (RewardCounter) appComponentImpl.pointStateStoreProvider.get());

          case 10:
          return new RewardHistoryViewModel((RewardRedemptionService) appComponentImpl.userStateRepoProvider.get());

          case 11:
          return new OrderDetailViewModel((OrderRepository) appComponentImpl.orderRepoProvider.get());

          case 12:
          return new ProfileViewModel((AiSummaryRepository) appComponentImpl.userProfileRepoProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get());

          case 13:
          // rewardRepoProvider resolves to app id 23, a RewardRepositoryImpl passed as RewardApi;
          // cases 14 and 15 use the same instance.
          return new RewardDashboardViewModel((RewardApi) appComponentImpl.rewardRepoProvider.get(), (RewardCounter) appComponentImpl.pointStateStoreProvider.get());

          case 14:
          return new PointsViewModel((RewardApi) appComponentImpl.rewardRepoProvider.get());

          case 15:
          return new RewardDetailViewModel((RewardApi) appComponentImpl.rewardRepoProvider.get(), fragmentModuleImpl.savedStateHandle);

          case 16:
          // Same three dependencies as case 6, but this constructor takes RewardService before
          // UserPreferences.
          return new ProvinceViewModel2(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.application), (RewardService) appComponentImpl.pointSummaryRepoProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get());

          // An id outside 0 to 16 throws AssertionError with the id; initialize never assigns one.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Service and builds a ServiceCImpl that reads bindings from this app component.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private Service service;

    private ServiceCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = (Service) Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appComponentImpl, service);
    }
  }

  /**
   * Service component; its only injection target is MyFirebaseMessagingService.
   */
  private static final class ServiceCImpl extends ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final AppComponentImpl appComponentImpl;

    ServiceCImpl(AppComponentImpl appComponentImpl, Service service) {
      this.appComponentImpl = appComponentImpl;
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      // Both handlers are app-wide singletons: the OrderRepositoryImpl shared with the view models
      // and the NotificationDismisserImpl from app id 24.
      FirebaseMessagingInjector.setNotificationHandler(instance, (OrderRepository) appComponentImpl.orderRepoProvider.get());
      FirebaseMessagingInjector.setChatHandler(instance, (NotificationDismisser) appComponentImpl.notificationHelperProvider.get());
      return instance;
    }

    @Override
    public void injectService(MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }
  }

  /**
   * Root component. Every binding lives in a Provider field filled by initialize and initialize2.
   * SwitchingProvider resolves dependencies by reading these fields only when get() runs.
   */
  private static final class AppComponentImpl extends SingletonC {
    /**
     * App id 0; read by Retrofit (id 3) and by NewOrderDetailActivity injection.
     */
    Provider gsonProvider;

    /**
     * App id 5, the CallFactoryModule result, handed to the HTTP client (id 4) as its
     * HttpLoggingInterceptor.
     */
    Provider networkInterceptorProvider;

    /**
     * App id 7, built from the Application; read by Retrofit, the session provider, the
     * repositories and several view models, all sharing one UserPreferences.
     */
    Provider userPreferencesProvider;

    /**
     * App id 6, the SessionModule result built from UserPreferences, handed to the HTTP client as
     * its AuthInterceptor.
     */
    Provider headerInterceptorProvider;

    /**
     * App id 4, the OkHttpClient built from ids 5 and 6 and read only by Retrofit.
     */
    Provider httpClientProvider;

    /**
     * App id 3; the API services for event logs, orders, dashboard, profile and points (ids 2, 10,
     * 15, 17, 20) are all created from this one Retrofit.
     */
    Provider retrofitProvider;

    /**
     * App id 2, the EventLogService that the logger factory (id 1) wraps.
     */
    Provider eventLogServiceProvider;

    /**
     * App id 1, the ProfessionalEventLogger set on LessonDetailFragment and OrderDetailFragment.
     */
    Provider eventLogRepoProvider;

    /**
     * App id 9; read by OrderRepositoryImpl and LocationProviderImpl.
     */
    Provider contextProvider;

    /**
     * App id 10, the order API service passed to OrderRepositoryImpl.
     */
    Provider orderApiServiceProvider;

    /**
     * App id 11, a LocationProviderImpl, passed to OrderRepositoryImpl as its LocationProvider.
     */
    Provider storageHelperProvider;

    /**
     * App id 12, a NotificationStateManagerImpl with no dependencies, shared by
     * OrderRepositoryImpl, DashboardRepositoryImpl, NotificationDismisserImpl, DashboardViewModel
     * and MainViewModel.
     */
    Provider imageLoaderProvider;

    Provider orderRepoImplProvider;

    /**
     * Read by view model cases and by MyFirebaseMessagingService injection.
     */
    Provider orderRepoProvider;

    /**
     * App id 13, the ImageLoaderModule result, which PhotoUploadViewModel receives as an
     * UploadCompressor.
     */
    Provider mediaHelperProvider;

    /**
     * App id 15, read only by DashboardRepositoryImpl.
     */
    Provider dashboardServiceProvider;

    /**
     * App id 17, read only by ProfileRepository (id 16).
     */
    Provider profileApiServiceProvider;

    /**
     * App id 16, one ProfileRepository shared by DashboardRepositoryImpl (id 14) and
     * SummaryRepositoryImpl (id 18).
     */
    Provider profileRepoProvider;

    Provider dashboardRepoImplProvider;

    /**
     * Wraps id 14; read only by DashboardViewModel.
     */
    Provider dashboardRepoProvider;

    Provider userProfileRepoImplProvider;

    /**
     * Wraps id 18; read by IncomeReportViewModel, MainViewModel and ProfileViewModel.
     */
    Provider userProfileRepoProvider;

    /**
     * App id 20; read only by pointRepository(), so each new PointRepository gets the same
     * PointApiService.
     */
    Provider pointApiServiceProvider;

    Provider pointSummaryRepoImplProvider;

    /**
     * Wraps id 19; read by ProvinceViewModel and ProvinceViewModel2.
     */
    Provider pointSummaryRepoProvider;

    /**
     * App id 22, the single RewardCounter shared by ids 21 and 23 and by PointDashboardViewModel
     * and RewardDashboardViewModel.
     */
    Provider pointStateStoreProvider;

    Provider userStateRepoImplProvider;

    /**
     * Wraps id 21; read by PointDashboardViewModel and RewardHistoryViewModel.
     */
    Provider userStateRepoProvider;

    Provider rewardRepoImplProvider;

    /**
     * Wraps id 23; read by RewardDashboardViewModel, PointsViewModel and RewardDetailViewModel.
     */
    Provider rewardRepoProvider;

    Provider notificationHelperImplProvider;

    /**
     * Wraps id 24; read only by MyFirebaseMessagingService injection.
     */
    Provider notificationHelperProvider;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Read by ApplicationContextModule_ProvideApplicationFactory whenever a binding needs the
     * Application: app ids 7, 9 and 13 and view model cases 6 and 16.
     */
    private final ApplicationContextModule application;

    AppComponentImpl(ApplicationContextModule applicationParam) {
      this.application = applicationParam;
      initialize(applicationParam);
      // initialize2 continues the assignments of initialize; both finish before the constructor
      // returns, so no get() can run against a half-filled component.
      initialize2(applicationParam);
    }

    private void initialize(final ApplicationContextModule applicationParam) {
      // Fields are stored leaves first, e.g. Gson (id 0) and preferences (id 7) before the HTTP
      // client (id 4) and Retrofit (id 3), but nothing is built here, so only one order is
      // required: each raw provider such as orderRepoImplProvider must be assigned before the next
      // line wraps it, because DoubleCheck.provider rejects null.
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 0));
      this.networkInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 5));
      this.userPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 7));
      this.headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 6));
      this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 4));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 3));
      this.eventLogServiceProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 2));
      this.eventLogRepoProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 1));
      this.contextProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 9));
      this.orderApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 10));
      this.storageHelperProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 11));
      this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 12));
      // The raw provider is kept on its own and wrapped with DoubleCheck.provider in the next field.
      // Consumers read orderRepoProvider, never the raw one. The dashboard, user profile, point summary,
      // user state, reward and notification helper pairs follow the same pattern.
      this.orderRepoImplProvider = new SwitchingProvider(appComponentImpl, 8);
      this.orderRepoProvider = DoubleCheck.provider(orderRepoImplProvider);
      this.mediaHelperProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 13));
      this.dashboardServiceProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 15));
      this.profileApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 17));
      this.profileRepoProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 16));
      this.dashboardRepoImplProvider = new SwitchingProvider(appComponentImpl, 14);
      this.dashboardRepoProvider = DoubleCheck.provider(dashboardRepoImplProvider);
      this.userProfileRepoImplProvider = new SwitchingProvider(appComponentImpl, 18);
      this.userProfileRepoProvider = DoubleCheck.provider(userProfileRepoImplProvider);
      this.pointApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 20));
      this.pointSummaryRepoImplProvider = new SwitchingProvider(appComponentImpl, 19);
      this.pointSummaryRepoProvider = DoubleCheck.provider(pointSummaryRepoImplProvider);
    }

    private void initialize2(final ApplicationContextModule applicationParam) {
      // Set first in this method, though userStateRepoImplProvider and rewardRepoImplProvider only
      // read it later, in get().
      this.pointStateStoreProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 22));
      this.userStateRepoImplProvider = new SwitchingProvider(appComponentImpl, 21);
      this.userStateRepoProvider = DoubleCheck.provider(userStateRepoImplProvider);
      this.rewardRepoImplProvider = new SwitchingProvider(appComponentImpl, 23);
      this.rewardRepoProvider = DoubleCheck.provider(rewardRepoImplProvider);
      this.notificationHelperImplProvider = new SwitchingProvider(appComponentImpl, 24);
      this.notificationHelperProvider = DoubleCheck.provider(notificationHelperImplProvider);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // New builder per call; each ServiceCImpl it builds shares this component's singletons.
      return new ServiceCBuilder(appComponentImpl);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Returns an empty ImmutableSet on every call; no fragment class is listed.
      return ImmutableSet.of();
    }

    /**
     * Empty because DorreLixApplication has no members to inject from this graph. BaseApplication
     * still calls it once from onCreate.
     */
    @Override
    public void injectApplication(DorreLixApplication dorreLixApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // New builder per call; every retained component it builds reads bindings from this one
      // AppComponentImpl.
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    /**
     * Not cached: each call builds a new PointRepository, so ids 19, 21 and 23 each hold their own
     * instance, while the PointApiService (id 20) and UserPreferences inside them are shared.
     */
    PointRepository pointRepository() {
      return new PointRepository((PointApiService) pointApiServiceProvider.get(), (UserPreferences) userPreferencesProvider.get());
    }

    // Creates the binding selected by id.
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Each id is wrapped by exactly one DoubleCheck provider in initialize or initialize2, so
        // each case runs at most once per AppComponentImpl and later reads return the stored
        // object.
        switch (id) {
          case 0:
          return GsonModule.provideGson();

          case 1:
          // The first get() pulls a chain: id 2 needs Retrofit (id 3), which needs the HTTP client
          // (id 4, itself needing ids 5 and 6, and 6 needs 7), Gson (id 0) and preferences (id 7).
          return ProfessionalEventLoggerFactory.INSTANCE.create((EventLogService) appComponentImpl.eventLogServiceProvider.get());

          case 2:
          return EventLogServiceModule.provideEventLogService((Retrofit) appComponentImpl.retrofitProvider.get());

          case 3:
          // Gson and UserPreferences here are the same instances other bindings receive, since all
          // three providers are DoubleCheck-wrapped.
          return RetrofitModule.provideRetrofit((OkHttpClient) appComponentImpl.httpClientProvider.get(), (Gson) appComponentImpl.gsonProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get());

          case 4:
          return HttpClientModule.provideHttpClient((HttpLoggingInterceptor) appComponentImpl.networkInterceptorProvider.get(), (AuthInterceptor) appComponentImpl.headerInterceptorProvider.get());

          case 5:
          return CallFactoryModule.provideCallFactory();

          case 6:
          return SessionModule.provideSession((UserPreferences) appComponentImpl.userPreferencesProvider.get());

          case 7:
          // Built from the Application held by the module; the session (id 6), Retrofit and many
          // repositories depend on this one object.
          return PreferencesModule.providePreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.application));

          // Built from five providers. Context and location provider resolve through ids 9 and 11,
          // and the API service through Retrofit.
          case 8:
          return new OrderRepositoryImpl((Context) appComponentImpl.contextProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get(), (OrderApiService) appComponentImpl.orderApiServiceProvider.get(),
                  (LocationProvider) appComponentImpl.storageHelperProvider.get(), (NotificationStateManager) appComponentImpl.imageLoaderProvider.get());

          case 9:
          // Context comes from the same Application through ContextModule2; ids 8 and 11 read it.
          return ContextModule2.provideContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.application));

          case 10:
          return OrderApiServiceModule.provideOrderApiService((Retrofit) appComponentImpl.retrofitProvider.get());

          case 11:
          // Uses the context from id 9; the result is the LocationProvider for id 8.
          return new LocationProviderImpl((Context) appComponentImpl.contextProvider.get());

          case 12:
          // Takes no arguments, so creating it never triggers other providers.
          return new NotificationStateManagerImpl();

          case 13:
          return ImageLoaderModule.provideImageLoader(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.application));

          case 14:
          // Resolves ids 15, 16 and 12; id 16 is the same ProfileRepository that id 18 wraps.
          return new DashboardRepositoryImpl((DashboardService) appComponentImpl.dashboardServiceProvider.get(), (ProfileRepository) appComponentImpl.profileRepoProvider.get(), (NotificationStateManager) appComponentImpl.imageLoaderProvider.get());

          case 15:
          return DashboardServiceModule.provideDashboardService((Retrofit) appComponentImpl.retrofitProvider.get());

          case 16:
          return new ProfileRepository((ProfileApiService) appComponentImpl.profileApiServiceProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get());

          case 17:
          return ProfileApiServiceModule.provideProfileApiService((Retrofit) appComponentImpl.retrofitProvider.get());

          case 18:
          return new SummaryRepositoryImpl((ProfileRepository) appComponentImpl.profileRepoProvider.get());

          case 19:
          // Receives a fresh PointRepository from pointRepository(), not the one ids 21 and 23
          // hold.
          return new PointRepositoryImpl(appComponentImpl.pointRepository(), (UserPreferences) appComponentImpl.userPreferencesProvider.get());

          case 20:
          return PointApiServiceModule.providePointApiService((Retrofit) appComponentImpl.retrofitProvider.get());

          case 21:
          return new UserStateRepositoryImpl(appComponentImpl.pointRepository(), (RewardCounter) appComponentImpl.pointStateStoreProvider.get());

          case 22:
          // No dependencies; DoubleCheck keeps this one RewardCounter for the life of the app
          // component.
          return new RewardCounter();

          case 23:
          return new RewardRepositoryImpl(appComponentImpl.pointRepository(), (RewardCounter) appComponentImpl.pointStateStoreProvider.get());

          case 24:
          // Shares the NotificationStateManagerImpl from id 12 with the repositories and view
          // models that read it.
          return new NotificationDismisserImpl((NotificationStateManager) appComponentImpl.imageLoaderProvider.get());

          // An id outside 0 to 24 throws AssertionError with the id; initialize and initialize2
          // assign only 0 to 24.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
