/*
 * Fills an AddMembersFragment's navigator and addMembersAdapter fields from two Providers.
 * injectMembers takes one value from each Provider per call and writes it through the matching
 * static setter. Callers that already hold the values can use those setters directly. The setters
 * assign the fields directly, so those fields must stay reachable from this package.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.members;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.teams.adapters.AddMembersAdapter;

public final class AddMembersFragment_MembersInjector implements MembersInjector<AddMembersFragment> {
    private final Provider<AppNavigator> navigatorProvider;

    private final Provider<AddMembersAdapter> addMembersAdapterProvider;

    public AddMembersFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
            Provider<AddMembersAdapter> addMembersAdapterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.addMembersAdapterProvider = addMembersAdapterProvider;
    }

    public static MembersInjector<AddMembersFragment> create(
            Provider<AppNavigator> navigatorProvider,
            Provider<AddMembersAdapter> addMembersAdapterProvider) {
        return new AddMembersFragment_MembersInjector(navigatorProvider, addMembersAdapterProvider);
    }

    @Override
    public void injectMembers(AddMembersFragment instance) {
        // The navigator is set before the adapter. Each call asks both Providers again, so whether
        // a fragment gets a shared or a fresh object depends on how those Providers are scoped.
        injectNavigator(instance, navigatorProvider.get());
        injectAddMembersAdapter(instance, addMembersAdapterProvider.get());
    }

    public static void injectNavigator(AddMembersFragment instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAddMembersAdapter(AddMembersFragment instance,
            AddMembersAdapter addMembersAdapter) {
        instance.addMembersAdapter = addMembersAdapter;
    }
}
