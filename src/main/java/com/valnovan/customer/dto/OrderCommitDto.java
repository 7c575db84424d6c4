/*
 * Collects what is needed to commit an order: order id, logistics id, two credit amounts, and
 * receiver name and phone. It passes between components as a Parcelable. Chained setters fill it,
 * and isEmpty reports whether required parts are still missing. The Parcel constructor and
 * writeToParcel handle the fields in one shared order.
 */
package com.valnovan.customer.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCommitDto implements Parcelable {
    private long orderId;
    private long logisticsId;
    private int creditLoan;
    private int creditEarnest;
    private String receiverName;
    private String receiverPhone;

    public OrderCommitDto() {}

    /**
     * Reads long, long, int, int, string, string, matching writeToParcel. Changing only one side
     * would shift values, for example reading the logistics id into orderId.
     */
    protected OrderCommitDto(Parcel in) {
        orderId = in.readLong();
        logisticsId = in.readLong();
        creditLoan = in.readInt();
        creditEarnest = in.readInt();
        receiverName = in.readString();
        receiverPhone = in.readString();
    }

    public static final Creator<OrderCommitDto> CREATOR = new Creator<OrderCommitDto>() {
        @Override
        public OrderCommitDto createFromParcel(Parcel in) {
            return new OrderCommitDto(in);
        }

        @Override
        public OrderCommitDto[] newArray(int size) {
            return new OrderCommitDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(orderId);
        dest.writeLong(logisticsId);
        dest.writeInt(creditLoan);
        dest.writeInt(creditEarnest);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
    }

    public int getCreditEarnest() {
        return creditEarnest;
    }

    public int getCreditLoan() {
        return creditLoan;
    }

    public long getLogisticsId() {
        return logisticsId;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    /**
     * True when orderId is 0 or either receiver string is null or empty; each null test comes
     * first, so a null never reaches isEmpty(). logisticsId and the credit fields are not checked:
     * orderId 12, name "A" and phone "" gives true, while logisticsId 0 with the other three set
     * gives false.
     */
    public boolean isEmpty() {
        return orderId == 0
                || receiverName == null || receiverName.isEmpty()
                || receiverPhone == null || receiverPhone.isEmpty();
    }

    public OrderCommitDto setCreditEarnest(int creditEarnest) {
        this.creditEarnest = creditEarnest;
        return this;
    }

    public OrderCommitDto setCreditLoan(int creditLoan) {
        this.creditLoan = creditLoan;
        return this;
    }

    public OrderCommitDto setLogisticsId(long logisticsId) {
        this.logisticsId = logisticsId;
        return this;
    }

    public OrderCommitDto setOrderId(long orderId) {
        this.orderId = orderId;
        return this;
    }

    public OrderCommitDto setReceiverName(String receiverName) {
        this.receiverName = receiverName;
        return this;
    }

    public OrderCommitDto setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
        return this;
    }
}
