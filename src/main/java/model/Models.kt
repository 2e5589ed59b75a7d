/*
 * One onboarding page: image, title and description, each as a resource id.
 */
package model

data class OnBoardingItem(val imageRes: Int, val titleRes: Int, val descRes: Int)
