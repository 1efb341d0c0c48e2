/*
 * Binds AppNavigatorImpl to AppNavigator in the activity component, so anything resolved there or
 * in its child components that asks for AppNavigator gets AppNavigatorImpl.
 */
package pro.gardevan.walkingsiberia.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.Binds
import dagger.Module
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigatorImpl

@Module
@InstallIn(ActivityComponent::class)
abstract class NavigationModule {
    @Binds
    abstract fun bindNavigator(impl: AppNavigatorImpl): AppNavigator
}
