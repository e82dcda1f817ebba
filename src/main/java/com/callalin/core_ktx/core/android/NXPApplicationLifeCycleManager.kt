package com.callalin.core_ktx.core.android

object NXPApplicationLifeCycleManager
