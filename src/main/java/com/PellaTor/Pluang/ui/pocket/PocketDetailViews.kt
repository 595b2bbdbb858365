package com.pellator.Pluang.ui.pocket

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPocketDetailAssetBinding
import com.bumptech.glide.Glide
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketKycResponse

/** The pocket page's KYC state: the pocket's KYC check and whether the user has a crypto account. */
data class UserKyc1Response(
    val pocketKycResponse: PocketKycResponse?,
    val haveCryptoAccount: Boolean
)

/** Runs the block of the state's kind: loading, success (with its value) or error. */
fun <T> handleViewState(
    state: UIState<T>?,
    onLoading: () -> Unit,
    onSuccess: (T?) -> Unit,
    onError: (Throwable?) -> Unit = {}
) {
    when (state) {
        is UIState.Loading -> onLoading()
        is UIState.Success -> onSuccess(state.value)
        is UIState.Error -> onError(state.error)
        null -> {}
    }
}

/** Any context will do (the page passes the application's). */
fun setImageViewImageFromUrl(imageView: AppCompatImageView, url: String?, context: Context) {
    Glide.with(context).load(url).into(imageView)
}

fun setTextViewsText(texts: List<Pair<TextView, String?>>) {
    texts.forEach { (view, text) -> view.text = text }
}

/** Sets the given margins (in dp) on the view, keeping the others. */
fun View.margin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    left?.let { params.leftMargin = dpToPx(it.toFloat()) }
    top?.let { params.topMargin = dpToPx(it.toFloat()) }
    right?.let { params.rightMargin = dpToPx(it.toFloat()) }
    bottom?.let { params.bottomMargin = dpToPx(it.toFloat()) }
    layoutParams = params
}

/** One asset of a pocket on its page: icon, name, code and its share of the pocket. */
class PocketAssetListItem(context: Context, assetItem: PocketAllocationItem) : FrameLayout(context) {
    val binding = ItemPocketDetailAssetBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.apply {
            ImageHelper.loadImage(context, assetItem.assetIcon, ivAsset, R.drawable.ic_gold)
            tvAssetName.text = assetItem.assetName ?: assetItem.assetCode
            tvAssetDesc.text = assetItem.assetCode
            tvAssetPercentage.text = assetItem.percentage?.let { "$it%" }
            ivArrow.hideView()
            ivSparkline.hideView()
            tvHalt.hideView()
        }
    }
}
