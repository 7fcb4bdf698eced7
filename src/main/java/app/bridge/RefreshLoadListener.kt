package app.bridge

class RefreshLoadListener(fragment: WallpaperFragment, adapter: WallpaperPairAdapter) :
    g7.e, g7.d_2 {

    private var adapter: WallpaperPairAdapter = adapter
    private var fragment: WallpaperFragment = fragment


    init {
        this.adapter = adapter
        this.fragment = fragment
    }

    /**
     * Both callbacks hand the same refresh layout on, so the page callbacks can update its state.
     */
    override fun a(refreshLayout: e7.d_2) {
        WallpaperFragment.refreshPage(fragment, adapter, refreshLayout, 2)

    }

    override fun b(refreshLayout: e7.d_2) {
        fragment.loadPage(adapter, true, refreshLayout)

    }
}
