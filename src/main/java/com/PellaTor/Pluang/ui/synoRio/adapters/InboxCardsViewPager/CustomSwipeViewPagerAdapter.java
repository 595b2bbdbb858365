/*
 * Supplies ViewPager pages: one per inbox card plus a fixed final page. instantiateItem inflates
 * each page afresh, fills it from the inboxCards entry at that position and draws a row of dots
 * marking the position. The final page only offers a dismiss-all button. Clicks go to the fragment
 * passed in, which must implement OnInboxCardClick. Each page's root view is also the key object
 * returned, and isViewFromObject and destroyItem rely on that.
 */
package com.pellator.Pluang.ui.synoRio.adapters.InboxCardsViewPager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemSynoRioInboxCardBinding;
import com.PellaTor.databinding.ItemSynoRioInboxCardLastBinding;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.image.ImageHelper;
import com.pellator.domain.model.synoRio.SynoRioInbox;

import java.lang.ref.WeakReference;
import java.util.List;

public class CustomSwipeViewPagerAdapter extends PagerAdapter {
    public final List<SynoRioInbox> inboxCards;
    public final Context context;
    public final OnInboxCardClick clickListener;

    public CustomSwipeViewPagerAdapter(List<SynoRioInbox> inboxCards, WeakReference<Context> context, WeakReference<Fragment> clickListener) {
        this.inboxCards = inboxCards;
        // The fragment is cast to OnInboxCardClick, so one that does not implement it throws
        // ClassCastException at construction; both references are read once and kept as ordinary
        // fields.
        this.clickListener = (OnInboxCardClick) clickListener.get();
        this.context = context.get();
    }

    /**
     * Callbacks for a card's button and for the final page's dismiss-all button.
     */
    public interface OnInboxCardClick {
        void onInboxCardClick(SynoRioInbox inboxCard);

        void onDismissAllClick();
    }

    @Override
    public int getCount() {
        return inboxCards.size() + 1; // the extra one because of one more card is rendering for static layout
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ConstraintLayout layoutConstraint;
        // With three cards getCount is 4, so positions 0 to 2 are cards and position 3 is the
        // dismiss-all page.
        if (position + 1 == getCount()) {
            InboxLastCardViewHolder viewHolder = new InboxLastCardViewHolder();
            ItemSynoRioInboxCardLastBinding inboxLastCardsBinding = ItemSynoRioInboxCardLastBinding.inflate(LayoutInflater.from(context), container, false);
            layoutConstraint = inboxLastCardsBinding.getRoot();

            inboxLastCardsBinding.dismissAllCardBtn.setOnClickListener(view -> {
                clickListener.onDismissAllClick();
            });

        } else {
            InboxCardViewHolder viewHolder = new InboxCardViewHolder();
            ItemSynoRioInboxCardBinding binding = viewHolder.binding = ItemSynoRioInboxCardBinding.inflate(LayoutInflater.from(context), container, false);
            layoutConstraint = binding.getRoot();

            // The width is forced to 200 pixels; layout params exist here because the binding was
            // inflated against the container.
            layoutConstraint.getLayoutParams().width = 200;

            // A null entry still produces a page, left with the layout's default contents and no
            // dots.
            if (inboxCards.get(position) != null) {
                SynoRioInbox inboxCard = inboxCards.get(position);
                viewHolder.binding.titleTv.setText(inboxCard.getTitle());
                viewHolder.binding.descTv.setText(inboxCard.getDescription());
                if (inboxCard.isNew) {
                    viewHolder.binding.tvNewLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.binding.tvNewLabel.setVisibility(View.GONE);
                }

                // The button and arrow show only for non-empty text; otherwise both are hidden and
                // the card has no click action.
                if (inboxCard.getButton() != null && inboxCard.getButton().getText() != null && !inboxCard.getButton().getText().isEmpty()) {
                    viewHolder.binding.button.setVisibility(View.VISIBLE);
                    viewHolder.binding.ivArrow.setVisibility(View.VISIBLE);

                    String buttonText = inboxCard.getButton().getText();
                    // The non-empty check above keeps substring(0, 1) valid; for example "VIEW
                    // DETAILS" becomes "View details".
                    buttonText = buttonText.substring(0, 1).toUpperCase() + buttonText.substring(1).toLowerCase();

                    viewHolder.binding.button.setText(buttonText.trim());

                    viewHolder.binding.button.setOnClickListener(view -> {
                        clickListener.onInboxCardClick(inboxCard);
                    });
                } else {
                    viewHolder.binding.button.setVisibility(View.GONE);
                    viewHolder.binding.ivArrow.setVisibility(View.GONE);
                }

                // Without an icon, iconRight keeps whatever the layout defines.
                if (!TextUtils.isEmpty(inboxCard.icon)) {
                    // load icon
                    ImageHelper.loadImage(context, inboxCard.icon, viewHolder.binding.iconRight, R.color.white);
                }

                // toggling the dots
                int viewSize = inboxCards.size();
                // Each card page carries its own dot row, one dot per real card, so the final page
                // is not counted; with three cards, page 1 shows inactive, active, inactive.
                ImageView[] dots = new ImageView[viewSize];
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // One params object with 4 dp side margins is shared by every dot.
                layoutParams.setMargins(UtilityKt.dpToPxApp(4), 0, UtilityKt.dpToPxApp(4), 0);
                viewHolder.binding.llInboxDotsIndicator.removeAllViews();

                for (int i = 0; i < viewSize; i++) {
                    dots[i] = new ImageView(context);
                    if (i == position) {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.inbox_card_dot_indicator_circle_active));
                    } else {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.inbox_card_dot_indicator_inactive));
                    }
                    dots[i].setLayoutParams(layoutParams);
                    viewHolder.binding.llInboxDotsIndicator.addView(dots[i]);
                }
            }
        }

        // The page is attached and returned as its own key, matching the identity check in
        // isViewFromObject.
        container.addView(layoutConstraint);
        return layoutConstraint;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same root view that instantiateItem returned; every returned object is a
        // ConstraintLayout, so the cast holds.
        container.removeView((ConstraintLayout) object);
    }
}
