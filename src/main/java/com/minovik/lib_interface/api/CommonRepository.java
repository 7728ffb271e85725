/*
 * Wraps the CommonService Retrofit interface so callers get RxJava Observables for security info,
 * the Qiniu upload token, the H5 switch, update checks and location lookup. Methods that take
 * arguments put them in a map, turn it into a RequestBody with CommonUtils.buildJsonBody and pass
 * it to the matching service method. The others forward the call directly. A lazily created shared
 * instance comes from getInstance, but the constructor is public as well.
 */
package com.minovik.lib_interface.api;

import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.manager.RetrofitServiceManager;
import com.minovik.lib_common.net.rx.RxResponse;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_interface.bean.H5Switch;
import com.minovik.lib_interface.bean.LocationBean;
import com.minovik.lib_interface.bean.QiniuTokenBean;
import com.minovik.lib_interface.bean.SafeCenter;
import com.minovik.lib_interface.service.CommonService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class CommonRepository {

    /**
     * Created by RetrofitServiceManager for each repository object, and every method delegates to
     * it.
     */
    private CommonService service;
    private static CommonRepository instance;

    private static final MediaType imageMediaType = MediaType.parse("image/*");

    public CommonRepository() {
        service = RetrofitServiceManager.getInstance().create(CommonService.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls return the
     * cached object.
     */
    public static synchronized CommonRepository getInstance() {
        if (instance == null) {
            instance = new CommonRepository();
        }
        return instance;
    }

    /** --------安全信息--------**/
    public Observable<RxResponse<SafeCenter>> getSafeCenter() {
        return service.getSafetyInfo();
    }

    /** --------获取七牛token--------**/
    public Observable<RxResponse<QiniuTokenBean>> getQiniuToken() {
        return service.getQiniuToken();
    }

    /** --------H5开关--------**/
    public Observable<RxResponse<H5Switch>> getH5Switch(String busId, String model, String type) {
        // Three string entries under busId, model and type become the body posted to
        // getShopSwitch.
        Map map = new HashMap();
        map.put("busId", busId);
        map.put("model", model);
        map.put("type", type);
        RequestBody body = CommonUtils.buildJsonBody(map);
        return service.getShopSwitch(body);
    }

    /** --------软件更新检测--------**/
    public Observable<RxResponse<CheckUpdate>> checkUpdate(String buiId, String model, String type) {
        return service.checkForUpdate();
    }

    /** --------获取位置信息--------**/
    public Observable<RxResponse<LocationBean>> getLocation(double longitude, double latitude) {
        Map map = new HashMap();
        // The coordinates are autoboxed to Double before buildJsonBody receives them.
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        RequestBody body = CommonUtils.buildJsonBody(map);
        return service.getLocation(body);
    }

}
