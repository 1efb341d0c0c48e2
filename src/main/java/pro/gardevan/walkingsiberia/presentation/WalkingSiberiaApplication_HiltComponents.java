/*
 * Declares the Dagger component tree for the application, with SingletonC as the root; every other
 * component is reached only through a builder module that names it as a subcomponent. Following
 * those modules, SingletonC parents ActivityRetainedC and ServiceC, ActivityRetainedC parents
 * ActivityC and ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents
 * ViewWithFragmentC. A child sees all of its ancestors' bindings but never a sibling's or a
 * descendant's, so the level a module is installed on decides who can inject what. Each component
 * also implements injector and entry-point interfaces, which is how Android classes and Hilt's
 * managers reach its bindings.
 */
package pro.gardevan.walkingsiberia.presentation;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import pro.gardevan.walkingsiberia.di.DatabaseModule;
import pro.gardevan.walkingsiberia.di.ImagePickerModule;
import pro.gardevan.walkingsiberia.di.NavigationModule;
import pro.gardevan.walkingsiberia.di.NetworkModule;
import pro.gardevan.walkingsiberia.di.RepositoriesModule;
import pro.gardevan.walkingsiberia.presentation.ui.account.primary.CreateAccountFirstStepFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.account.primary.CreateAccountFirstStepViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.account.secondary.CreateAccountSecondStepFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.account.secondary.CreateAccountSecondStepViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.code.EnterCodeFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.code.EnterCodeViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.competitions.CompetitionsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.competitions.completed.CompletedCompetitionsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.competitions.completed.CompletedCompetitionsViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.competitions.current.CurrentCompetitionsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.competitions.current.CurrentCompetitionsViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.competitions.description.CompetitionDescriptionFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.competitions.description.CompetitionDescriptionViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.competitions.detail.CompetitionsDetailFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.competitions.detail.CompetitionsDetailViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.information.InformationFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.information.articles.ArticlesFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.information.articles.ArticlesViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail.ArticlesDetailFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail.ArticlesDetailViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.information.experts.ExpertsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.information.experts.ExpertsViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.information.experts.detail.ExpertsDetailFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.information.experts.detail.ExpertsDetailViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.information.experts.question.AskQuestionFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.information.experts.question.AskQuestionViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.information.training.TrainingFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.information.training.TrainingViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.information.videos.VideosFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.information.videos.VideosViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.information.videos.detail.VideosDetailFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.information.videos.detail.VideosDetailViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.login.LoginFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.login.LoginViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.notifications.NotificationsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.notifications.NotificationsViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.phone.EnterPhoneNumberFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.phone.EnterPhoneNumberViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.profile.ProfileFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.profile.ProfileViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.profile.about.AboutAppFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.profile.about.AboutAppViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.profile.background.BackgroundWorkInstructionFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.profile.background.BackgroundWorkInstructionViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.profile.friend.FriendProfileFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.profile.friend.FriendProfileViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.profile.instruction.InstructionFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.profile.instruction.InstructionViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.profile.settings.ProfileSettingsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.profile.settings.ProfileSettingsViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.routes.RoutesFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.routes.RoutesViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.routes.detail.RoutesDetailFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.routes.detail.RoutesDetailViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.routes.review.detail.ReviewDetailFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.routes.review.detail.ReviewDetailViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.routes.review.write.WriteReviewFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.routes.review.write.WriteReviewViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashActivity_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.StatisticsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.StatisticsViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.friends.FriendsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.friends.FriendsViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.general.GeneralRatingFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.general.GeneralRatingViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.my.MyStatisticsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.my.MyStatisticsViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.user.UserStatisticsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.user.UserStatisticsViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.teams.TeamsFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.teams.TeamsViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.teams.detail.TeamsDetailFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.teams.detail.TeamsDetailViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.teams.edit.EditTeamFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.teams.edit.EditTeamViewModel_HiltModules;
import pro.gardevan.walkingsiberia.presentation.ui.teams.members.AddMembersFragment_GeneratedInjector;
import pro.gardevan.walkingsiberia.presentation.ui.teams.members.AddMembersViewModel_HiltModules;
import pro.gardevan.walkingsiberia.work.StepWorker_HiltModule;

/**
 * Serves only as a namespace for the nested components and modules: it holds no state, and Dagger
 * reads the annotations to build the component implementations.
 */
public final class WalkingSiberiaApplication_HiltComponents {
  /**
   * The private constructor keeps the holder class from being instantiated; all use goes through
   * the static nested types.
   */
  private WalkingSiberiaApplication_HiltComponents() {
  }

