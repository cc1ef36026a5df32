/*
 * Turns a numeric order status code into its Chinese display label through one stateless static
 * lookup.
 */
package com.lantator.www.seller.android.utils;

public class OrderStatusUtils {

    //01-未付款（待付款），02-待接单，03-未发货，04-配送中，05-已完成，06-已评价，07-已取消，08-退款中，09-退款完成
    public static String getName(int status) {
        switch (status) {///--- 订单状态(1-未付款，2-待接单，3-未发货，4-配送中，5-已完成，6-已评价，7-已取消，8-退款中，9-退款完成)
            case 1:
                return "未付款";
            case 2:
                return "待接单";
            case 3:
                return "未发货";
            case 4:
                return "配送中";
            case 5:
                return "已完成";
            case 6:
                return "已评价";
            case 7:
                return "已取消";
            case 8:
                return "退款中";
            case 9:
                return "退款完成";
            // Codes outside 1 to 9, such as 0 or 10, land here and give an empty label instead of
            // an exception.
            default:
                return "";


        }
    }
}
