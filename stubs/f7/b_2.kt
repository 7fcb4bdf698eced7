/* Stand-in for SmartRefreshLayout's RefreshState under its optimizer name (f7.b_2), in the same
 * order: A None … Q TwoLevelFinish. Each entry holds the real state; w isDragging, x isOpening,
 * y isFinishing. */
package f7

import com.scwang.smart.refresh.layout.constant.RefreshState

enum class b_2(@JvmField val state: RefreshState) {
    A(RefreshState.None), B(RefreshState.PullDownToRefresh), C(RefreshState.PullUpToLoad),
    D(RefreshState.PullDownCanceled), E(RefreshState.PullUpCanceled), F(RefreshState.ReleaseToRefresh),
    G(RefreshState.ReleaseToLoad), H(RefreshState.ReleaseToTwoLevel), I(RefreshState.TwoLevelReleased),
    J(RefreshState.RefreshReleased), K(RefreshState.LoadReleased), L(RefreshState.Refreshing),
    M(RefreshState.Loading), N(RefreshState.TwoLevel), O(RefreshState.RefreshFinish),
    P(RefreshState.LoadFinish), Q(RefreshState.TwoLevelFinish);

    val w: Boolean get() = state.isDragging
    val x: Boolean get() = state.isOpening
    val y: Boolean get() = state.isFinishing

    companion object {
        @JvmStatic
        fun of(state: RefreshState): b_2 = values()[state.ordinal]
    }
}
