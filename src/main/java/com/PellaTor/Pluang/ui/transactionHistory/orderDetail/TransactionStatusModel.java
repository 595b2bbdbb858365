package com.pellator.Pluang.ui.transactionHistory.orderDetail;

/**
 * One step of a transaction's status timeline as TransactionStatusTimelineActivity builds it and
 * TransactionStatusTimelineAdapter draws it: a reached (active) step is highlighted, a step
 * reached in error is drawn as rejected, and dateText is shown as the step's time.
 */
public class TransactionStatusModel {
    public boolean isActive;
    public String title;
    public String dateText;
    public String description;
    public boolean isError;

    public TransactionStatusModel() {
    }

    public TransactionStatusModel(boolean isActive, String title, String dateText, String description, boolean isError) {
        this.isActive = isActive;
        this.title = title;
        this.dateText = dateText;
        this.description = description;
        this.isError = isError;
    }

    public String getTimeStamp() {
        return dateText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isHighlighted() {
        return isActive;
    }

    public boolean getRejected() {
        return isError;
    }
}
