/*
 * Shows a bottom sheet that inflates SheetBinding and hands both the binding and the fragment to
 * the supplied callback. The callback runs in onStart, which can happen each time the sheet
 * becomes visible again, so it may run more than once.
 */
package app.wallpaper4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetBindingFragment(
    private val onBindingReady: ApplyWallpaper
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; it is read in onStart, which runs after the view exists.
     */
    private lateinit var binding: SheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root.
        binding = SheetBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The fragment itself is passed along so the callback can act on the sheet, for example to
        // dismiss it.
        onBindingReady.invoke(binding, this)
    }
}
