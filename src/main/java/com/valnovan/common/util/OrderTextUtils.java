/*
 * Builds Chinese display strings for orders: delivery cycle in days, a fee summary and a
 * one-line-per-car list.
 */
package com.valnovan.common.util;

import com.valnovan.common.data.source.db.entity.OrderCar;
import com.valnovan.common.vo.LogisticsPrice;

import java.util.List;
import java.util.Locale;

public class OrderTextUtils {

    public static String formatCycle(int deliveryCycle) {
        // Hours are turned into days rounded up: 48 gives 2, while 49 gives 2 with remainder 1, so
        // 3.
        int cycleDays = deliveryCycle / 24;
        if (deliveryCycle % 24 != 0) {
            cycleDays ++;
        }
        return String.format(Locale.CHINA, "运输周期：%d天", cycleDays);
    }

    public static String formatFee(LogisticsPrice logisticsPrice) {
        if (logisticsPrice == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();

        // Shipping and fetch are always summed into the freight figure; delivery, insurance and
        // invoice fees are appended only when positive, so a zero fee leaves no entry.
        int logisticsFee = logisticsPrice.getShippingFee() + logisticsPrice.getFetchFee();
        builder.append(String.format(Locale.CHINA, "运费%d元", logisticsFee));
        if (logisticsPrice.getDeliveryFee() > 0) {
            builder.append(String.format(Locale.CHINA, ", 送店费%d元", logisticsPrice.getDeliveryFee()));
        }
        if (logisticsPrice.getInsuranceFee() > 0) {
            builder.append(String.format(Locale.CHINA, ", 保险费%d元", logisticsPrice.getInsuranceFee()));
        }
        if (logisticsPrice.getInvoiceFee() > 0) {
            builder.append(String.format(Locale.CHINA, ", 发票税费%d元", logisticsPrice.getInvoiceFee()));
        }
        return builder.toString();
    }

    public static String formatCarList(List<OrderCar> carList) {
        if (carList == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (OrderCar orderCar : carList) {
            // A newline goes before every car except the first, so there is no trailing newline
            // and an empty list gives an empty string.
            if (!first) {
                builder.append("\n");
            }
            builder.append(String.format(Locale.CHINA, "%s: %d辆", orderCar.displayName, orderCar.carNum));
            first = false;
        }
        return builder.toString();
    }

}
