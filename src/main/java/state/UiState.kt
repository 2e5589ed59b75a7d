/*
 * Pairs a Status with optional data; Status also implements the empty State marker.
 */
package state

/** A loading state with the data it carries. */
class UiState<out T>(val status: Status, val data: T?) {
    interface State

    enum class Status : State { SUCCESS, ERROR, LOADING }
}
