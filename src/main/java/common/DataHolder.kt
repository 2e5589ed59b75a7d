package common

typealias DataHolder<T> = androidx.lifecycle.MutableLiveData<T>
