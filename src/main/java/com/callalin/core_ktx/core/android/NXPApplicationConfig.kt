package com.callalin.core_ktx.core.android

abstract class NXPApplicationConfig(@Transient val contextInterface: NXPContextInterface) :
    NXPApplicationConfigInterface
