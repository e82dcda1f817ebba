/*
 * Declares a fragment-component entry point; handing a CodiTextEditDialog to
 * injectCodiTextEditDialog sets that dialog's injected fields.
 */
package com.callalin.tm.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CodiTextEditDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CodiTextEditDialog_GeneratedInjector {
  void injectCodiTextEditDialog(CodiTextEditDialog codiTextEditDialog);
}
