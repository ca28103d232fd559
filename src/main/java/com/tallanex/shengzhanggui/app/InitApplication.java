/*
 * Holds the state the whole app shares: a static handle to the running Application, the logged-in
 * agent number, the activities that exit() closes, and the latest location. getInstance returns
 * null until onCreate has run. onCreate also creates the one LocationService and installs a
 * process-wide CookieManager. LocationService writes latitude, lontitude, addr, cityCode and
 * baiduErr on the enclosing instance, and the getters read them back. These fields change only
 * after start() has been called and a location arrives.
 */
package com.tallanex.shengzhanggui.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口: 打开的界面列表(退出时全部关闭)、当前代理号、定位结果
 */
public class InitApplication extends Application {

    /**
     * Assigned in onCreate, so any read before the Application is created gets null.
     */
    private static InitApplication instance;

    /**
     * Static so it can be read without the instance; NewHomeFragment sends it as agentNumber, and
     * it stays empty until some other code assigns it.
     */
    public static String userNumber = "";

    /**
     * Holds strong references until exit() clears it. Adding the same activity twice stores it
     * twice, but exit finishes it only once because isFinishing is true on the second pass.
     */
    private final List<Activity> activityList = new LinkedList<Activity>();

    private LocationService locationService;

    /**
     * Stays null until the first location; start() uses that null to tell that no location was
     * obtained.
     */
    private String latitude;
    private String lontitude;
    private String addr;
    /**
     * Both start as "" rather than null, so their getters never return null before a location or
     * error is recorded.
     */
    private String cityCode = "";
    private String baiduErr = "";

    public static InitApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        locationService = new LocationService();
        // 登录后后台以 cookie 识别会话, 之后的请求都带上它
        CookieHandler.setDefault(new CookieManager());
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 关闭所有界面
     */
    public void exit() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    public LocationService getLocationService() {
        return locationService;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLontitude() {
        return lontitude;
    }

    public String getAddr() {
        return addr;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getBaiduErr() {
        return baiduErr;
    }

    /**
     * 定位: 用系统的 LocationManager 取网络/GPS 位置, 再用 Geocoder 取地址
     */
    public class LocationService implements LocationListener {

        /**
         * For each enabled provider, first passes its cached last location through
         * onLocationChanged so the fields fill at once, then asks for updates at most every 60000
         * ms or 100 m of movement.
         */
        public void start() {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            try {
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                    manager.requestLocationUpdates(provider, 60000, 100, this);
                }
                // Also true when providers are enabled but none has a cached location. If an
                // earlier location already set latitude, no message is written here.
                if (latitude == null) {
                    baiduErr = "定位服务未开启";
                }
            } catch (SecurityException e) {
                baiduErr = "没有定位权限";
            }
        }

        /**
         * Removes this listener from every provider that start registered it with, in one call.
         */
        public void stop() {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        }

        @Override
        public void onLocationChanged(Location location) {
            // Coordinates are stored as text; a latitude of 31.23 becomes "31.23".
            latitude = String.valueOf(location.getLatitude());
            lontitude = String.valueOf(location.getLongitude());
            // Clears any earlier error as soon as a location arrives.
            baiduErr = "";
            try {
                // Asks for at most one address for the point. The call can throw, for example when
                // no geocoding backend is reachable; the catch below only logs. latitude and
                // lontitude are already set by then, and addr and cityCode keep their previous
                // values.
                List<Address> list = new Geocoder(InitApplication.this).getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    addr = list.get(0).getAddressLine(0);
                    // cityCode is filled from the postal code, or "" when the address has none.
                    cityCode = list.get(0).getPostalCode() == null ? "" : list.get(0).getPostalCode();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Status and provider enable/disable changes are ignored; only new locations update the
         * fields.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
