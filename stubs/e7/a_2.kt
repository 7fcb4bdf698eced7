/* SmartRefreshLayout's RefreshComponent (e7.a_2) and RefreshFooter (e7.b_2) under their optimizer
 * names. */
package e7

typealias a_2 = com.scwang.smart.refresh.layout.api.RefreshComponent
typealias b_2 = com.scwang.smart.refresh.layout.api.RefreshFooter
