/*
 * Plain value holder for one logistics quote. It holds a company name and id, a credit
 * description, several fee amounts stored as ints, peroid, srv, a float rate and a total. Every
 * setter returns this, so a quote can be filled in with one chained expression.
 */
package com.valnovan.common.vo;

public class LogisticsPrice {

    private String company;
    /**
     * A long, unlike the int fee fields.
     */
    private long companyId;
    private String creditDesc;
    private int deliveryFee;
    private int fetchFee;
    private int insuranceFee;
    private int invoiceFee;
    private int peroid;
    /**
     * The only fractional field. As a float, values such as 0.1 are held only approximately.
     */
    private float rate;
    private int shippingFee;
    private int srv;
    /**
     * Stored exactly as set; no method here adds up the other fees to produce it.
     */
    private int totalFee;

    public String getCompany() {
        return company;
    }

    /**
     * Returns 0 until setCompanyId is called, as every numeric field does by default.
     */
    public long getCompanyId() {
        return companyId;
    }

    public String getCreditDesc() {
        return creditDesc;
    }

    public int getDeliveryFee() {
        return deliveryFee;
    }

    public int getFetchFee() {
        return fetchFee;
    }

    public int getInsuranceFee() {
        return insuranceFee;
    }

    public int getInvoiceFee() {
        return invoiceFee;
    }

    public int getPeroid() {
        return peroid;
    }

    public float getRate() {
        return rate;
    }

    public int getShippingFee() {
        return shippingFee;
    }

    public int getSrv() {
        return srv;
    }

    public int getTotalFee() {
        return totalFee;
    }

    /**
     * Setters do no checks, so null strings and negative amounts are stored unchanged.
     */
    public LogisticsPrice setCompany(String company) {
        this.company = company;
        return this;
    }

    public LogisticsPrice setCompanyId(long companyId) {
        this.companyId = companyId;
        return this;
    }

    public LogisticsPrice setCreditDesc(String creditDesc) {
        this.creditDesc = creditDesc;
        return this;
    }

    public LogisticsPrice setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
        return this;
    }

    public LogisticsPrice setFetchFee(int fetchFee) {
        this.fetchFee = fetchFee;
        return this;
    }

    public LogisticsPrice setInsuranceFee(int insuranceFee) {
        this.insuranceFee = insuranceFee;
        return this;
    }

    public LogisticsPrice setInvoiceFee(int invoiceFee) {
        this.invoiceFee = invoiceFee;
        return this;
    }

    public LogisticsPrice setPeroid(int peroid) {
        this.peroid = peroid;
        return this;
    }

    public LogisticsPrice setRate(float rate) {
        this.rate = rate;
        return this;
    }

    public LogisticsPrice setShippingFee(int shippingFee) {
        this.shippingFee = shippingFee;
        return this;
    }

    public LogisticsPrice setSrv(int srv) {
        this.srv = srv;
        return this;
    }

    public LogisticsPrice setTotalFee(int totalFee) {
        this.totalFee = totalFee;
        return this;
    }
}
