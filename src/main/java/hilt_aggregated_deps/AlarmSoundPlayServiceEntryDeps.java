package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point AlarmSoundPlayService_GeneratedInjector into ServiceComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "com.callalin.tm.service.AlarmSoundPlayService_GeneratedInjector")
public class AlarmSoundPlayServiceEntryDeps {}
