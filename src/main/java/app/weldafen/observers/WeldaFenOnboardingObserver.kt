/*
 * Reacts to observed updates for the onboarding screen, and the action code decides how the
 * untyped value is read. Code 0 expects a steps response or null. It builds one pager page per
 * card and then wires the tab strip, back button, page listener and swipe listener to the
 * activity. Any other code expects a pair made of an error name and an ErrorModel. It shows the
 * message when the error code is non-zero, and for the onboarding error it replaces this screen
 * with the detail screen.
 */
package app.weldafen.observers

import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.dialogs.ClickDispatcher
import com.PellaTor.R
import com.PellaTor.databinding.ActivityDefiOnboardingBinding
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingActivity
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingPageListener
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingSwipeListener
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenOnBoardingStepsResponse
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse

class WeldaFenOnboardingObserver(val activity: WeldaFenOnboardingActivity, val action: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when(action) {

            0->{
                // A non-null value of another type throws ClassCastException here.
                val response = it as WeldaFenOnBoardingStepsResponse?
                activity.hideLoading()
                // Loading is hidden before the null check, so a null response leaves the pager
                // unset but still removes the spinner.
                if (response != null) {
                    val binding: ActivityDefiOnboardingBinding = activity.binding
                    binding.tvSwipeText.text = response.swipeText
                    val pages = ArrayList<View>()
                    for (i in 0 until response.cards.size) {
                        val card: OnBoardingCardsResponse = response.cards[i]
                        // Destructuring takes the card's first four components in declaration
                        // order.
                        val (title, description, subDescription, imageUrl) = card
                        val child = activity.layoutInflater.inflate(R.layout.cuan_onboarding_item, null)
                        val titleView: AppCompatTextView = child.findViewById(R.id.tv_title)
                        val descriptionView: AppCompatTextView = child.findViewById(R.id.tv_desc)
                        val imageView: AppCompatImageView = child.findViewById(R.id.iv_onboarding)
                        val subDescriptionView: AppCompatTextView = child.findViewById(R.id.tv_sub_desc)
                        // Each field is applied only when present, so a missing field keeps the
                        // layout's default. The sub description view becomes visible only when its
                        // text is non-null.
                        if (!imageUrl.isNullOrEmpty()) {
                            ImageHelper.loadImage(activity, imageUrl, imageView, R.color.green1F3)
                        }
                        if (title != null) {
                            titleView.text = title
                        }
                        if (description != null) {
                            descriptionView.text = description
                        }
                        if (subDescription != null) {
                            subDescriptionView.visibility = View.VISIBLE
                            subDescriptionView.text = subDescription
                        }
                        pages.add(child)
                    }
                    val adapter = OnboardingPagerAdapter(pages)
                    val viewPager: ViewPager = binding.viewPager
                    viewPager.adapter = adapter
                    // Setting the limit to the page count, for example 3 for three cards, keeps
                    // every card page instantiated instead of destroying pages that are far away.
                    viewPager.offscreenPageLimit = pages.size
                    // Listeners are cleared before setupWithViewPager adds the tab listener. This
                    // way, a repeated response does not stack a second
                    // WeldaFenOnboardingPageListener.
                    viewPager.clearOnPageChangeListeners()
                    binding.tabLayout.setupWithViewPager(viewPager)
                    binding.backButton.setOnClickListener(ClickDispatcher(activity, 8))
                    viewPager.addOnPageChangeListener(WeldaFenOnboardingPageListener(activity))
                    binding.nextSwipeLayout.setSwipeListener(WeldaFenOnboardingSwipeListener(activity))
                }
            }

            else->{
                // This is an unchecked cast. The first element names the request that failed.
                val pair = it as Pair<String, ErrorModel>
                val errorModel = pair.second
                // A code of 0 suppresses the toast but not the redirect below.
                if (errorModel.code != 0) {
                    Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show()
                }
                // Only the onboarding load error closes this screen and opens the detail screen
                // for the same crypto currency. Other error names only show the toast.
                if (pair.first == "weldaFenOnboardingError") {
                    activity.hideLoading()
                    activity.finish()
                    activity.startActivity(WeldaFenDetailActivity.createIntent(activity, activity.cryptoCurrency))
                }
            }

        }
    }
}
