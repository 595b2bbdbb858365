/*
 * Routes values from LiveData to a CryptoOrderBookFragment, with observerKind deciding how value
 * is cast and which fragment handler gets it. Order book states go to handleOrderBookState, and
 * socket payloads, which may be null, go to handleSocketResponse. Disclaimer data is applied
 * directly to the fragment's views.
 */
package app.crypto.overview

import android.text.Html
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoOrderBookFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData
import com.pellator.domain.model.socket.SocketDataResponse

// observerKind 0 and 1: order book state, 3: disclaimer data, others: socket updates
class OrderBookObserver(
    val fragment: CryptoOrderBookFragment,
    val observerKind: Int
) : Observer<Any?> {
    /**
     * A value of the wrong type for the kind throws ClassCastException; kinds 0 and 1 run the same
     * code, as do kind 2 and the fallback.
     */
    override fun onChanged(value: Any?) {
        when (observerKind) {
            0 -> {
                val ourType = fragment
                @Suppress("UNCHECKED_CAST")
                val it = value as UIState<CryptoOrderBookData>
                ourType.run { handleOrderBookState(it) }
            }
            1 -> {
                val ourType = fragment
                @Suppress("UNCHECKED_CAST")
                val it = value as UIState<CryptoOrderBookData>
                ourType.run { handleOrderBookState(it) }
            }
            2 -> {
                val ourType = fragment
                val it = value as SocketDataResponse?
                ourType.run { handleSocketResponse(it) }
            }
            3 -> {
                val ourType = fragment
                val data = value as AssetHomeConstData
                ourType.run {
                    val disclaimerImage = data.disclaimerLogo
                    val disclaimer = data.disclaimer
                    // Disclaimer views are touched only while the fragment has an activity and is
                    // added; binding!! still throws if binding is null at that point.
                    if (activity != null && isAdded) {
                        binding!!.apply {
                            when {
                                // Only visibility is set here: the logo shows for a non-empty
                                // disclaimerLogo and hides for null or empty.
                                !disclaimerImage.isNullOrEmpty() -> {
                                    ivPoweredBy.showView()
                                }
                                else -> ivPoweredBy.hideView()
                            }

                            when {
                                disclaimer != null -> {
                                    tvLicencedByDesc.showView()
                                    // The disclaimer text and a terms string picked by dark mode
                                    // are joined with one space and parsed as HTML, so markup in
                                    // either is rendered; an empty but non-null disclaimer still
                                    // shows the view.
                                    val url =
                                        ("%s %s").format(
                                            disclaimer, if (isDarkMode()) {
                                                getString(R.string.view_read_tnc_dark)
                                            } else getString(
                                                R.string.view_read_tnc
                                            )
                                        )
                                    tvLicencedByDesc.text =
                                        Html.fromHtml(url)
                                }
                                else -> tvLicencedByDesc.hideView()
                            }
                        }
                    }
                }
            }
            else -> {
                val ourType = fragment
                val it = value as SocketDataResponse?
                ourType.run { handleSocketResponse(it) }
            }
        }
    }
}
