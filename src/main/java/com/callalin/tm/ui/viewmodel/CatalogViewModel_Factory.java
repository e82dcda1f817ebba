package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.CategoryChipRepository;
import com.callalin.tm.data.repository.ContentRepository;
import com.callalin.tm.data.repository.FAQRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.e_2;
import dagger.internal.s_2;

import i0.c_2;

/**
 * Creates a new CatalogViewModel on each get(). It stores only the four providers and never a
 * built instance. The empty QualifierMetadata means no dependency is qualified.
 */
@e_2
@QualifierMetadata
@s_2
public final class CatalogViewModel_Factory implements Factory<CatalogViewModel> {
  private final c_2<ContentRepository> contentRepositoryProvider;

  private final c_2<CategoryChipRepository> categoryChipRepositoryProvider;

  private final c_2<FAQRepository> faqRepositoryProvider;

  private final c_2<AuthRepository> authRepositoryProvider;

  public CatalogViewModel_Factory(c_2<ContentRepository> contentRepositoryProvider,
      c_2<CategoryChipRepository> categoryChipRepositoryProvider,
      c_2<FAQRepository> faqRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.categoryChipRepositoryProvider = categoryChipRepositoryProvider;
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CatalogViewModel get() {
    // The repositories are pulled at call time in constructor order. Any change to
    // CatalogViewModel's parameters must be reflected in this argument list.
    return newInstance(contentRepositoryProvider.get(), categoryChipRepositoryProvider.get(), faqRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static CatalogViewModel_Factory create(
      c_2<ContentRepository> contentRepositoryProvider,
      c_2<CategoryChipRepository> categoryChipRepositoryProvider,
      c_2<FAQRepository> faqRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    return new CatalogViewModel_Factory(contentRepositoryProvider, categoryChipRepositoryProvider, faqRepositoryProvider, authRepositoryProvider);
  }

  public static CatalogViewModel newInstance(ContentRepository contentRepository,
      CategoryChipRepository categoryChipRepository, FAQRepository faqRepository,
      AuthRepository authRepository) {
    // Static, so code that already holds the repositories can build the ViewModel without this
    // factory or its providers.
    return new CatalogViewModel(contentRepository, categoryChipRepository, faqRepository, authRepository);
  }
}
