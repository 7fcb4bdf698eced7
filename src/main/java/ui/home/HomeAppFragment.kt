/*
 * Shows launchable apps in a four-column grid where a tap opens an app and a delete request asks
 * before uninstalling. setupData seeds the grid from AppsManager. Later updates come from
 * HomeViewModel.appList through ListChangeObserver, which rewrites the shared apps list and passes
 * it to the adapter. onResume asks the view model to reload. EventBus is registered from onStart
 * to onStop, so LoadState events switch the status and arrow icons only while the fragment is
 * started.
 */
package ui.home

import adapter.AppListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.HomeBinding2
import app.home.HomeViewModel
import app.launcher.AppsManager
import ui.home.OnGuideClickListener as DialogClickListener
import app.model.AppInfo
import app.util2.AppUtils2
import com.privelor.launcherhsdprosdio.R
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wallpaper.BindingFragment
import wallpaper.GridSpacingDecoration
import wallpaper.LoadState

class HomeAppFragment : BindingFragment<HomeBinding2>() {

    val logTag = "HomeAppFragment"

    /**
     * ListChangeObserver clears and refills this list. The adapter receives this same list in
     * setupData.
     */
    val apps = mutableListOf<AppInfo>()
    /**
     * Assigned in setupViews. onResume reads it, so setupViews must run first or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HomeViewModel


    /**
     * Stays null until setupData builds it. The observer uses a safe call, so updates that arrive
     * earlier are only stored in apps.
     */
    var adapter: AppListAdapter? = null

    override fun createBinding(): HomeBinding2 {
        // The layout is inflated without a parent, so the root's layout params are not applied.
        // The root must be a ConstraintLayout or the cast below fails.
        val view = layoutInflater.inflate(2131558901, null, false)
        // Tracks the view id to report if a required child is missing
        var id = 2131363116
        val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131363116)
        if (iconView != null) {
            id = 2131363117
            val secondIconView = ViewBindings.findChildViewById<ImageView>(view, 2131363117)
            if (secondIconView != null) {
                id = 2131363658
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363658)
                if (recyclerView != null) {
                    id = 2131363962
                    // This child is only checked for presence and is not passed into the binding.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363962) != null) {
                        id = 2131363984
                        val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363984)
                        if (layout != null) {
                            return HomeBinding2(
                                view as ConstraintLayout,
                                iconView,
                                secondIconView,
                                recyclerView,
                                layout
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // Scoped to this fragment, so the same view model is returned across view recreation while
        // the fragment instance lives.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        // The fragment's view is the lifecycle owner here, so list changes are delivered only while
        // it is at least started.
        viewModel.appList.observe(viewLifecycleOwner, ListChangeObserver(this, 0))
    }

    override fun setupData() {
        MyAnalyticsHelper.logEvent("App_Page_Show")
        // The arrow and the guide dialog's next button both post SwipePageEvent(1), so both lead
        // to the same page switch.
        binding.arrowIcon.setOnClickListener {
            MyAnalyticsHelper.logEvent("App_RightArr_Click")
            EventBus.getDefault().post(SwipePageEvent(1))
        }
        binding.editLayout.setOnClickListener {
            MyAnalyticsHelper.logEvent("App_Recents_Edit_Click")
            showGuideDialog(
                requireContext(),
                object : DialogClickListener {
                    override fun onClickNext() {
                        EventBus.getDefault().post(SwipePageEvent(1))
                    }
                })
        }

        // After the clear the emptiness check always passes, so the seed always replaces whatever
        // the list held.
        apps.clear()
        if (apps.isEmpty()) {
            apps.addAll(AppsManager.launchableApps)
        }
        // The tap handler launches the app only while the fragment has a context, but it logs
        // Click_App either way.
        adapter = AppListAdapter({
            context?.apply {
                AppUtils2.startApp(this, it)
            }
            MyAnalyticsHelper.logEvent("Click_App")
        }, this::onItemDelete)
        adapter!!.updateAppList(apps)
        binding.appRecycler.apply {
            this.layoutManager = GridLayoutManager(this@HomeAppFragment.context, 4)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field is qualified with this@HomeAppFragment.
            adapter = this@HomeAppFragment.adapter

            addItemDecoration(GridSpacingDecoration())
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true keeps touches on this page from falling through to the views behind it.
        view.setOnTouchListener { _, _ ->
            // Consume the touch event
            true
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(state: LoadState) {
        // Code 0 shows the status icon and hides the arrow, and code 1 does the reverse. Any other
        // code leaves both icons unchanged. INVISIBLE keeps the hidden icon's space in the layout.
        when (state.code) {
            0 -> {
                binding.statusIcon.visibility = View.VISIBLE;
                binding.arrowIcon.visibility = View.INVISIBLE

            }

            1 -> {
                binding.statusIcon.visibility = View.INVISIBLE;binding.arrowIcon.visibility = View.VISIBLE
            }
        }
    }


    private fun onItemDelete(item: AppInfo) {
        showDeleteAppConfirmDialog(item) {

            // The uninstall starts only after the user confirms, and it runs on the IO dispatcher.
            CoroutineScope(Dispatchers.IO).launch {
                AppsManager.uninstallAppAsync(
                    requireContext(),
                    item.packageName
                )
            }

        }
    }


    /** Asks whether to uninstall [item]; [onConfirm] runs only on yes. */
    private fun showDeleteAppConfirmDialog(item: AppInfo, onConfirm: () -> Unit) {
        // Cancel has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.delete_app_confirm, item.name))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()
    }

    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume: ")

        viewModel.apply {
            // The reload runs in viewModelScope, so it is cancelled only when the view model is
            // cleared, not when the fragment pauses.
            viewModelScope.launch { addAppListAdapterData() }

        }
        UserAttribution.apply {
            // While the user is not a promoted user, each resume adds another listener that
            // reloads the list when attribution reports.
            if (!UserAttribution.isPromoteUser) {
                UserAttribution.addAttributionListener() {

                    viewModel.apply {
                        viewModelScope.launch { addAppListAdapterData() }

                    }

                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if a subscriber registers twice, so registration is paired with the
        // unregister in onStop.
        EventBus.getDefault().register(this);
        Log.d(logTag, "onStart: ")

    }

    override fun onStop() {
        super.onStop()
        Log.d(logTag, "onStop: ")
        EventBus.getDefault().unregister(this);

    }


}
