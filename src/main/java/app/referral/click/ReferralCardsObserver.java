/*
 * Drives the referral reward-card screen from four kinds of LiveData emission, chosen by the kind
 * given at construction. Kind 1 checks the fetched reward and either prepares the scratch card or
 * leaves the screen, storing the response and referrer id on the activity. The default kind later
 * draws the card bitmap from that stored rewardResponse and shows the error view while it is still
 * null. Kind 0 reports a successful claim and kind 2 shows errors by tag. Several branches end by
 * hiding the loading indicator or finishing the activity.
 */
package app.referral.click;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityReferralCardsBinding;
import com.pellator.Pluang.ui.referral.ReferralActivity;
import com.pellator.Pluang.ui.referral.ReferralCardsActivity;
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.referral.ReferralRewardResponse;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Triple;

public final class ReferralCardsObserver implements Observer {
    public final int kind;
    public final ReferralCardsActivity activity;

    public ReferralCardsObserver(ReferralCardsActivity referralCardsActivity, int kind) {
        this.kind = kind;
        this.activity = referralCardsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ReferralRewardResponse referralRewardResponse;
        int i = this.kind;
        ReferralCardsActivity referralCardsActivity = this.activity;
        switch (i) {
            case 0:
                // Expects a Triple of reward response, a second value and a Boolean flag; the flag
                // must be non-null because it is unboxed.
                Triple triple = (Triple) obj;
                int i2 = ReferralCardsActivity.DEFAULT_INT;
                referralCardsActivity.getClass();
                // Only a flagged result with both first and second present and status "SUCCESS" in
                // any letter case counts as a claimed reward; anything else is ignored and the
                // shimmer keeps running.
                if (((Boolean) triple.getThird()).booleanValue() && triple.getFirst() != null && triple.getSecond() != null && triple.getThird() != null && "SUCCESS".equalsIgnoreCase(((ReferralRewardResponse) triple.getFirst()).getStatus()) && ((Boolean) triple.getThird()).booleanValue()) {
                    referralCardsActivity.binding.shimmerLayout.stopShimmer();
                    referralCardsActivity.binding.shimmerLayout.setVisibility(View.GONE);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // The reward amount goes both into the event properties and, below, as the
                    // event value.
                    hashMap.put("amount", ((ReferralRewardResponse) triple.getFirst()).getRewardAmount());
                    // The extra texts appear only for non-null, non-empty reward content;
                    // otherwise their visibility is left unchanged.
                    if (((ReferralRewardResponse) triple.getFirst()).getRewardContent() != null && !((ReferralRewardResponse) triple.getFirst()).getRewardContent().isEmpty()) {
                        referralCardsActivity.binding.tvText1.setVisibility(View.VISIBLE);
                        referralCardsActivity.binding.tvText3.setVisibility(View.VISIBLE);
                        referralCardsActivity.binding.tvText3.setText(((ReferralRewardResponse) triple.getFirst()).getRewardContent());
                    }
                    referralCardsActivity.eventHelper.trackEventWithValue("referral_claim_success", ((ReferralRewardResponse) triple.getFirst()).getRewardAmount(), hashMap);
                    return;
                }
                return;
            case 1:
                // Same Triple shape, here with the second element cast to Long as the referrer id.
                Triple triple2 = (Triple) obj;
                int i3 = ReferralCardsActivity.DEFAULT_INT;
                // Loading is hidden before any check, so it is dismissed even when the emission is
                // ignored.
                referralCardsActivity.hideLoading();
                // Only unflagged emissions that carry a response continue past here.
                if (((Boolean) triple2.getThird()).booleanValue() || triple2.getFirst() == null) {
                    return;
                }
                // Status is compared ignoring case: PENDING prepares the card, any other non-empty
                // status means already claimed, and a null or empty status opens the transaction
                // screen; e.g. "claimed" shows the toast and closes.
                if (((ReferralRewardResponse) triple2.getFirst()).getStatus() != null && !((ReferralRewardResponse) triple2.getFirst()).getStatus().isEmpty() && ((ReferralRewardResponse) triple2.getFirst()).getStatus().equalsIgnoreCase("PENDING")) {
                    // A pending reward is shown only when the user's referral status is present
                    // and not SUSPENDED; a null status goes to the referral screen just as
                    // SUSPENDED does.
                    if (((ReferralRewardResponse) triple2.getFirst()).getUserReferralStatus() != null && !((ReferralRewardResponse) triple2.getFirst()).getUserReferralStatus().equalsIgnoreCase("SUSPENDED")) {
                        // Stored on the activity before initRewardCards runs; the default kind
                        // reads rewardResponse later to draw the card.
                        referralCardsActivity.rewardResponse = (ReferralRewardResponse) triple2.getFirst();
                        referralCardsActivity.referrerId = (Long) triple2.getSecond();
                        referralCardsActivity.initRewardCards();
                        referralCardsActivity.binding.scratchCard.setOnScratchListener(new com.pellator.Pluang.ui.referral.ReferralCardScratchListener(referralCardsActivity));
                        return;
                    }
                    ReferralActivity.Companion.getClass();
                    // The referral screen replaces this one, which finishes so back navigation
                    // does not return here.
                    referralCardsActivity.startActivity(ReferralActivity.Companion.createIntent(referralCardsActivity));
                    referralCardsActivity.finish();
                    return;
                } else if (((ReferralRewardResponse) triple2.getFirst()).getStatus() != null && !((ReferralRewardResponse) triple2.getFirst()).getStatus().isEmpty() && !((ReferralRewardResponse) triple2.getFirst()).getStatus().equalsIgnoreCase("PENDING")) {
                    Toast.makeText(referralCardsActivity, referralCardsActivity.getString(R.string.reward_claimed_already), Toast.LENGTH_SHORT).show();
                    referralCardsActivity.finish();
                    return;
                } else {
                    // Null or empty status: open the transaction screen with "asset" and the
                    // remaining arguments null or false, then close this one.
                    referralCardsActivity.startActivity(NewTransactionActivity.Companion.createIntent(referralCardsActivity, "asset", null, null, null, false, null, null, null));
                    referralCardsActivity.finish();
                    return;
                }
            case 2:
                // Expects a Pair of an error tag and an ErrorModel.
                Pair pair = (Pair) obj;
                int i4 = ReferralCardsActivity.DEFAULT_INT;
                referralCardsActivity.getClass();
                // A status code of 0 suppresses the toast; the tag checks below run either way.
                if (((ErrorModel) pair.getSecond()).statusCode != 0) {
                    Toast.makeText(referralCardsActivity, ((ErrorModel) pair.getSecond()).message, Toast.LENGTH_SHORT).show();
                }
                // 8 is View.GONE: an image-generation error also hides the card image, list and
                // text, while a reward-data error leaves them as they are. Any other tag only gets
                // the toast and leaves loading shown.
                if ("getGeneratingImageError".equals(pair.getFirst())) {
                    referralCardsActivity.hideLoading();
                    referralCardsActivity.showErrorView();
                    UtilityKt.setVisibilityOnViews(8, referralCardsActivity.binding.ivImage3, referralCardsActivity.binding.rvCards, referralCardsActivity.binding.tvText5);
                    return;
                } else if ("getRewardDataError".equals(pair.getFirst())) {
                    referralCardsActivity.hideLoading();
                    referralCardsActivity.showErrorView();
                    return;
                } else {
                    return;
                }
            default:
                // Receives the generated image; a null one is replaced by the circular logo
                // drawable so a card can still be drawn.
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap == null) {
                    int i5 = ReferralCardsActivity.DEFAULT_INT;
                    bitmap = BitmapFactoryInstrumentation.decodeResource(referralCardsActivity.getResources(), R.drawable.ic_pluang_logo_circle);
                }
                ReferralRewardResponse referralRewardResponse2 = referralCardsActivity.rewardResponse;
                String referralDescription;
                // A card needs both a non-empty reward string and a non-empty referralDescription.
                // Otherwise the error view shows and the card views are hidden.
                if (referralRewardResponse2 != null && referralRewardResponse2.getRewardString() != null && !referralCardsActivity.rewardResponse.getRewardString().isEmpty() && (referralDescription = referralCardsActivity.referralDescription) != null && !referralDescription.isEmpty()) {
                    Bitmap bitmap2;
                    // With no colour, the blue card uses the response description as subtitle
                    // instead of referralDescription.
                    if ((referralRewardResponse = referralCardsActivity.rewardResponse) != null && referralRewardResponse.getColor() != null && !referralCardsActivity.rewardResponse.getColor().isEmpty()) {
                        String color = referralCardsActivity.rewardResponse.getColor();
                        color.getClass();
                        // Card background follows the reward colour; unknown colours use the blue card
                        switch (color) {
                            case "PURPLE":
                                bitmap2 = referralCardsActivity.imageDrawHelper.drawRewardCard(R.drawable.ic_reward_card_purple, referralCardsActivity.rewardResponse.getRewardString(), referralCardsActivity.referralDescription, bitmap);
                                break;
                            case "ORANGE":
                                bitmap2 = referralCardsActivity.imageDrawHelper.drawRewardCard(R.drawable.ic_reward_card_orange, referralCardsActivity.rewardResponse.getRewardString(), referralCardsActivity.referralDescription, bitmap);
                                break;
                            case "GREEN":
                                bitmap2 = referralCardsActivity.imageDrawHelper.drawRewardCard(R.drawable.ic_reward_card_green, referralCardsActivity.rewardResponse.getRewardString(), referralCardsActivity.referralDescription, bitmap);
                                break;
                            default:
                                bitmap2 = referralCardsActivity.imageDrawHelper.drawRewardCard(R.drawable.ic_reward_card_blue, referralCardsActivity.rewardResponse.getRewardString(), referralCardsActivity.referralDescription, bitmap);
                                break;
                        }
                    } else {
                        bitmap2 = referralCardsActivity.imageDrawHelper.drawRewardCard(R.drawable.ic_reward_card_blue, referralCardsActivity.rewardResponse.getRewardString(), referralCardsActivity.rewardResponse.getDescription(), bitmap);
                    }
                    // If drawing returns null, ivImage2 keeps its previous image, but the card
                    // views are still made visible below (0 is View.VISIBLE).
                    if (bitmap2 != null) {
                        referralCardsActivity.binding.ivImage2.setImageBitmap(bitmap2);
                    }
                    UtilityKt.setVisibilityOnViews(0, referralCardsActivity.binding.ivImage3, referralCardsActivity.binding.rvCards, referralCardsActivity.binding.tvText5);
                } else {
                    referralCardsActivity.showErrorView();
                    UtilityKt.setVisibilityOnViews(8, referralCardsActivity.binding.ivImage3, referralCardsActivity.binding.rvCards, referralCardsActivity.binding.tvText5);
                }
                // Loading is hidden on both the card path and the error path.
                referralCardsActivity.hideLoading();
                return;
        }
    }
}
