package state

/** A loading state with the data or message it carries. */
class UiState<out T>(val status: Status, val data: T?, val message: String? = null) {
    interface State

    enum class Status : State { SUCCESS, ERROR, LOADING }
}
