/*
 * Fills an ExpertsDetailFragment's navigator and qnaAdapter fields from two providers held since
 * construction. injectMembers pulls one value from each provider and hands it to a static setter
 * that assigns the fragment field directly. The setters are public and static, so code that
 * already has the objects can set one field without building this injector.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.QNAAdapter;

public final class ExpertsDetailFragment_MembersInjector implements MembersInjector<ExpertsDetailFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<QNAAdapter> qnaAdapterProvider;

  public ExpertsDetailFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<QNAAdapter> qnaAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.qnaAdapterProvider = qnaAdapterProvider;
  }

  public static MembersInjector<ExpertsDetailFragment> create(
      Provider<AppNavigator> navigatorProvider, Provider<QNAAdapter> qnaAdapterProvider) {
    return new ExpertsDetailFragment_MembersInjector(navigatorProvider, qnaAdapterProvider);
  }

  @Override
  public void injectMembers(ExpertsDetailFragment instance) {
    // Order is navigator first, then adapter. Every call queries the providers again, so a repeat
    // injection overwrites both fields.
    injectNavigator(instance, navigatorProvider.get());
    injectQnaAdapter(instance, qnaAdapterProvider.get());
  }

  public static void injectNavigator(ExpertsDetailFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectQnaAdapter(ExpertsDetailFragment instance, QNAAdapter qnaAdapter) {
    instance.qnaAdapter = qnaAdapter;
  }
}
