package app.network

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

/** ViewModel base of the paged lists: holds the requests' subscriptions and disposes them with the model. */
open class BaseViewModel : ViewModel() {
    var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable?.dispose()
    }
}
