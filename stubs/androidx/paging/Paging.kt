// Stand-in for androidx.paging 3 (not served): Pager, PagingSource, PagingData, cachedIn, load states and
// PagingDataAdapter. Pages load on demand in coroutines off the main thread; results land on the main thread.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Pages of pageSize items; the next page is fetched once a read comes within pageSize items of an end. */
class PagingConfig(val pageSize: Int)

abstract class PagingSource<Key : Any, Value : Any> {
    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(val data: List<Value>, val prevKey: Key?, val nextKey: Key?) :
            LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?
}

/** The pages loaded so far and the last position the list read, handed to getRefreshKey. */
class PagingState<Key : Any, Value : Any>(
    private val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?
) {
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        var end = 0
        return pages.firstOrNull { end += it.data.size; anchorPosition < end } ?: pages.lastOrNull()
    }
}

sealed class LoadState {
    data object Loading : LoadState()
    data class NotLoading(val endOfPaginationReached: Boolean) : LoadState()
    data class Error(val error: Throwable) : LoadState()
}

data class CombinedLoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)

class PagingData<T : Any> internal constructor(internal val generation: Generation<*, T>)

class Pager<Key : Any, Value : Any>(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    /** One PagingData per generation: the first starts at initialKey, each refresh starts a new one. */
    val flow: Flow<PagingData<Value>> = channelFlow {
        val refreshKeys = Channel<Key?>(Channel.CONFLATED)
        var key = initialKey
        while (true) {
            send(PagingData(Generation(this, config, pagingSourceFactory(), key) { refreshKeys.trySend(it ?: initialKey) }))
            key = refreshKeys.receive()
        }
    }
}

/** Keeps the latest PagingData, with the pages it has loaded, for every collector while scope lives. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)

private const val REFRESH = 0
private const val PREPEND = 1
private const val APPEND = 2

/** The pages of one PagingSource. Loads are launched on the main thread and run the source on the IO pool. */
internal class Generation<Key : Any, Value : Any>(
    parent: CoroutineScope,
    private val config: PagingConfig,
    private val source: PagingSource<Key, Value>,
    private val initialKey: Key?,
    private val onRefresh: (Key?) -> Unit
) {
    private val scope = CoroutineScope(parent.coroutineContext + Job(parent.coroutineContext.job) + Dispatchers.Main)
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    private val states = arrayOf<LoadState>(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
    private val jobs = arrayOfNulls<Job>(3)
    private var anchor: Int? = null
    var listener: (() -> Unit)? = null

    val loadStates get() = CombinedLoadStates(states[REFRESH], states[PREPEND], states[APPEND])
    val items get() = pages.flatMap { it.data }

    init {
        load(REFRESH)
    }

    private fun load(edge: Int) {
        val key = when (edge) {
            REFRESH -> initialKey
            PREPEND -> pages.first().prevKey
            else -> pages.last().nextKey
        }
        jobs[edge] = scope.launch {
            update(edge to LoadState.Loading)
            // Every load, refresh included, asks for pageSize items; androidx's default
            // initialLoadSize is three times pageSize.
            val result = withContext(Dispatchers.IO) { source.load(PagingSource.LoadParams(key, config.pageSize)) }
            if (result is PagingSource.LoadResult.Page) {
                when (edge) {
                    REFRESH -> {
                        pages.add(result)
                        update(REFRESH to LoadState.NotLoading(false),
                            PREPEND to LoadState.NotLoading(result.prevKey == null),
                            APPEND to LoadState.NotLoading(result.nextKey == null))
                    }
                    PREPEND -> {
                        pages.add(0, result)
                        anchor = anchor?.plus(result.data.size)
                        update(PREPEND to LoadState.NotLoading(result.prevKey == null))
                    }
                    else -> {
                        pages.add(result)
                        update(APPEND to LoadState.NotLoading(result.nextKey == null))
                    }
                }
            } else if (result is PagingSource.LoadResult.Error) {
                update(edge to LoadState.Error(result.throwable))
            }
        }
    }

    private fun update(vararg changes: Pair<Int, LoadState>) {
        for ((edge, state) in changes) states[edge] = state
        listener?.invoke()
    }

    /** The list read [index]: load the next or previous page once the read comes near an end. */
    fun access(index: Int) {
        anchor = index
        if (states[REFRESH] !is LoadState.NotLoading) return
        val idle = LoadState.NotLoading(false)
        if (index < config.pageSize && states[PREPEND] == idle && jobs[PREPEND]?.isActive != true) load(PREPEND)
        val size = pages.sumOf { it.data.size }
        if (index >= size - config.pageSize && states[APPEND] == idle && jobs[APPEND]?.isActive != true) load(APPEND)
    }

    fun retry() {
        for (edge in REFRESH..APPEND) if (states[edge] is LoadState.Error) load(edge)
    }

    fun refresh() {
        if (!scope.isActive) return
        scope.cancel()
        onRefresh(source.getRefreshKey(PagingState(pages.toList(), anchor)))
    }
}

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<VH>() {
    private var generation: Generation<*, T>? = null
    private var shown: Generation<*, T>? = null
    private var items = emptyList<T>()
    private var loadStates: CombinedLoadStates? = null
    private val loadStateListeners = ArrayList<(CombinedLoadStates) -> Unit>()

    /**
     * Returns at once after switching, whereas androidx's submitData suspends while it collects
     * this PagingData until another one replaces it.
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        generation?.listener = null
        generation = pagingData.generation.also { it.listener = ::onGenerationChanged }
        onGenerationChanged()
    }

    /**
     * Keeps the rows of the previous generation until the new one has its first page. A new generation redraws
     * every row, so the rows on screen are read again and the pages next to them load; a new page is inserted.
     */
    private fun onGenerationChanged() {
        val gen = generation ?: return
        val states = gen.loadStates
        val newItems = gen.items
        if (states.refresh is LoadState.NotLoading && (shown !== gen || newItems.size != items.size)) {
            val old = items
            items = newItems
            when {
                // diffCallback is never used: androidx diffs the outgoing and incoming generations
                // with it, while here the whole list is reset.
                shown !== gen -> notifyDataSetChanged()
                newItems[0] === old.firstOrNull() -> notifyItemRangeInserted(old.size, newItems.size - old.size)
                else -> notifyItemRangeInserted(0, newItems.size - old.size)
            }
            shown = gen
        }
        if (states != loadStates) {
            loadStates = states
            loadStateListeners.forEach { it(states) }
        }
    }

    protected fun getItem(position: Int): T? {
        if (shown === generation) generation?.access(position)
        return items.getOrNull(position)
    }

    override fun getItemCount() = items.size

    fun retry() {
        generation?.retry()
    }

    fun refresh() {
        generation?.refresh()
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
        loadStates?.let(listener)
    }
}
