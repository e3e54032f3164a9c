package app.res;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.dashboard.data.repository.DashboardRepository;
import app.repository.DashboardRepositoryImpl;
import app.repository.PointRepositoryImpl;
import app.dashboard.data.repository.PointStateStore;
import app.dashboard.data.repository.PointSummaryRepository;
import app.dashboard.data.repository.RewardRepository;
import app.repository.RewardRepositoryImpl;
import app.dashboard.data.repository.UserStateRepository;
import app.repository.UserStateRepositoryImpl;
import app.dashboard.DashboardViewModel;
import app.dashboard.ui.DashboardViewModelBindsKey;
import app.dashboard.ui.DashboardViewModelKey;
import app.dashboard.ui.DashboardViewModelKeyModule;
import app.di.HeaderInterceptor;
import app.di.ProvideContextFactory;
import app.di.ProvideDashboardServiceFactory;
import app.di.ProvideEventLogServiceFactory;
import app.di.ProvideGsonFactory;
import app.di.ProvideHeaderInterceptorFactory;
import app.di.ProvideHttpClientFactory;
import app.di.ProvideMediaHelperFactory;
import app.di.ProvideNetworkInterceptorFactory;
import app.di.ProvideOrderApiServiceFactory;
import app.di.ProvidePointApiServiceFactory;
import app.di.ProvideProfileApiServiceFactory;
import app.di.ProvideRetrofitFactory;
import app.di.ProvideUserPreferencesFactory;
import app.eventlog.EventLogRepository;
import app.eventlog.EventLogRepositoryModule;
import mainui.MainViewModel;
import app.history.ui.MainViewModelBindsKey;
import app.history.ui.MainViewModelKey;
import app.history.ui.MainViewModelKeyModule;
import home.HomeFragment;
import app.image.ImageLoader;
import app.lesson.LessonDetailFragmentMembersInjector;
import app.media.MediaHelper;
import app.notification.NotificationHelper;
import app.notification.NotificationHelperImpl;
import app.order.detail.NewOrderDetailActivityMembersInjector;
import app.answer.OrderRepository;
import app.answer.OrderRepositoryImpl;
import app.order.ui.AiSummaryViewModel;
import app.order.ui.AiSummaryViewModelBindsKey;
import app.order.ui.AiSummaryViewModelKey;
import app.order.ui.AiSummaryViewModelKeyModule;
import app.order.ui.ChecklistViewModel;
import app.order.ui.ChecklistViewModelBindsKey;
import app.order.ui.ChecklistViewModelKey;
import app.order.ui.ChecklistViewModelKeyModule;
import app.order.ui.OrderDetailViewModel;
import app.order.ui.OrderDetailViewModelBindsKey;
import app.order.ui.OrderDetailViewModelKey;
import app.order.ui.OrderDetailViewModelKeyModule;
import app.order.ui.OrderViewModel;
import app.order.ui.OrderViewModel2;
import app.order.ui.OrderViewModel2BindsKey;
import app.order.ui.OrderViewModel2Key;
import app.order.ui.OrderViewModel2KeyModule;
import app.order.ui.OrderViewModelBindsKey;
import app.order.ui.OrderViewModelKey;
import app.order.ui.OrderViewModelKeyModule;
import app.order.ui.PhotoUploadViewModel;
import app.order.ui.PhotoUploadViewModelBindsKey;
import app.order.ui.PhotoUploadViewModelKey;
import app.order.ui.PhotoUploadViewModelKeyModule;
import app.points.PointDashboardViewModel;
import app.points.PointDashboardViewModelBindsKey;
import app.points.PointDashboardViewModelKey;
import app.points.PointDashboardViewModelKeyModule;
import app.points.PointsViewModel;
import app.points.PointsViewModelBindsKey;
import app.points.PointsViewModelKey;
import app.points.PointsViewModelKeyModule;
import app.points.ProvinceViewModel;
import app.points.ProvinceViewModel2;
import app.points.ProvinceViewModel2BindsKey;
import app.points.ProvinceViewModel2Key;
import app.points.ProvinceViewModel2KeyModule;
import app.points.ProvinceViewModelBindsKey;
import app.points.ProvinceViewModelKey;
import app.points.ProvinceViewModelKeyModule;
import app.points.Recipient;
import app.points.RewardDashboardViewModel;
import app.points.RewardDashboardViewModelBindsKey;
import app.points.RewardDashboardViewModelKeyModule;
import app.points.RewardDetailViewModel;
import app.points.RewardDetailViewModelBindsKey;
import app.points.RewardDetailViewModelKey;
import app.points.RewardDetailViewModelKeyModule;
import app.points.RewardHistoryViewModel;
import app.points.RewardHistoryViewModelBindsKey;
import app.points.RewardHistoryViewModelKey;
import app.points.RewardHistoryViewModelKeyModule;
import point.fragment.PointFragment;
import app.profile.data.UserProfileRepository;
import app.profile.data.UserProfileRepositoryImpl;
import profile.ProfileFragment;
import app.profile.IncomeReportViewModel;
import app.profile.ui.IncomeReportViewModelBindsKey;
import app.profile.ui.IncomeReportViewModelKey;
import app.profile.ui.IncomeReportViewModelKeyModule;
import app.profile.ProfileViewModel;
import app.profile.ui.ProfileViewModelBindsKey;
import app.profile.ui.ProfileViewModelKey;
import app.profile.ui.ProfileViewModelKeyModule;
import app.points2.PointRepository;
import app.points2.ProfileRepository;
import app.storage.StorageHelper;

