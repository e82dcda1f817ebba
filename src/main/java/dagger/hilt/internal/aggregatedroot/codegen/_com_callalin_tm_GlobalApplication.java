package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Hilt's record of the application root, GlobalApplication, that the component tree is built for.
 */
@AggregatedRoot(
    root = "com.callalin.tm.GlobalApplication",
    rootPackage = "com.callalin.tm",
    originatingRoot = "com.callalin.tm.GlobalApplication",
    originatingRootPackage = "com.callalin.tm",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "GlobalApplication",
    originatingRootSimpleNames = "GlobalApplication"
)
public class _com_callalin_tm_GlobalApplication {
}
