/*
 * Hilt entry point in the service component; Hilt_BGMService casts its component to this type to
 * inject a BGMService.
 */
package com.callalin.tm.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BGMService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface BGMService_GeneratedInjector {
  void injectBGMService(BGMService bGMService);
}
