package qg

/** A permission request and the texts of its rationale dialog. */
class PermissionRequest(
    val requestCode: Int,
    val permissions: Array<String>,
    val rationale: String,
    val positiveButtonText: String,
    val negativeButtonText: String
)
