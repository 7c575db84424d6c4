/*
 * Holds an order request, with origin and destination codes, a list of CarDto lines and four
 * option flags, and passes it between components as a Parcelable. A new instance starts with an
 * empty list, delivery and insurance on, and invoice and credit off; chained setters then change
 * it. The car list is parcelled element by element through CarDto's own CREATOR, so CarDto's field
 * order matters here too.
 */
package com.valnovan.customer.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderCreateDto implements Parcelable {
    private int fromCode;
    private int toCode;
    private List<CarDto> cars;
    private boolean invoice;
    private boolean delivery;
    private boolean credit;
    private boolean insurance;

    public OrderCreateDto() {
        this.cars = new ArrayList<>();
        this.invoice = false;
        this.delivery = true;
        this.credit = false;
        this.insurance = true;
    }

    /**
     * Rebuilds from a Parcel without the no-arg constructor's defaults, so the flags come only
     * from the stored bytes. createTypedArrayList reads the count written by writeTypedList and
     * then each CarDto.
     */
    protected OrderCreateDto(Parcel in) {
        fromCode = in.readInt();
        toCode = in.readInt();
        cars = in.createTypedArrayList(CarDto.CREATOR);
        invoice = in.readByte() != 0;
        delivery = in.readByte() != 0;
        credit = in.readByte() != 0;
        insurance = in.readByte() != 0;
    }

    public static final Creator<OrderCreateDto> CREATOR = new Creator<OrderCreateDto>() {
        @Override
        public OrderCreateDto createFromParcel(Parcel in) {
            return new OrderCreateDto(in);
        }

        @Override
        public OrderCreateDto[] newArray(int size) {
            return new OrderCreateDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fromCode);
        dest.writeInt(toCode);
        dest.writeTypedList(cars);
        // Booleans are written as single bytes: 1 for true, 0 for false
        dest.writeByte((byte) (invoice ? 1 : 0));
        dest.writeByte((byte) (delivery ? 1 : 0));
        dest.writeByte((byte) (credit ? 1 : 0));
        dest.writeByte((byte) (insurance ? 1 : 0));
    }

    /**
     * Returns the stored list itself, so adding a CarDto to the result changes this DTO.
     */
    public List<CarDto> getCars() {
        return cars;
    }

    public int getFromCode() {
        return fromCode;
    }

    public int getToCode() {
        return toCode;
    }

    public boolean isCredit() {
        return credit;
    }

    public boolean isDelivery() {
        return delivery;
    }

    /**
     * True when either city code is 0 or there is no car: codes 110 and 0 give true, and so does a
     * null or empty list.
     */
    public boolean isEmpty() {
        return fromCode == 0 || toCode == 0 || cars == null || cars.isEmpty();
    }

    public boolean isInsurance() {
        return insurance;
    }

    public boolean isInvoice() {
        return invoice;
    }

    /**
     * Keeps the caller's list reference; passing null makes isEmpty return true.
     */
    public OrderCreateDto setCars(List<CarDto> cars) {
        this.cars = cars;
        return this;
    }

    public OrderCreateDto setCredit(boolean credit) {
        this.credit = credit;
        return this;
    }

    public OrderCreateDto setDelivery(boolean delivery) {
        this.delivery = delivery;
        return this;
    }

    public OrderCreateDto setFromCode(int fromCode) {
        this.fromCode = fromCode;
        return this;
    }

    public OrderCreateDto setInsurance(boolean insurance) {
        this.insurance = insurance;
        return this;
    }

    public OrderCreateDto setInvoice(boolean invoice) {
        this.invoice = invoice;
        return this;
    }

    public OrderCreateDto setToCode(int toCode) {
        this.toCode = toCode;
        return this;
    }
}
