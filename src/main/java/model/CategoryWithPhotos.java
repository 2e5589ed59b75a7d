/*
 * An immutable pair that MainRepository builds, one per category. It stores the category and the
 * photo list reference exactly as given, without copying the list.
 */
package model;

import com.tools.animation.batterycharging.chargingeffect.models.CategoryModel;
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel;

import java.util.List;

/** One home row: a category and the first page of its photos. */
public final class CategoryWithPhotos {
    public final CategoryModel category;
    public final List<PhotoModel> photos;

    public CategoryWithPhotos(CategoryModel category, List<PhotoModel> photos) {
        this.category = category;
        this.photos = photos;
    }
}
