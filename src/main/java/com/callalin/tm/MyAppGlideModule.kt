package com.callalin.tm

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

// Glide 앱 모듈 등록
@GlideModule
class MyAppGlideModule : AppGlideModule()