import com.dorrelix.android.DorreLixApplication;
import com.dorrelix.android.MyFirebaseMessagingService;
import com.dorrelix.android.MyFirebaseMessagingServiceMembersInjector;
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
import com.dorrelix.android.mFragments.order.OrderDetailFragmentMembersInjector;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.ui.order.activities.NewOrderDetailActivity;
import com.dorrelix.android.ui.point.activity.LeaderboardActivity;
import com.dorrelix.android.ui.point.activity.PointHistoryActivity;
import com.dorrelix.android.ui.point.activity.RedeemPointActivity;
import com.dorrelix.android.ui.profile.activity.IncomeActivity;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

import tp.c0_2;

import vi.h1_2;
import vi.p1_2;

/**
 * Dagger component holding the application's bindings and its activity, fragment, view model and
 * service subcomponents.
 */
public abstract class AppComponent {
  /**
   * Every call returns a fresh builder. applicationModule must be set before build, because it is
   * the only input the whole graph takes.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private nn.a_2 applicationModule;

    private Builder() {}

    public Builder applicationModule(nn.a_2 applicationModule) {
      this.applicationModule = (nn.a_2) pn.c_2.b(applicationModule);
      return this;
    }

    /**
     * Each call constructs a new AppComponentImpl with its own provider fields. Two builds
     * therefore give two unconnected graphs, each with separate Gson, Retrofit and repository
     * providers.
     */
    public SingletonC build() {
      pn.c_2.a(applicationModule, nn.a_2.class);
      return new AppComponentImpl(applicationModule);
    }
  }

  private static final class ActivityRetainedComponentBuilder implements kn.b_2 {
    private final AppComponentImpl appComponentImpl;

    private mn.g_2 componentReleaser;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder a(mn.g_2 componentReleaser) {
      this.componentReleaser = (mn.g_2) pn.c_2.b(componentReleaser);
      return this;
    }

    @Override
    public ActivityRetainedC build() {
      pn.c_2.a(componentReleaser, mn.g_2.class);
      return new ActivityRetainedComponentImpl(appComponentImpl, componentReleaser);
    }
  }

  /**
   * Per-retained-scope component. Its only own binding is the gn.a_2 returned by b(); every
   * repository comes from appComponentImpl.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedC {
    pn.d_2 singletonProvider;

    private final ActivityRetainedComponentImpl activityRetainedComponent = this;

    private final AppComponentImpl appComponentImpl;

    ActivityRetainedComponentImpl(
        AppComponentImpl appComponentImpl, mn.g_2 componentReleaser) {
      this.appComponentImpl = appComponentImpl;
      initialize(componentReleaser);
    }

    /**
     * singletonProvider is created once per component and wrapped with pn.a_2.b. b() always reads
     * this field, so every caller of b() goes through the same wrapped provider.
     */
    private void initialize(mn.g_2 componentReleaser) {
      this.singletonProvider =
          pn.a_2.b(
              new SingletonProvider(appComponentImpl, activityRetainedComponent, 0));
    }

    @Override
    public kn.a_2 a() {
      return new ActivityRetainedComponentHandlerBuilder(appComponentImpl, activityRetainedComponent);
    }

    @Override
    public gn.a_2 b() {
      return (gn.a_2) singletonProvider.get();
    }

    private static final class SingletonProvider implements pn.d_2 {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final int id;

      SingletonProvider(
          AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      /**
       * Only id 0 is ever constructed here. Any other id means the wiring changed without a
       * matching case, and the AssertionError carries that id.
       */
      @Override
      public Object get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return mn.c_2.a();
      }
    }
  }

  /**
   * An Activity must be given before build. The built component keeps only the parent components,
   * not the activity itself.
   */
  private static final class ActivityRetainedComponentHandlerBuilder implements kn.a_2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityRetainedComponentHandlerBuilder(
        AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityRetainedComponentHandlerBuilder a(Activity activity) {
      this.activity = (Activity) pn.c_2.b(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      pn.c_2.a(activity, Activity.class);
      return new ActivityRetainedComponentHandlerImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  private static final class ActivityRetainedComponentHandlerImpl extends ActivityC {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityRetainedComponentHandlerImpl activityRetainedComponentHandlerImpl = this;

    ActivityRetainedComponentHandlerImpl(
        AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        Activity activity) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Pairs the view model key map from c() with a new FragmentModuleBuilder. Every call creates a
     * new builder, so no SavedStateHandle carries over from one call to the next.
     */
    @Override
    public ln.a_2.c_2 a() {
      return ln.b_2.a(
          c(), new FragmentModuleBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public kn.e_2 k() {
      return new FragmentModuleBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public kn.c_2 l() {
      // Fragment components built here keep a reference to this activity component, which is why
      // FragmentCImpl.a() returns this same key map.
      return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityRetainedComponentHandlerImpl);
    }

    /**
     * LeaderboardActivity and the other empty inject methods below get no members from this graph.
     * A new injected field needs a members-injector call here, as inject(NewOrderDetailActivity)
     * does.
     */
    @Override
    public void inject(LeaderboardActivity leaderboardActivity) {
    }

    @Override
    public void inject(OrderDetailActivity orderDetailActivity) {
    }

    @Override
    public void inject(NewOrderDetailActivity orderDetailActivity) {
      injectOrderDetailActivity(orderDetailActivity);
    }

    @Override
    public void inject(PointHistoryActivity pointHistoryActivity) {
    }

    @Override
    public void inject(IncomeActivity incomeActivity) {
    }

    @Override
    public void inject(RedeemPointActivity redeemPointActivity) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public void inject(LessonDetailActivity lessonDetailActivity) {
    }

    /**
     * Holds 17 entries, the number passed to h1_2.c. The keys and their order match
     * FragmentModuleImpl.a() and SwitchingProvider ids 0 to 16. Adding a view model needs a key
     * here, a provider field, an id in initialize, an entry in a() and a case in get(). The reward
     * dashboard entry is keyed by Recipient.key.
     */
    @Override
    public Map c() {
      return pn.b_2.b(
              h1_2.c(17)
                  .g(AiSummaryViewModelKey.key, AiSummaryViewModelKeyModule.provide())
                  .g(ChecklistViewModelKey.key, ChecklistViewModelKeyModule.provide())
                  .g(OrderViewModel2Key.key, OrderViewModel2KeyModule.provide())
                  .g(PhotoUploadViewModelKey.key, PhotoUploadViewModelKeyModule.provide())
                  .g(DashboardViewModelKey.key, DashboardViewModelKeyModule.provide())
                  .g(IncomeReportViewModelKey.key, IncomeReportViewModelKeyModule.provide())
                  .g(ProvinceViewModelKey.key, ProvinceViewModelKeyModule.provide())
                  .g(MainViewModelKey.key, MainViewModelKeyModule.provide())
                  .g(OrderViewModelKey.key, OrderViewModelKeyModule.provide())
                  .g(PointDashboardViewModelKey.key, PointDashboardViewModelKeyModule.provide())
                  .g(RewardHistoryViewModelKey.key, RewardHistoryViewModelKeyModule.provide())
                  .g(OrderDetailViewModelKey.key, OrderDetailViewModelKeyModule.provide())
                  .g(ProfileViewModelKey.key, ProfileViewModelKeyModule.provide())
                  .g(Recipient.key, RewardDashboardViewModelKeyModule.provide())
                  .g(PointsViewModelKey.key, PointsViewModelKeyModule.provide())
                  .g(RewardDetailViewModelKey.key, RewardDetailViewModelKeyModule.provide())
                  .g(ProvinceViewModel2Key.key, ProvinceViewModel2KeyModule.provide())
                  .a());
    }

    /**
     * Reads the app-level gsonProvider, the same provider that Retrofit (id 3 of
     * AppComponentImpl.SwitchingProvider) reads.
     */
    private NewOrderDetailActivity injectOrderDetailActivity(NewOrderDetailActivity instance) {
      NewOrderDetailActivityMembersInjector.injectGson(instance, (Gson) appComponentImpl.gsonProvider.get());
      return instance;
    }
  }

  private static final class FragmentCBuilder implements kn.c_2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityRetainedComponentHandlerImpl activityRetainedComponentHandlerImpl;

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
    public FragmentCBuilder a(Fragment fragment) {
      this.fragment = (Fragment) pn.c_2.b(fragment);
      return this;
    }

    @Override
    public FragmentC build() {
      pn.c_2.a(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityRetainedComponentHandlerImpl, fragment);
    }
  }

  /**
   * Fragment component. It keeps its parent components but not the fragment it was built for.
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

    /**
     * Delegates to the host activity's component, so a fragment sees exactly the activity's view
     * model key map.
     */
    @Override
    public ln.a_2.c_2 a() {
      return activityRetainedComponentHandlerImpl.a();
    }

    /**
     * ProfileFragment, PointFragment and HomeFragment get no members from this graph.
     */
    @Override
    public void inject(ProfileFragment profileFragment) {
    }

    @Override
    public void inject(PointFragment pointFragment) {
    }

    @Override
    public void inject(LessonDetailFragment lessonDetailFragment) {
      injectLessonDetailFragment(lessonDetailFragment);
    }

    @Override
    public void inject(OrderDetailFragment orderDetailFragment) {
      injectOrderDetailFragment(orderDetailFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) { }

    /**
     * Both fragment injectors read the same app-level eventLogRepoProvider. Reading it resolves
     * the event log service and Retrofit through their providers.
     */
    private LessonDetailFragment injectLessonDetailFragment(LessonDetailFragment instance) {
      LessonDetailFragmentMembersInjector.injectEventLogRepository(instance, (EventLogRepository) appComponentImpl.eventLogRepoProvider.get());
      return instance;
    }

    private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
      OrderDetailFragmentMembersInjector.injectEventLogRepository(instance, (EventLogRepository) appComponentImpl.eventLogRepoProvider.get());
      return instance;
    }
  }

  /**
   * Both a() and b() must be called before build. The lifecycle is only handed to
   * FragmentModuleImpl's constructor.
   */
  private static final class FragmentModuleBuilder implements kn.e_2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private gn.c_2 viewModelLifecycle;

    private FragmentModuleBuilder(
        AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public FragmentModuleBuilder a(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = (SavedStateHandle) pn.c_2.b(savedStateHandle);
      return this;
    }

    @Override
    public FragmentModuleBuilder b(gn.c_2 viewModelLifecycle) {
      this.viewModelLifecycle = (gn.c_2) pn.c_2.b(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelC build() {
      pn.c_2.a(savedStateHandle, SavedStateHandle.class);
      pn.c_2.a(viewModelLifecycle, gn.c_2.class);
      return new FragmentModuleImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View model component, one per SavedStateHandle. Its providers are plain SwitchingProviders
   * without pn.a_2.b, so each get() constructs a new view model. Only the repositories behind them
   * come from app-level providers.
   */
  private static final class FragmentModuleImpl extends ViewModelC {
    pn.d_2 aiSummaryViewModelProvider;

    pn.d_2 checklistViewModelProvider;

    pn.d_2 orderViewModel2Provider;

    pn.d_2 photoUploadViewModelProvider;

    pn.d_2 dashboardViewModelProvider;

    pn.d_2 incomeReportViewModelProvider;

    pn.d_2 provinceViewModelProvider;

    pn.d_2 mainViewModelProvider;

    pn.d_2 orderViewModelProvider;

    pn.d_2 pointDashboardViewModelProvider;

    pn.d_2 rewardHistoryViewModelProvider;

    pn.d_2 orderDetailViewModelProvider;

    pn.d_2 profileViewModelProvider;

    pn.d_2 rewardDashboardViewModelProvider;

    pn.d_2 pointsViewModelProvider;

    pn.d_2 rewardDetailViewModelProvider;

    pn.d_2 provinceViewModel2Provider;

    private final FragmentModuleImpl fragmentModuleImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Kept for ids 2, 8 and 15, which pass it to OrderViewModel2, OrderViewModel and
     * RewardDetailViewModel.
     */
    private final SavedStateHandle savedStateHandle;

    FragmentModuleImpl(
        AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam,
        gn.c_2 viewModelLifecycle) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycle);
    }

    /**
     * The number given to each provider must equal its case in SwitchingProvider.get. Every case
     * returns Object, so swapping two numbers builds the wrong view model under a key without any
     * compile error.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam, final gn.c_2 viewModelLifecycle) {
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

    @Override
    public Map a() {
      // Uses the same 17 view models in the same order as
      // ActivityRetainedComponentHandlerImpl.c(). Here each BindsKey variant maps to its provider.
      return pn.b_2.b(
              h1_2.c(17)
                  .g(AiSummaryViewModelBindsKey.key, aiSummaryViewModelProvider)
                  .g(ChecklistViewModelBindsKey.key, checklistViewModelProvider)
                  .g(OrderViewModel2BindsKey.key, orderViewModel2Provider)
                  .g(PhotoUploadViewModelBindsKey.key, photoUploadViewModelProvider)
                  .g(DashboardViewModelBindsKey.key, dashboardViewModelProvider)
                  .g(IncomeReportViewModelBindsKey.key, incomeReportViewModelProvider)
                  .g(ProvinceViewModelBindsKey.key, provinceViewModelProvider)
                  .g(MainViewModelBindsKey.key, mainViewModelProvider)
                  .g(OrderViewModelBindsKey.key, orderViewModelProvider)
                  .g(PointDashboardViewModelBindsKey.key, pointDashboardViewModelProvider)
                  .g(RewardHistoryViewModelBindsKey.key, rewardHistoryViewModelProvider)
                  .g(OrderDetailViewModelBindsKey.key, orderDetailViewModelProvider)
                  .g(ProfileViewModelBindsKey.key, profileViewModelProvider)
                  .g(RewardDashboardViewModelBindsKey.key, rewardDashboardViewModelProvider)
                  .g(PointsViewModelBindsKey.key, pointsViewModelProvider)
                  .g(RewardDetailViewModelBindsKey.key, rewardDetailViewModelProvider)
                  .g(ProvinceViewModel2BindsKey.key, provinceViewModel2Provider)
                  .a());
    }

    @Override
    public Map b() {
      return h1_2.n();
    }

    // Creates the view model selected by id.
    private static final class SwitchingProvider implements pn.d_2 {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final FragmentModuleImpl fragmentModuleImpl;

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

      /**
       * Ids run from 0 to 16; anything else is a wiring error and throws AssertionError with the
       * id. Repositories are read from app-level providers, so the view models share those
       * providers.
       */
      @Override
      public Object get() {
        switch (id) {
          case 0:
          return new AiSummaryViewModel((OrderRepository) appComponentImpl.orderRepoProvider.get());

          case 1:
          return new ChecklistViewModel((OrderRepository) appComponentImpl.orderRepoProvider.get());

          case 2:
          return new OrderViewModel2((OrderRepository) appComponentImpl.orderRepoProvider.get(), fragmentModuleImpl.savedStateHandle);

          case 3:
          return new PhotoUploadViewModel((OrderRepository) appComponentImpl.orderRepoProvider.get(), (MediaHelper) appComponentImpl.mediaHelperProvider.get());

          // orderRepoProvider is also read by ids 0 to 3, 8 and 11, so all order-related view
          // models go through one provider.
          case 4:
          return new DashboardViewModel((DashboardRepository) appComponentImpl.dashboardRepoProvider.get(), (OrderRepository) appComponentImpl.orderRepoProvider.get(), (ImageLoader) appComponentImpl.imageLoaderProvider.get());

          case 5:
          return new IncomeReportViewModel((UserProfileRepository) appComponentImpl.userProfileRepoProvider.get());

          case 6:
          // ProvinceViewModel takes preferences before the point summary repository, and
          // ProvinceViewModel2 (id 16) takes them in reverse. The argument order must follow each
          // constructor.
          return new ProvinceViewModel(nn.c_2.a(appComponentImpl.application), (UserPreferences) appComponentImpl.userPreferencesProvider.get(), (PointSummaryRepository) appComponentImpl.pointSummaryRepoProvider.get());

          case 7:
          return new MainViewModel((UserProfileRepository) appComponentImpl.userProfileRepoProvider.get(), (ImageLoader) appComponentImpl.imageLoaderProvider.get());

          case 8:
          return new OrderViewModel((OrderRepository) appComponentImpl.orderRepoProvider.get(), fragmentModuleImpl.savedStateHandle);

          case 9:
          return new PointDashboardViewModel((UserStateRepository) appComponentImpl.userStateRepoProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get(), (PointStateStore) appComponentImpl.pointStateStoreProvider.get());

          case 10:
          return new RewardHistoryViewModel((UserStateRepository) appComponentImpl.userStateRepoProvider.get());

          case 11:
          return new OrderDetailViewModel((OrderRepository) appComponentImpl.orderRepoProvider.get());

          case 12:
          return new ProfileViewModel((UserProfileRepository) appComponentImpl.userProfileRepoProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get());

          case 13:
          return new RewardDashboardViewModel((RewardRepository) appComponentImpl.rewardRepoProvider.get(), (PointStateStore) appComponentImpl.pointStateStoreProvider.get());

          case 14:
          return new PointsViewModel((RewardRepository) appComponentImpl.rewardRepoProvider.get());

          case 15:
          return new RewardDetailViewModel((RewardRepository) appComponentImpl.rewardRepoProvider.get(), fragmentModuleImpl.savedStateHandle);

          case 16:
          return new ProvinceViewModel2(nn.c_2.a(appComponentImpl.application), (PointSummaryRepository) appComponentImpl.pointSummaryRepoProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A Service must be given before build. ServiceCImpl does not keep the service.
   */
  private static final class ServiceCBuilder implements kn.d_2 {
    private final AppComponentImpl appComponentImpl;

    private Service service;

    private ServiceCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceCBuilder a(Service service) {
      this.service = (Service) pn.c_2.b(service);
      return this;
    }

    @Override
    public ServiceC build() {
      pn.c_2.a(service, Service.class);
      return new ServiceCImpl(appComponentImpl, service);
    }
  }

  private static final class ServiceCImpl extends ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final AppComponentImpl appComponentImpl;

    ServiceCImpl(AppComponentImpl appComponentImpl, Service service) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Both fields come from app-level providers, so the messaging service reads the same order
     * repository provider as the order view models.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingServiceMembersInjector.injectOrderRepository(instance, (OrderRepository) appComponentImpl.orderRepoProvider.get());
      MyFirebaseMessagingServiceMembersInjector.injectNotificationHelper(instance, (NotificationHelper) appComponentImpl.notificationHelperProvider.get());
      return instance;
    }

    @Override
    public void injectService(MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }
  }

  /**
   * Root component. Every binding lives in a pn.d_2 field filled by initialize and initialize2.
   * SwitchingProvider resolves dependencies by reading these fields only when get() runs.
   */
  private static final class AppComponentImpl extends SingletonC {
    pn.d_2 gsonProvider;

    pn.d_2 networkInterceptorProvider;

    pn.d_2 userPreferencesProvider;

    pn.d_2 headerInterceptorProvider;

    pn.d_2 httpClientProvider;

    pn.d_2 retrofitProvider;

    pn.d_2 eventLogServiceProvider;

    pn.d_2 eventLogRepoProvider;

    pn.d_2 contextProvider;

    pn.d_2 orderApiServiceProvider;

    pn.d_2 storageHelperProvider;

    pn.d_2 imageLoaderProvider;

    pn.d_2 orderRepoImplProvider;

    pn.d_2 orderRepoProvider;

    pn.d_2 mediaHelperProvider;

    pn.d_2 dashboardServiceProvider;

    pn.d_2 profileApiServiceProvider;

    pn.d_2 profileRepoProvider;

    pn.d_2 dashboardRepoImplProvider;

    pn.d_2 dashboardRepoProvider;

    pn.d_2 userProfileRepoImplProvider;

    pn.d_2 userProfileRepoProvider;

    pn.d_2 pointApiServiceProvider;

    pn.d_2 pointSummaryRepoImplProvider;

    pn.d_2 pointSummaryRepoProvider;

    pn.d_2 pointStateStoreProvider;

    pn.d_2 userStateRepoImplProvider;

    pn.d_2 userStateRepoProvider;

    pn.d_2 rewardRepoImplProvider;

    pn.d_2 rewardRepoProvider;

    pn.d_2 notificationHelperImplProvider;

    pn.d_2 notificationHelperProvider;

    private final AppComponentImpl appComponentImpl = this;

    private final nn.a_2 application;

    /**
     * Both initialize steps must finish before any provider is read, since the fields are null
     * until assigned.
     */
    AppComponentImpl(nn.a_2 applicationParam) {
      this.application = applicationParam;
      initialize(applicationParam);
      initialize2(applicationParam);
    }

    /**
     * Fields are assigned in dependency order, but case bodies read other fields only inside
     * get(). Any order therefore works as long as no get() runs before the constructor returns.
     */
    private void initialize(final nn.a_2 applicationParam) {
      this.gsonProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 0));
      this.networkInterceptorProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 5));
      this.userPreferencesProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 7));
      this.headerInterceptorProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 6));
      this.httpClientProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 4));
      this.retrofitProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 3));
      this.eventLogServiceProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 2));
      this.eventLogRepoProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 1));
      this.contextProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 9));
      this.orderApiServiceProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 10));
      this.storageHelperProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 11));
      this.imageLoaderProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 12));
      // The raw provider is kept on its own and wrapped with pn.a_2.b in the next field. Consumers
      // read orderRepoProvider, never the raw one. The dashboard, user profile, point summary,
      // user state, reward and notification helper pairs follow the same pattern.
      this.orderRepoImplProvider = new SwitchingProvider(appComponentImpl, 8);
      this.orderRepoProvider = pn.a_2.b(orderRepoImplProvider);
      this.mediaHelperProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 13));
      this.dashboardServiceProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 15));
      this.profileApiServiceProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 17));
      this.profileRepoProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 16));
      this.dashboardRepoImplProvider = new SwitchingProvider(appComponentImpl, 14);
      this.dashboardRepoProvider = pn.a_2.b(dashboardRepoImplProvider);
      this.userProfileRepoImplProvider = new SwitchingProvider(appComponentImpl, 18);
      this.userProfileRepoProvider = pn.a_2.b(userProfileRepoImplProvider);
      this.pointApiServiceProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 20));
      this.pointSummaryRepoImplProvider = new SwitchingProvider(appComponentImpl, 19);
      this.pointSummaryRepoProvider = pn.a_2.b(pointSummaryRepoImplProvider);
    }

    private void initialize2(final nn.a_2 applicationParam) {
      this.pointStateStoreProvider = pn.a_2.b(new SwitchingProvider(appComponentImpl, 22));
      this.userStateRepoImplProvider = new SwitchingProvider(appComponentImpl, 21);
      this.userStateRepoProvider = pn.a_2.b(userStateRepoImplProvider);
      this.rewardRepoImplProvider = new SwitchingProvider(appComponentImpl, 23);
      this.rewardRepoProvider = pn.a_2.b(rewardRepoImplProvider);
      this.notificationHelperImplProvider = new SwitchingProvider(appComponentImpl, 24);
      this.notificationHelperProvider = pn.a_2.b(notificationHelperImplProvider);
    }

    @Override
    public kn.d_2 a() {
      return new ServiceCBuilder(appComponentImpl);
    }

    @Override
    public Set b() {
      return p1_2.H();
    }

    /**
     * Empty because DorreLixApplication has no members to inject from this graph. BaseApplication
     * still calls it once from onCreate.
     */
    @Override
    public void injectApplication(DorreLixApplication dorreLixApplication) {
    }

    @Override
    public kn.b_2 d() {
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    /**
     * Not behind a provider, so every call constructs a new PointRepository. Ids 19, 21 and 23
     * each hold a separate instance, built from the same API service and preferences providers.
     */
    PointRepository pointRepository() {
      return new PointRepository((PointApiService) pointApiServiceProvider.get(), (UserPreferences) userPreferencesProvider.get());
    }

    // Creates the binding selected by id.
    private static final class SwitchingProvider implements pn.d_2 {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      /**
       * Network chain: id 3 (Retrofit) reads 4 (HTTP client), 0 (Gson) and 7. Id 4 reads 5 and 6,
       * and 6 reads 7. Ids 2, 10, 15, 17 and 20 all build their service from the same
       * retrofitProvider.
       */
      @Override
      public Object get() {
        switch (id) {
          case 0:
          return ProvideGsonFactory.provideGson();

          case 1:
          return EventLogRepositoryModule.provideEventLogRepository((EventLogService) appComponentImpl.eventLogServiceProvider.get());

          case 2:
          return ProvideEventLogServiceFactory.provideEventLogService((Retrofit) appComponentImpl.retrofitProvider.get());

          case 3:
          return ProvideRetrofitFactory.provideRetrofit((c0_2) appComponentImpl.httpClientProvider.get(), (Gson) appComponentImpl.gsonProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get());

          case 4:
          return ProvideHttpClientFactory.provideHttpClient((kq.a_2) appComponentImpl.networkInterceptorProvider.get(), (HeaderInterceptor) appComponentImpl.headerInterceptorProvider.get());

          case 5:
          return ProvideNetworkInterceptorFactory.provideNetworkInterceptor();

          case 6:
          return ProvideHeaderInterceptorFactory.provideHeaderInterceptor((UserPreferences) appComponentImpl.userPreferencesProvider.get());

          case 7:
          return ProvideUserPreferencesFactory.provideUserPreferences(nn.c_2.a(appComponentImpl.application));

          // Built from five providers. Context and storage helper resolve through ids 9 and 11,
          // and the API service through Retrofit.
          case 8:
          return new OrderRepositoryImpl((Context) appComponentImpl.contextProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get(), (OrderApiService) appComponentImpl.orderApiServiceProvider.get(),
                  (StorageHelper) appComponentImpl.storageHelperProvider.get(), (ImageLoader) appComponentImpl.imageLoaderProvider.get());

          case 9:
          return ProvideContextFactory.provideContext(nn.b_2.a(appComponentImpl.application));

          case 10:
          return ProvideOrderApiServiceFactory.provideOrderApiService((Retrofit) appComponentImpl.retrofitProvider.get());

          case 11:
          return new StorageHelper((Context) appComponentImpl.contextProvider.get());

          case 12:
          return new ImageLoader();

          case 13:
          return ProvideMediaHelperFactory.provideMediaHelper(nn.c_2.a(appComponentImpl.application));

          case 14:
          return new DashboardRepositoryImpl((DashboardService) appComponentImpl.dashboardServiceProvider.get(), (ProfileRepository) appComponentImpl.profileRepoProvider.get(), (ImageLoader) appComponentImpl.imageLoaderProvider.get());

          case 15:
          return ProvideDashboardServiceFactory.provideDashboardService((Retrofit) appComponentImpl.retrofitProvider.get());

          case 16:
          return new ProfileRepository((ProfileApiService) appComponentImpl.profileApiServiceProvider.get(), (UserPreferences) appComponentImpl.userPreferencesProvider.get());

          case 17:
          return ProvideProfileApiServiceFactory.provideProfileApiService((Retrofit) appComponentImpl.retrofitProvider.get());

          case 18:
          return new UserProfileRepositoryImpl((ProfileRepository) appComponentImpl.profileRepoProvider.get());

          case 19:
          return new PointRepositoryImpl(appComponentImpl.pointRepository(), (UserPreferences) appComponentImpl.userPreferencesProvider.get());

          case 20:
          return ProvidePointApiServiceFactory.providePointApiService((Retrofit) appComponentImpl.retrofitProvider.get());

          case 21:
          return new UserStateRepositoryImpl(appComponentImpl.pointRepository(), (PointStateStore) appComponentImpl.pointStateStoreProvider.get());

          // One pointStateStoreProvider feeds ids 21 and 23 and view model ids 9 and 13, so all
          // four read the same provider.
          case 22:
          return new PointStateStore();

          case 23:
          return new RewardRepositoryImpl(appComponentImpl.pointRepository(), (PointStateStore) appComponentImpl.pointStateStoreProvider.get());

          case 24:
          return new NotificationHelperImpl((ImageLoader) appComponentImpl.imageLoaderProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
