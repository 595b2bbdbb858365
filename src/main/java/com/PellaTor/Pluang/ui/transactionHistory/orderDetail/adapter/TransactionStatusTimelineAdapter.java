/*
 * Renders an order's status timeline, one row per TransactionStatusModel in statusList, in list
 * order. onCreateViewHolder inflates a full-width row. onBindViewHolder fills it: it shows the
 * date and description only when they are present, and it styles the dot icon, the connector below
 * the dot and the title color from the row's highlighted and rejected flags. The highlightLine
 * flag is fixed at construction and decides whether those rows recolor their connector. The last
 * row hides its connector, so the timeline ends at its final dot.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ItemTimelineStatusBinding;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.TransactionStatusModel;

import java.util.List;

public class TransactionStatusTimelineAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<TransactionStatusModel> statusList;

    /**
     * When true, highlighted and rejected rows leave lowerLine's background as it is instead of
     * painting it a solid color.
     */
    public final boolean highlightLine;

    public TransactionStatusTimelineAdapter(Context context,List<TransactionStatusModel> status,boolean highLightLine) {
        this.context=context;
        this.statusList=status;
        this.highlightLine=highLightLine;
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    /**
     * Holds the row's generated binding so each bind reaches its views without calling
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ItemTimelineStatusBinding binding;

        public MyViewHolder(@NonNull ItemTimelineStatusBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        List<TransactionStatusModel> transactionStatusModels = statusList;
        TransactionStatusModel uniHistoryModel = transactionStatusModels.get(position);
        // The timestamp must not be null, because equals is called on it. Only an exact empty
        // string hides the date.
        String timestamp=uniHistoryModel.getTimeStamp();

        if(!timestamp.equals("")){
            viewHolder.binding.dateValueText.setVisibility(View.VISIBLE);
            viewHolder.binding.dateValueText.setText(timestamp);
        }else{
            viewHolder.binding.dateValueText.setVisibility(View.GONE);

        }
        viewHolder.binding.titleTv.setText(uniHistoryModel.getTitle());


        String description=uniHistoryModel.getDescription();


        // A null or an empty description both collapse descTv with GONE, so the row takes no space
        // for it.
        if(description!=null &&!description.isEmpty()){
            viewHolder.binding.descTv.setVisibility(View.VISIBLE);
            viewHolder.binding.descTv.setText(uniHistoryModel.getDescription());
        }else{
            viewHolder.binding.descTv.setVisibility(View.GONE);
        }


        // Both branches set the icon and title color, because a recycled holder would otherwise
        // keep the look of the item it last showed.
        boolean isHighLighted = uniHistoryModel.isHighlighted();
        boolean isRejected=uniHistoryModel.getRejected();
        if(isHighLighted) {
            viewHolder.binding.iv.setImageDrawable(context.getDrawable(R.drawable.ic_circle_status_blue4a_blue164a_timeline));
            if (!highlightLine) {
                @ColorInt int lineColor = context.getResources().getColor(R.color.primaryColor);
                viewHolder.binding.lowerLine.setBackgroundColor(lineColor);
            }

            @ColorInt int titleColor = context.getResources().getColor(R.color.primaryTextColor);
            viewHolder.binding.titleTv.setTextColor(titleColor);

        }else{
            viewHolder.binding.iv.setImageDrawable(context.getDrawable(R.drawable.ic_circle_status_gray99_grayeb_timeline));

            // Non-highlighted rows get the dotted connector whatever highlightLine is.
            Drawable d= context.getResources().getDrawable(R.drawable.dotted_line_status);

            viewHolder.binding.lowerLine.setBackground(d);

            @ColorInt int titleColor = context.getResources().getColor(R.color.secondaryTextColor40);
            viewHolder.binding.titleTv.setTextColor(titleColor);

        }

        // This runs after the highlight branch, so the red icon replaces the blue or gray one. The
        // title color chosen above is kept.
        if(isRejected){
            viewHolder.binding.iv.setImageDrawable(context.getDrawable(R.drawable.ic_circle_status_redf5_red16f5_timeline));
            if (!highlightLine) {
                @ColorInt int lineColor = context.getResources().getColor(R.color.redF5);
                viewHolder.binding.lowerLine.setBackgroundColor(lineColor);
            }

        }


        // INVISIBLE keeps the connector's space in the layout, where GONE would remove it. With
        // three statuses, only position 2 hides it, and every bind sets visibility again for
        // recycled rows.
        if (position == statusList.size() -1) {

            viewHolder.binding.lowerLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.binding.lowerLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemTimelineStatusBinding binding=ItemTimelineStatusBinding.inflate(layoutInflater, parent, false);
        View root = binding.getRoot();
        // Forces full width and wrap-content height, replacing whatever params the item layout
        // declares.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(binding);
    }
}
