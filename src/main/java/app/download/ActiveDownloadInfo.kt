package app.download

class ActiveDownloadInfo {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclasses and null are never equal.
        if (javaClass != other?.javaClass) return false
        // Instances carry no state, so any two of them are equal
        return true
    }

    // Equal instances share one hash, as equals makes all of them equal
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "ActiveDownloadInfo(fetchObserver=null, includeAddedDownloads=false)"
    }
}
