package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this at build time to add the web view injector to ViewComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewComponent",
    entryPoints = "com.callalin.tm.ui.inappbrowser.CommonWebView_GeneratedInjector")
public class CommonWebViewDeps {}
