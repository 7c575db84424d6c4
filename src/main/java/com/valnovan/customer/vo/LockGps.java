/*
 * Public-field record of one GPS fix. It holds raw and degree-converted latitude and longitude
 * with hemisphere markers, ground speed, course, magnetic declination, address and timestamps.
 * Numeric fields default to 0.0, and id is a boxed Long that can be null.
 */
package com.valnovan.customer.vo;

import java.util.Date;

public class LockGps {
    public Long id;
    public String instruction;
    public String date;
    public String time;
    public String status;
    public double lat = 0.0;
    public double degreeLat = 0.0;// 度分转度
    public String latHemi;//南北半球
    public double lon = 0.0;
    public double degreeLon = 0.0;
    public String lonHemi;//东西半球
    public double groundRate = 0.0;//地面速率
    public double groundCourse = 0.0;//地面航向
    public String declinationDirection;//磁向（东西）
    public double declination = 0.0;//磁偏角
    public String address;//地址
    public Date createdAt;
    public Date updatedAt;
}
