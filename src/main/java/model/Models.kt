package model

/** The home list's item type is the category row. */
typealias ItemModel = CategoryWithPhotos

data class OnBoardingItem(val imageRes: Int, val titleRes: Int, val descRes: Int)
