/*
 * Holds the decoded result of a merchant top-up call: an integer status code plus a nested record
 * of the order's id, gross amount, status and time, which Gson fills either by field name or by
 * the snake_case keys given in the annotations.
 */
package com.pellator.data.models.wallet.merchantTopUp;

import com.google.gson.annotations.SerializedName;

public class MerchantTopUpResponseNw {

  /**
   * These two fields have no SerializedName annotation, so Gson matches them to the JSON keys
   * "statusCode" and "data" exactly as the fields are spelled.
   */
  private int statusCode;
  private ResponseData data;

  public ResponseData getData() {
    return data;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public void setData(ResponseData data) {
    this.data = data;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  /**
   * The amount and the time are kept as the raw JSON strings, not parsed into numbers or dates.
   */
  public class ResponseData {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("gross_amount")
    private String grossAmount;

    @SerializedName("transaction_status")
    private String transactionStatus;

    @SerializedName("transaction_time")
    private String transactionTime;

    public String getGrossAmount() {
      return grossAmount;
    }

    public String getOrderId() {
      return orderId;
    }

    public String getTransactionStatus() {
      return transactionStatus;
    }

    public String getTransactionTime() {
      return transactionTime;
    }

    public void setGrossAmount(String grossAmount) {
      this.grossAmount = grossAmount;
    }

    public void setOrderId(String orderId) {
      this.orderId = orderId;
    }

    public void setTransactionStatus(String transactionStatus) {
      this.transactionStatus = transactionStatus;
    }

    public void setTransactionTime(String transactionTime) {
      this.transactionTime = transactionTime;
    }
  }
}