  /**
   * Naming ViewWithFragmentC in the subcomponents attribute makes it a child of whichever
   * component installs this module, which is FragmentC below; all seven builder modules here
   * follow this pattern.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each FragmentC is built inside an activity's component and can use
   * activity-level bindings such as those from NavigationModule.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * The bound FragmentComponentBuilder is the type returned through the
     * FragmentComponentBuilderEntryPoint that ActivityC implements, which is how a fragment
     * component is created from an activity component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed by ActivityC, so ViewC is a sibling of FragmentC: views built through it see
   * activity bindings but none from FragmentC, such as ImagePickerModule's.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Lets the view component manager obtain a ViewC builder through the
     * ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so ViewModelC cannot see ActivityC,
   * FragmentC or NavigationModule bindings; a ViewModel that depends on one of those would be
   * reported by Dagger as a missing binding.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Bound here so the activity component manager can ask the retained component, through the
     * ActivityComponentBuilderEntryPoint it implements, for a builder of ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in SingletonC; it is the single route from the root to ActivityRetainedC and
   * therefore to every activity, fragment, view and ViewModel component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC exposes this builder through the ActivityRetainedComponentBuilderEntryPoint
     * wrapper it implements, which is how a retained component is first created for an activity.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed in SingletonC, so services sit beside ActivityRetainedC and see root bindings
   * only.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Reached through ServiceComponentManager.ServiceComponentBuilderEntryPoint, which SingletonC
     * implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          StepWorker_HiltModule.class,
          NetworkModule.class,
          RepositoriesModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  abstract public static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      WalkingSiberiaApplication_GeneratedInjector {
  }

  @Subcomponent(
      modules = {
          AboutAppViewModel_HiltModules.KeyModule.class,
          AddMembersViewModel_HiltModules.KeyModule.class,
          ArticlesDetailViewModel_HiltModules.KeyModule.class,
          ArticlesViewModel_HiltModules.KeyModule.class,
          AskQuestionViewModel_HiltModules.KeyModule.class,
          BackgroundWorkInstructionViewModel_HiltModules.KeyModule.class,
          CompetitionDescriptionViewModel_HiltModules.KeyModule.class,
          CompetitionsDetailViewModel_HiltModules.KeyModule.class,
          CompletedCompetitionsViewModel_HiltModules.KeyModule.class,
          CreateAccountFirstStepViewModel_HiltModules.KeyModule.class,
          CreateAccountSecondStepViewModel_HiltModules.KeyModule.class,
          CurrentCompetitionsViewModel_HiltModules.KeyModule.class,
          EditTeamViewModel_HiltModules.KeyModule.class,
          EnterCodeViewModel_HiltModules.KeyModule.class,
          EnterPhoneNumberViewModel_HiltModules.KeyModule.class,
          ExpertsDetailViewModel_HiltModules.KeyModule.class,
          ExpertsViewModel_HiltModules.KeyModule.class,
          FriendProfileViewModel_HiltModules.KeyModule.class,
          FriendsViewModel_HiltModules.KeyModule.class,
          GeneralRatingViewModel_HiltModules.KeyModule.class,
          InstructionViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MyStatisticsViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          ProfileSettingsViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReviewDetailViewModel_HiltModules.KeyModule.class,
          RoutesDetailViewModel_HiltModules.KeyModule.class,
          RoutesViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StatisticsViewModel_HiltModules.KeyModule.class,
          TeamsDetailViewModel_HiltModules.KeyModule.class,
          TeamsViewModel_HiltModules.KeyModule.class,
          TrainingViewModel_HiltModules.KeyModule.class,
          UserStatisticsViewModel_HiltModules.KeyModule.class,
          VideosDetailViewModel_HiltModules.KeyModule.class,
          VideosViewModel_HiltModules.KeyModule.class,
          WriteReviewViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  abstract public static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Declares no methods of its own: its setters and build() come from
    // ActivityRetainedComponentBuilder, the type that ActivityRetainedCBuilderModule binds it to.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity component that injects both SplashActivity and MainActivity, and whose modules also
   * serve every fragment and view component below it. NavigationModule sits at this level, so
   * navigation bindings reach fragments and views but not ViewModels, because ViewModelC hangs off
   * ActivityRetainedC instead. The DefaultViewModelFactories entry point implemented here is how
   * an activity gets its ViewModel factory from this component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          NavigationModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  abstract public static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      SplashActivity_GeneratedInjector,
      MainActivity_GeneratedInjector {
    // Inherits its seed setter and build() from ActivityComponentBuilder; Hilt's activity manager
    // passes in the activity instance before building.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ImagePickerModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  abstract public static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      CreateAccountFirstStepFragment_GeneratedInjector,
      CreateAccountSecondStepFragment_GeneratedInjector,
      EnterCodeFragment_GeneratedInjector,
      CompetitionsFragment_GeneratedInjector,
      CompletedCompetitionsFragment_GeneratedInjector,
      CurrentCompetitionsFragment_GeneratedInjector,
      CompetitionDescriptionFragment_GeneratedInjector,
      CompetitionsDetailFragment_GeneratedInjector,
      InformationFragment_GeneratedInjector,
      ArticlesFragment_GeneratedInjector,
      ArticlesDetailFragment_GeneratedInjector,
      ExpertsFragment_GeneratedInjector,
      ExpertsDetailFragment_GeneratedInjector,
      AskQuestionFragment_GeneratedInjector,
      TrainingFragment_GeneratedInjector,
      VideosFragment_GeneratedInjector,
      VideosDetailFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      EnterPhoneNumberFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      AboutAppFragment_GeneratedInjector,
      BackgroundWorkInstructionFragment_GeneratedInjector,
      FriendProfileFragment_GeneratedInjector,
      InstructionFragment_GeneratedInjector,
      ProfileSettingsFragment_GeneratedInjector,
      RoutesFragment_GeneratedInjector,
      RoutesDetailFragment_GeneratedInjector,
      ReviewDetailFragment_GeneratedInjector,
      WriteReviewFragment_GeneratedInjector,
      StatisticsFragment_GeneratedInjector,
      FriendsFragment_GeneratedInjector,
      GeneralRatingFragment_GeneratedInjector,
      MyStatisticsFragment_GeneratedInjector,
      UserStatisticsFragment_GeneratedInjector,
      TeamsFragment_GeneratedInjector,
      TeamsDetailFragment_GeneratedInjector,
      EditTeamFragment_GeneratedInjector,
      AddMembersFragment_GeneratedInjector {
    // Inherits its setters and build() from FragmentComponentBuilder, which takes the fragment
    // instance as its seed.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint on FragmentC; its methods are
     * all inherited from ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * ViewModel component: each BindsModule contributes the binding for one ViewModel, and
   * HiltWrapper_HiltViewModelFactory_ViewModelModule is the only entry not tied to a single
   * ViewModel. Implementing ViewModelFactoriesEntryPoint lets Hilt's factory read those ViewModel
   * bindings from a ViewModelC instance. Because this component's parent is ActivityRetainedC,
   * ViewModels may depend on root and retained bindings but not on activity or fragment ones.
   */
  @Subcomponent(
      modules = {
          AboutAppViewModel_HiltModules.BindsModule.class,
          AddMembersViewModel_HiltModules.BindsModule.class,
          ArticlesDetailViewModel_HiltModules.BindsModule.class,
          ArticlesViewModel_HiltModules.BindsModule.class,
          AskQuestionViewModel_HiltModules.BindsModule.class,
          BackgroundWorkInstructionViewModel_HiltModules.BindsModule.class,
          CompetitionDescriptionViewModel_HiltModules.BindsModule.class,
          CompetitionsDetailViewModel_HiltModules.BindsModule.class,
          CompletedCompetitionsViewModel_HiltModules.BindsModule.class,
          CreateAccountFirstStepViewModel_HiltModules.BindsModule.class,
          CreateAccountSecondStepViewModel_HiltModules.BindsModule.class,
          CurrentCompetitionsViewModel_HiltModules.BindsModule.class,
          EditTeamViewModel_HiltModules.BindsModule.class,
          EnterCodeViewModel_HiltModules.BindsModule.class,
          EnterPhoneNumberViewModel_HiltModules.BindsModule.class,
          ExpertsDetailViewModel_HiltModules.BindsModule.class,
          ExpertsViewModel_HiltModules.BindsModule.class,
          FriendProfileViewModel_HiltModules.BindsModule.class,
          FriendsViewModel_HiltModules.BindsModule.class,
          GeneralRatingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InstructionViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MyStatisticsViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          ProfileSettingsViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReviewDetailViewModel_HiltModules.BindsModule.class,
          RoutesDetailViewModel_HiltModules.BindsModule.class,
          RoutesViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StatisticsViewModel_HiltModules.BindsModule.class,
          TeamsDetailViewModel_HiltModules.BindsModule.class,
          TeamsViewModel_HiltModules.BindsModule.class,
          TrainingViewModel_HiltModules.BindsModule.class,
          UserStatisticsViewModel_HiltModules.BindsModule.class,
          VideosDetailViewModel_HiltModules.BindsModule.class,
          VideosViewModel_HiltModules.BindsModule.class,
          WriteReviewViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  abstract public static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Inherits from ViewModelComponentBuilder; Hilt passes in the ViewModel's SavedStateHandle
    // before build(), which makes that handle injectable into the ViewModel.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  abstract public static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Inherits its setters and build() from ServiceComponentBuilder and is reached through the
     * entry point on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * View component under ActivityC for views not tied to a fragment. With no modules of its own,
   * it sees activity and root bindings but not ImagePickerModule's, which live in FragmentC.
   */
  @Subcomponent
  @ViewScoped
  abstract public static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Inherits its setters and build() from ViewComponentBuilder; the view component manager
     * obtains it through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }
}
