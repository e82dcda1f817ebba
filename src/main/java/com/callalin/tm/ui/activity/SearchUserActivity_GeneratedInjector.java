/*
 * Hilt entry point in ActivityComponent whose method has that component perform field injection on
 * the SearchUserActivity passed in.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchUserActivity.class
)
@InstallIn({
        ActivityComponent.class})
@GeneratedEntryPoint
public interface SearchUserActivity_GeneratedInjector {
  void injectSearchUserActivity(SearchUserActivity searchUserActivity);
}
