package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppInfo
import kotlinx.coroutines.launch

/** The launcher's app lists: every launchable app (the drawer) and the five home apps (the desktop row). */
class HomeViewModel : ViewModel() {
    val tag = "HomeViewModel"

    val apps = MutableLiveData<List<AppInfo>>()

    /** The same LiveData as [apps]. */
    val appList get() = apps

    val homeApps = MutableLiveData<List<AppInfo>>()

    /** The same LiveData as [homeApps]. */
    val appsData get() = homeApps

    suspend fun addAppListAdapterData() {
        AppListLoader(this).load()
    }

    fun loadHomeAppsLoading() {
        viewModelScope.launch(block = LoadAppsCoroutine(this))
    }
}
