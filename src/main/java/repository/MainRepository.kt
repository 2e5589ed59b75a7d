/*
 * Loads the categories first, then asks for page 1 of each category's photos, one category after
 * another inside map. An exception from any of these calls ends the whole load without a partial
 * list.
 */
package repository

import api.ApiHelper
import model.CategoryWithPhotos

/** SeeMoreViewModel's name for the same repository. */
typealias MainRepositoryAnimation = MainRepository

class MainRepository(private val apiHelper: ApiHelper) {
    /** Each category with its first page of photos: the home row shows exactly six. */
    suspend fun getCategoriesWithPhotos(): List<CategoryWithPhotos> =
        apiHelper.getCategories().map { CategoryWithPhotos(it, apiHelper.getPhotos(it.category_code, 1, 6)) }
}
