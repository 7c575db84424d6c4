/*
 * Holds one shipping order, with its route, carrier, list of cars, service flags, credit amounts,
 * fees and contact people, and moves it between Android components as a Parcel. writeToParcel
 * emits the fields in a fixed sequence and the Parcel constructor reads them back in that same
 * sequence. Adding or reordering a field therefore means editing both places identically. The
 * nested car list is flattened through OrderCar's own writeToParcel and rebuilt through
 * OrderCar.CREATOR.
 */
package com.valnovan.common.data.source.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order implements Parcelable {
    public static final String TABLE_NAME = "orders";
    public long id;
    public String orderNo;
    public int status;
    public String statusDesc;
    public int payStatus;
    public String payStatusDesc;
    public int fromCode;
    public int toCode;
    public String fromCity;
    public String toCity;
    public long logisticsId;
    public String logisticsCompany;
    public List<OrderCar> cars;
    public int totalCarPrice;
    public String source;
    public boolean invoice;
    public boolean delivery;
    public boolean credit;
    public boolean insurance;
    public int creditLoan;
    public int creditEarnest;
    public int creditPrepay;
    public int creditBalance;
    public int creditInterest;
    public int creditRealPrepay;
    public int shippingFee;
    public int insuranceFee;
    public int fetchFee;
    public int deliveryFee;
    public int invoiceFee;
    public int totalFee;
    public String senderName;
    public String senderPhone;
    public String shippingName;
    public String shippingPhone;
    public String driverName;
    public String driverPhone;
    /**
     * Gson maps the JSON key receiverName onto this field, so the JSON name and the Java field
     * name differ; renaming the field alone keeps the JSON mapping intact.
     */
    @SerializedName("receiverName")
    public String receiverrName;
    public String receiverPhone;

    protected Order(Parcel in) {
        id = in.readLong();
        orderNo = in.readString();
        status = in.readInt();
        statusDesc = in.readString();
        payStatus = in.readInt();
        payStatusDesc = in.readString();
        fromCode = in.readInt();
        toCode = in.readInt();
        fromCity = in.readString();
        toCity = in.readString();
        logisticsId = in.readLong();
        logisticsCompany = in.readString();
        // Rebuilds the car list with OrderCar.CREATOR, and each element is read in OrderCar's own
        // field order. A null list written by writeTypedList comes back as null, not as an empty
        // list.
        cars = in.createTypedArrayList(OrderCar.CREATOR);
        totalCarPrice = in.readInt();
        source = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads as true, which matches the
        // 1 or 0 that writeToParcel writes.
        invoice = in.readByte() != 0;
        delivery = in.readByte() != 0;
        credit = in.readByte() != 0;
        insurance = in.readByte() != 0;
        creditLoan = in.readInt();
        creditEarnest = in.readInt();
        creditPrepay = in.readInt();
        creditBalance = in.readInt();
        creditInterest = in.readInt();
        creditRealPrepay = in.readInt();
        shippingFee = in.readInt();
        insuranceFee = in.readInt();
        fetchFee = in.readInt();
        deliveryFee = in.readInt();
        invoiceFee = in.readInt();
        totalFee = in.readInt();
        senderName = in.readString();
        senderPhone = in.readString();
        shippingName = in.readString();
        shippingPhone = in.readString();
        driverName = in.readString();
        driverPhone = in.readString();
        receiverrName = in.readString();
        receiverPhone = in.readString();
    }

    public Order() {

    }

    /**
     * Android uses this factory to recreate orders from a Parcel through the protected
     * constructor, and to size arrays through newArray.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(orderNo);
        dest.writeInt(status);
        dest.writeString(statusDesc);
        dest.writeInt(payStatus);
        dest.writeString(payStatusDesc);
        dest.writeInt(fromCode);
        dest.writeInt(toCode);
        dest.writeString(fromCity);
        dest.writeString(toCity);
        dest.writeLong(logisticsId);
        dest.writeString(logisticsCompany);
        // Writes the list length followed by each car. This call must stay at the same position as
        // createTypedArrayList in the constructor, or every later field is read out of step.
        dest.writeTypedList(cars);
        dest.writeInt(totalCarPrice);
        dest.writeString(source);
        // Encodes each flag as 1 or 0. For example, insurance set to true writes byte 1, which the
        // constructor turns back into true.
        dest.writeByte((byte) (invoice ? 1 : 0));
        dest.writeByte((byte) (delivery ? 1 : 0));
        dest.writeByte((byte) (credit ? 1 : 0));
        dest.writeByte((byte) (insurance ? 1 : 0));
        dest.writeInt(creditLoan);
        dest.writeInt(creditEarnest);
        dest.writeInt(creditPrepay);
        dest.writeInt(creditBalance);
        dest.writeInt(creditInterest);
        dest.writeInt(creditRealPrepay);
        dest.writeInt(shippingFee);
        dest.writeInt(insuranceFee);
        dest.writeInt(fetchFee);
        dest.writeInt(deliveryFee);
        dest.writeInt(invoiceFee);
        dest.writeInt(totalFee);
        dest.writeString(senderName);
        dest.writeString(senderPhone);
        dest.writeString(shippingName);
        dest.writeString(shippingPhone);
        dest.writeString(driverName);
        dest.writeString(driverPhone);
        dest.writeString(receiverrName);
        dest.writeString(receiverPhone);
    }
}
