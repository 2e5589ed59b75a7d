/*
 * Feeds the see-more grid. The factory makes a fresh paging source for one category each time the
 * pager asks, and that source fetches pages through the view model's API helper. The adapter diffs
 * items by id and binds each row with the list adapter used for home rows.
 */
package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.DiffUtil
import app.ui.charging.PhotoListAdapter
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.see_more.SeeMoreViewModel

/** A category's themes, page by page from the API (pages count from 1). */
class PhotoPagingSourceFactory(private val viewModel: SeeMoreViewModel, private val categoryCode: String) :
    () -> PagingSource<Int, PhotoModel> {
    override fun invoke(): PagingSource<Int, PhotoModel> = object : PagingSource<Int, PhotoModel>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhotoModel> {
            // The first load has no key, so it starts at page 1.
            val page = params.key ?: 1
            return try {
                val photos = viewModel.apiHelper.getPhotos(categoryCode, page, params.loadSize)
                // Page 1 has no previous key, and an empty page ends the list. For example, page 3
                // with rows gives keys 2 and 4, while page 3 with no rows gives 2 and null.
                LoadResult.Page(photos, if (page > 1) page - 1 else null, if (photos.isEmpty()) null else page + 1)
            } catch (e: Exception) {
                // Any exception becomes an error result, which the paging library reports as a
                // failed load instead of crashing.
                LoadResult.Error(e)
            }
        }

        // After an invalidation, loading restarts at the page nearest the last viewed position. A
        // page with prevKey 2 is page 3; when prevKey is null, nextKey minus one gives the page
        // number instead.
        override fun getRefreshKey(state: PagingState<Int, PhotoModel>): Int? = state.anchorPosition?.let {
            state.closestPageToPosition(it)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) }
        }
    }
}

/** The see-more grid: theme rows drawn as on the home screen; a tap goes to onClickItem. */
class PhotoAdapter : PagingDataAdapter<PhotoModel, BaseAdapter.ViewHolder>(DIFF) {
    var onClickItem: ((PhotoModel) -> Unit)? = null
    var onClickApply: ((PhotoModel) -> Unit)? = null
    private val rows = PhotoListAdapter()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseAdapter.ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_photo_in_list, parent, false)
    )

    override fun onBindViewHolder(holder: BaseAdapter.ViewHolder, position: Int) {
        // getItem returns null for a placeholder, so such a row stays unbound and gets no click
        // listener.
        val photo = getItem(position) ?: return
        rows.bindItem(holder.binding, photo, position)
        holder.binding.root.setOnClickListener { onClickItem?.invoke(photo) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PhotoModel>() {
            override fun areItemsTheSame(oldItem: PhotoModel, newItem: PhotoModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PhotoModel, newItem: PhotoModel) = oldItem == newItem
        }
    }
}
