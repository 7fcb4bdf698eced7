package app.wallpaper2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * PreviewActivity's state: the path of the downloaded wallpaper file ([text], observed as
 * [imageLiveData]) or the error message ([errorText], observed as [errorLiveData]).
 */
class PreviewViewModel : ViewModel() {
    val text = MutableLiveData<String>()
    val errorText = MutableLiveData<String?>()
    val imageLiveData: MutableLiveData<String> get() = text
    val errorLiveData: MutableLiveData<String?> get() = errorText
    var disposables: CompositeDisposable? = CompositeDisposable()

    fun showImage(path: String) = TextSetterLambda(this, 0).invoke(path)

    fun showError(message: String) {
        errorText.value = message
    }

    override fun onCleared() {
        super.onCleared()
        disposables?.dispose()
    }
}
