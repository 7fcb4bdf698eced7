/*
 * A base fragment that builds its view binding in onCreateView, then runs setupData and then
 * setupViews. Subclasses hook in only through the three abstract methods, because onCreateView is
 * final.
 */
package wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<T : ViewBinding> : Fragment() {

    /**
     * binding is lateinit, so reading it before onCreateView has run throws.
     */
    lateinit var binding: T

    abstract fun createBinding(): T

    abstract fun setupViews()

    abstract fun setupData()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding()
        setupData()
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
