/*
 * Backend tests of the shared services, each going through the app's own clients and repositories.
 * They check that system messages are added and then read one by one or all at once, and that push
 * binding keeps an existing token. They also cover location lookup and region children, the update
 * check, adverts, and the H5 pages. Last comes the Qiniu form upload with a good token and with a
 * tampered one. Plain HTTP fetches use get, which makes a fresh OkHttpClient, so none of the app
 * client's settings take part.
 */
package com.minovik.dcfarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.minovik.lib_common.bean.Banner;
import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.api.ApiConfig;
import com.minovik.lib_common.net.loader.CommonLoader;
import com.minovik.lib_interface.api.CommonRepository;
import com.minovik.lib_interface.bean.LocationBean;
import com.minovik.lib_interface.bean.QiniuTokenBean;
import com.minovik.lib_interface.bean.QiniuUploadFileResponse;
import com.minovik.lib_interface.listener.OnUploadListener;
import com.minovik.lib_interface.upload.ImageUploader;
import com.minovik.lib_message.bean.SystemMsg;
import com.minovik.lib_message.net.client.MessageClient;
import com.minovik.module_main.repository.BannerRepository;
import com.minovik.module_mine.repository.MineRepository;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Backend: messages, location and regions, update check, adverts, push binding, H5 pages and the Qiniu form upload. */
public class CommonBackendTest extends BackendSteps {

    /**
     * A new client each call, and the caller must close or consume the Response.
     */
    public static Response get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }

    @Test
    public void serverEventsAddMessagesReadOneByOneOrAll() {
        String phone = "13977000110";
        certified(phone);
        MessageClient client = MessageClient.getInstance();
        SystemMsg page = ok(client.fetchSystemMsg(1, 10));
        // Certification alone leaves two messages, the newest one first.
        assertEquals(2, page.totalCount);
        assertEquals("实名认证成功", page.recordList.get(0).title);
        assertEquals("0", page.recordList.get(1).isRead);
        ok(client.setRead(page.recordList.get(0).id));
        // An id the server does not know is refused with 1006.
        assertEquals("1006", fail(client.setRead("1")));
        page = ok(client.fetchSystemMsg(1, 10));
        // Only the message that was set read changes; the other stays unread.
        assertEquals("1", page.recordList.get(0).isRead);
        assertEquals("0", page.recordList.get(1).isRead);
        // clearAll answers "1" when it marked something and "0" when nothing was left unread.
        assertEquals("1", ok(client.clearAll()));
        assertEquals("1", ok(client.fetchSystemMsg(1, 10)).recordList.get(1).isRead);
        assertEquals("0", ok(client.clearAll()));
    }

    @Test
    public void pushBindingLocationRegionsUpdateAndAdverts() throws Exception {
        // TokenEventService.requestPublishBinding: a device without a token gets a visitor token, one with a token keeps it
        String visitor = ok(CommonLoader.getInstance().getPublishBinding("Pixel", "", "android", "reg-t7", "FBC_FARMER_APP", "35")).toString();
        Hawk.put("com.dianchou.dcpro.utils.Constants_TokenId_Key", visitor);
        // With the visitor token stored, binding again returns that same token.
        assertEquals(visitor, ok(CommonLoader.getInstance().getPublishBinding("Pixel", "", "android", "reg-t7", "FBC_FARMER_APP", "35")));

        // FarmSettlementApplyFm / ChooseAddressFragment: coordinates to the nearest district
        LocationBean here = ok(CommonRepository.getInstance().getLocation(116.44, 39.92));
        assertEquals("北京市", here.cityName);
        assertEquals("朝阳区", here.areaName);
        // Coordinates with no nearby district are refused with 1006.
        assertEquals("1006", fail(CommonRepository.getInstance().getLocation(0, 0)));
        // ChooseRegionActivity: the children of a region
        assertEquals(here.areaName, ok(MineRepository.getInstance().getRegions(Integer.parseInt(here.city))).get(0).regionName);

        // MainActivity / SettingFragment: this build is the latest release
        CheckUpdate update = ok(CommonRepository.getInstance().checkUpdate(null, "ANDROID", "1.0.5"));
        // Sending the release the server holds as latest gives not updatable.
        assertFalse(update.updatable);
        assertEquals("1.0.5", update.lastVersion);

        // SplashActivity: the first advert's image and H5 link
        List<Banner> ads = ok(BannerRepository.getInstance().getBanners());
        Banner first = ads.get(0);
        assertEquals("H5", first.type);
        Response img = get(first.img);
        assertEquals("image/png", img.header("Content-Type"));
        // Bytes 1 to 3 of any PNG file read "PNG".
        assertEquals("PNG", new String(img.body().bytes(), 1, 3));
        assertTrue(get(first.link).body().string().contains("</html>"));
    }

    @Test
    public void h5PagesAndTheQiniuFormUpload() throws Exception {
        for (String path : new String[]{ApiConfig.protocol.userProtocol, ApiConfig.protocol.serviceProtocol, ApiConfig.protocol.baofuProtocol}) {
            // Each page is requested as a visitor with an empty tokenId.
            Response page = get(ApiConfig.HttpUrlConfig.server_H5_url + path + "?model=1&tokenId=&isLogin=false");
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("</html>"));
        }
        assertEquals(404, get(ApiConfig.HttpUrlConfig.server_H5_url + "protocol/none.html").code());

        // Before sign-in the upload token is refused with 1020.
        assertEquals("1020", fail(CommonRepository.getInstance().getQiniuToken()));
        signIn("13977000112");
        QiniuTokenBean token = ok(CommonRepository.getInstance().getQiniuToken());
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), "a compressed avatar".getBytes("UTF-8"));
        // Slot 0 holds the success response and slot 1 holds onProgress's total; on failure that
        // total holds the HTTP status, as the 401 check below shows.
        final Object[] result = new Object[2];
        OnUploadListener listener = new OnUploadListener() {
            @Override
            public void onSuccess(int index, QiniuUploadFileResponse response) {
                result[0] = response;
            }

            @Override
            public void onProgress(int index, int total) {
                result[1] = total;
            }
        };
        // LubanCompressListener hands the compressed file to the upload manager with the token as key
        ImageUploader.uploadFile(file, 0, null, token.token, listener, true);
        // The wait ends on whichever callback comes first.
        until(() -> result[0] != null || result[1] != null);
        QiniuUploadFileResponse uploaded = (QiniuUploadFileResponse) result[0];
        assertNotNull("upload failed: " + result[1], uploaded);
        // The stored size must equal the bytes written, and the file fetched back must match them.
        assertEquals(file.length(), uploaded.fsize);
        assertArrayEquals(Files.readAllBytes(file.toPath()), get(uploaded.uri).body().bytes());

        // a token whose signature does not match is refused
        String[] parts = token.token.split(":");
        // Only slot 0 is cleared before the second upload.
        result[0] = null;
        ImageUploader.uploadFile(file, 0, null, parts[0] + ":" + new StringBuilder(parts[1]).reverse() + ":" + parts[2], listener, true);
        until(() -> result[0] != null || result[1] != null);
        // The refusal arrives as 401 through onProgress's total.
        assertEquals(401, result[1]);
    }
}
