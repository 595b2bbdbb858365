package com.pellator.Pluang.ui.transactionHistory.orderDetail;

/**
 * One step of a transaction's status timeline: its title, the time it was reached (text) and a
 * description; a highlighted step is one reached, a rejected one ended the transaction in error.
 */
public class TransactionStatusModel {
    public boolean highlighted;
    public String title;
    public String timeStamp;
    public String description;
    public boolean rejected;

    public TransactionStatusModel() {
    }

    public TransactionStatusModel(boolean highlighted, String title, String timeStamp, String description, boolean rejected) {
        this.highlighted = highlighted;
        this.title = title;
        this.timeStamp = timeStamp;
        this.description = description;
        this.rejected = rejected;
    }

    public String getTitle() {
        return title;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getDescription() {
        return description;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean getRejected() {
        return rejected;
    }
}
