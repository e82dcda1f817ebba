/*
 * Builds CatalogViewModel instances from four repository providers. The constructor, or the static
 * create, only stores the providers. Each get call then asks every provider for a value and passes
 * the results to newInstance, which calls the view model constructor. The factory caches nothing,
 * so whether two view models share a repository depends on how each provider is scoped.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.CategoryChipRepository;
import com.callalin.tm.data.repository.ContentRepository;
import com.callalin.tm.data.repository.FAQRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CatalogViewModel_Factory implements Factory<CatalogViewModel> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<CategoryChipRepository> categoryChipRepositoryProvider;

  private final Provider<FAQRepository> faqRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public CatalogViewModel_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<CategoryChipRepository> categoryChipRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.categoryChipRepositoryProvider = categoryChipRepositoryProvider;
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CatalogViewModel get() {
    // A fresh CatalogViewModel comes back on every call. The providers are read in the fixed order
    // content, category chip, FAQ, auth, so an exception from one provider stops construction
    // before the later providers are asked.
    return newInstance(contentRepositoryProvider.get(), categoryChipRepositoryProvider.get(), faqRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static CatalogViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CategoryChipRepository> categoryChipRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new CatalogViewModel_Factory(contentRepositoryProvider, categoryChipRepositoryProvider, faqRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four repositories build the view model directly, with no
   * providers involved; get also goes through here.
   */
  public static CatalogViewModel newInstance(ContentRepository contentRepository,
      CategoryChipRepository categoryChipRepository, FAQRepository faqRepository,
      AuthRepository authRepository) {
    return new CatalogViewModel(contentRepository, categoryChipRepository, faqRepository, authRepository);
  }
}
