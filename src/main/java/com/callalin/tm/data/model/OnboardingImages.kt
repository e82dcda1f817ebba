/*
 * Wraps the OnboardingBannerTable JSON array as a nullable list of OnboardingImage rows for Gson.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class OnboardingImages(@SerializedName("OnboardingBannerTable") val onboardingImages: List<OnboardingImage>?)
