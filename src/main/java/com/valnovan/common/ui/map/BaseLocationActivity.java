/*
 * Runs one AMap location fix for an activity. A client is built in onCreate with options for a
 * single high-accuracy fix that includes an address, and it is released in onDestroy. Subclasses
 * call requestLocation with their own listener. The built-in locationListener only formats each
 * result into a text report and logs it through Timber. The client exists only between onCreate
 * and onDestroy, so requestLocation must be called within that window.
 */
package com.valnovan.common.ui.map;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valnovan.common.ui.base.PermissionActivity;
import com.valnovan.common.util.FormatUtils;

import timber.log.Timber;

/*
* 描    述: 完成一次定位
*/
public class BaseLocationActivity extends PermissionActivity {

    /**
     * Created in initLocation and set back to null in destroyLocation, so it is null before
     * onCreate and after onDestroy.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Option object applied to the client once; it is cleared together with the client.
     */
    private AMapLocationClientOption locationOption = null;

    /**
     * Turns each callback into a multi-line log entry: position and address details on success,
     * error details on failure.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null location is logged as a warning and no report is built.
            if (loc != null) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if(loc.getErrorCode() == 0){
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                    // Fix time and callback time use the same pattern, so the report shows when
                    // the fix was taken and when it was delivered.
                    sb.append("定位时间: " + FormatUtils.formatTime(loc.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                } else {
                    // On failure, the error code, info and detail text are logged, so the cause
                    // can be read from the log alone.
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }
                // Appended in both branches and read from the current clock, so even a failed fix
                // shows when the callback arrived.
                sb.append("回调时间: " + FormatUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");

                // The whole report goes out as one debug entry instead of one entry per field.
                Timber.d(sb.toString());
            } else {
                Timber.w("定位失败，loc is null");
            }
        }
    };

    /**
     * Passes the application context to the client, not the activity, and applies createOption
     * once before any location request.
     */
    private void initLocation(){
        // 初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        // 创建定位参数
        locationOption = createOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
    }
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption createOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setGpsFirst(false);//不优先使用gps
        option.setHttpTimeOut(30000);//网络请求超时时间为30秒
        option.setInterval(2000);//定位间隔为2秒
        option.setNeedAddress(true);//返回逆地理地址信息
        option.setOnceLocation(true);//单次定位
        option.setOnceLocationLatest(true);//等待wifi刷新
        // This setter is static, so it is not tied to this option object and is called on the
        // class rather than on option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求使用HTTP协议
        option.setSensorEnable(false);//不使用传感器
        option.setWifiScan(true); //开启wifi扫描
        option.setLocationCacheEnable(true); //使用缓存定位
        return option;
    }

    /**
     * The null check makes a second call do nothing.
     */
    private void destroyLocation(){
        if (null != locationClient) {
            // 释放定位客户端
            locationClient.onDestroy();
            // After this, the client cannot be started again until a new one is created.
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 一次定位
     */
    public void requestLocation(AMapLocationListener listener) {
        // 启动定位
        locationClient.startLocation();
        // 设置定位监听
        locationClient.setLocationListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the client already exists for subclass code that
        // runs after its own super call.
        initLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is released after the superclass teardown.
        destroyLocation();
    }
}
