// Stand-in for the app's REST backend (not served): a small HTTP server on 127.0.0.1 (the JDK's
// HttpServer and Gson) that answers every call of the app in the wrapper
// {status, errorCode, errorMessage, detail}. State lives in memory; the reference data (regions,
// banks, goods categories and units, channels, warehouses, adverts, version, pay ways, promotion
// and settlement settings, H5 pages) is read from stubs/backend/data (or -Dbackend.data=<dir>).
//
// Rules of this stand-in:
// - Image captcha (1043): from the third SMS-code request for one phone within 10 minutes (any
//   purpose), sms/getCodeMsg answers 1043 unless the request carries a correct, unused image
//   captcha (codeType IMAGE_CODE, checkKey and imageCode from sms/getImageCheckBase64).
// - Tokens travel in the header "tokenId". Visitor tokens live 2 hours, user tokens 30 minutes;
//   an expired visitor token answers 1001 (the app fetches a new one), an expired user token 1020
//   (the app signs in again); a call that needs a user answers 1020 without a user token.
// - SMS codes are 6 random digits per phone and purpose, valid 5 minutes, used up when checked;
//   the "gateway" runs in test mode and prints each code to the server log.
// - BaoFu top-ups and Alipay payments stay unpaid until a test calls markPaid(orderNo).
// - Settlement applications stay AUDIT_WAIT until setAuditStatus(...) or the start option
//   -Dbackend.audit=AUDIT_SUCCESS|AUDIT_FALSE decides (other values are ignored); a settlement is
//   COMPLETE only once its deposit is paid (a balance payment, or a test's markPaid).
// - A withdrawal is frozen and paid out to the bank card after -Dbackend.withdrawDelay seconds
//   (default 60).
// - Goods are pending (status 1) until their start time, on the shelf (2) until their end time,
//   then off (3) even when its end time is moved later; onShelf puts an off commodity back while its
//   end time is still ahead.
// - Consumers are outside the app: a sale happens when a test calls sell(commodityId, quantity) on a
//   commodity with a running promotion; the home page and the sales analysis sum these sales.
// - The ID card OCR reads a picture this user uploaded as the user's own certified card.
// - Promotion configs need no balance unless a test calls requireCommissionCover(phone): then a
//   config whose commission budget (commission x stock) exceeds the usable balance answers 20001.
// - Updates: version.json describes the build that is out (the app's own). A newer release is
//   published by publishVersion(version, updateInfo) or the start option -Dbackend.release=<version>;
//   app/about/checkForUpdate offers it to a client whose versionName is older. A request that names no
//   version (the app sends no body) is taken to run the build in version.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    static final String TOKEN_EXPIRED = "1001", PARAM = "1002", WRONG_CODE = "1004", WRONG_PWD = "1005",
            NOT_FOUND = "1006", STATE = "1007", UNPAID = "1009", NOT_LOGIN = "1020", RENEW_FAILED = "token_001",
            NOT_FARMER = "1016", NO_REAL_NAME = "1028", NO_CARD = "1031", NEED_CAPTCHA = "1043",
            BALANCE_LOW = "20001", NO_DATA = "101";
    static final long MIN = 60_000L, VISITOR_TTL = 120 * MIN, USER_TTL = 30 * MIN, CODE_TTL = 5 * MIN,
            CAPTCHA_WINDOW = 10 * MIN, MAX_UPLOAD = 10L << 20;
    static final List<String> SMS_TYPES = Arrays.asList("REGISTER", "RESET_USER_PWD", "APP_UPDATE_TRADE_PASSWORD",
            "RESET_TRADE_PWD", "RESET_HAND_PWD", "PROOF_USER");
    static final List<String> WAYS = Arrays.asList("NORMAL", "GROUP", "SECOND_KILL", "STAR", "LIVE");

    // ---- state (guarded by this) ----
    static final class Token { String id, phone; long exp; }
    static final class Code { String code; long exp; Code(String c, long e) { code = c; exp = e; } }
    static final class Card { long id, time; String bankName, cardNo, branch, mobile, holder, icon; }
    static final class PreBind { String unique, user, cardNo, idNo, name, mobile; }
    static final class Log { long id, time, amount, fee, before, after; String busType, payType, remark, busId, status; }
    static final class Msg { long id, date; String title, content, judgeType, busId, url; boolean read; }
    static final class Settle { String status; boolean havePay; JsonObject apply = new JsonObject(); long time; }
    static final class Order {
        String no, kind, phone, tradeNo, bfTradeNo, payWay; long amount, time, paidTime, configId; boolean paid;
    }
    static final class User {
        long id, created, usable, frozen, prepaid, deposit, salesBack, withdrawn;
        String phone, loginPwd, tradePwd, nick, headImg, realName, idNo, privateKey, smsVerify, regId;
        boolean farmer, coverCommission; Card card; Settle settle;
        final List<Log> logs = new ArrayList<>(); final List<Msg> msgs = new ArrayList<>();
    }
    static final class Commodity {
        long id, start, end, created, specId, price; int stock; boolean off;
        String phone, name, typeId, typeName, headImg, specName, detail, channel, receiveCode;
        List<String> imgs = new ArrayList<>(), detailImgs = new ArrayList<>(), warehouses = new ArrayList<>();
    }
    static final class Config {
        long id, commodityId, specId, start, end, created, updated, endedAt, amount; int stock;
        String way, channel; boolean needsPay, paid; List<Map<String, Object>> models = new ArrayList<>();
    }
    static final class Upload { byte[] data; String type, owner; }
    static final class Req { String method, path, token, base; Map<String, String> q = new HashMap<>(); JsonObject b = new JsonObject(); }
    static final class ApiError extends RuntimeException {
        final String code;
        ApiError(String code, String msg) { super(msg); this.code = code; }
    }

    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, List<Long>> codeRequests = new HashMap<>();
    private final Map<String, Code> captchas = new HashMap<>();
    private final Map<String, PreBind> preBinds = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Long, Commodity> goods = new LinkedHashMap<>();
    private final Map<Long, Config> configs = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, JsonObject> pushBindings = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private long seq = 1000;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom rnd = new SecureRandom();
    private final Path data;
    private final JsonArray regions, banks, categories, units, channels, warehouses, adverts;
    private final JsonObject version, payment, promotion, settlement, home;
    private final String auditDecision = auditOption(System.getProperty("backend.audit"));
    /** The newest published release and its notes (null: none beyond version.json). */
    private String release, releaseInfo;
    private final long withdrawDelay = Long.getLong("backend.withdrawDelay", 60L) * 1000L;
    private final String qiniuAk = "local-ak", qiniuSk = hex(20), bucket = "dcfarm";
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);

    // ---- entry points ----

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        BackendServer s = start(port);
        System.out.println("[backend] listening on http://127.0.0.1:" + s.port() + "/");
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private BackendServer(int port) throws IOException {
        data = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
        regions = read("regions.json").getAsJsonArray();
        banks = read("banks.json").getAsJsonArray();
        categories = read("categories.json").getAsJsonArray();
        units = read("units.json").getAsJsonArray();
        channels = read("channels.json").getAsJsonArray();
        warehouses = read("warehouses.json").getAsJsonArray();
        adverts = read("adverts.json").getAsJsonArray();
        version = read("version.json").getAsJsonObject();
        payment = read("payment.json").getAsJsonObject();
        promotion = read("promotion.json").getAsJsonObject();
        settlement = read("settlement.json").getAsJsonObject();
        home = read("home.json").getAsJsonObject();
        if (System.getProperty("backend.release") != null) publishVersion(System.getProperty("backend.release"), s(version, "updateInfo"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    private JsonElement read(String name) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8));
    }

    // ---- test hooks ----

    /** Publishes a newer release of the app (null withdraws it); its package is the one build in data/download. */
    public synchronized void publishVersion(String versionName, String updateInfo) {
        release = versionName;
        releaseInfo = updateInfo;
    }

    /** Marks a top-up, promotion or settlement order paid (by orderNo/payNoId, Alipay or BaoFu trade no). */
    public synchronized boolean markPaid(String orderNo) {
        for (Order o : orders.values()) {
            if (orderNo.equals(o.no) || orderNo.equals(o.tradeNo) || orderNo.equals(o.bfTradeNo)) {
                if (!o.paid) complete(o, "RECHARGE".equals(o.kind) ? "baofu" : "alipay");
                return true;
            }
        }
        return false;
    }

    /**
     * The start option -Dbackend.audit: AUDIT_SUCCESS or AUDIT_FALSE. Anything else leaves applications in review; a
     * settlement completes only when its deposit is paid.
     */
    private static String auditOption(String value) {
        if (value == null || value.equals("AUDIT_SUCCESS") || value.equals("AUDIT_FALSE")) return value;
        System.out.println("[backend] -Dbackend.audit=" + value + " ignored: it takes AUDIT_SUCCESS or AUDIT_FALSE");
        return null;
    }

    /** Decides (or sets) the settlement audit of a user: AUDIT_WAIT, AUDIT_SUCCESS or AUDIT_FALSE (COMPLETE needs the deposit paid). */
    public synchronized void setAuditStatus(String phone, String status) {
        User u = users.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        if (!Arrays.asList("AUDIT_WAIT", "AUDIT_SUCCESS", "AUDIT_FALSE").contains(status)) {
            throw new IllegalArgumentException("unknown status " + status);
        }
        if (u.settle == null) {
            u.settle = new Settle();
            u.settle.time = now();
        }
        decide(u, status);
    }

    /** The last SMS code sent to this phone (what the gateway's test mode prints). */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The type ("1"-"4") of the last feedback this phone sent, or null. */
    public synchronized String lastFeedbackType(String phone) {
        for (int i = feedback.size() - 1; i >= 0; i--) if (phone.equals(s(feedback.get(i), "phone"))) return s(feedback.get(i), "type");
        return null;
    }

    /** The text of an image captcha still waiting to be used. */
    public synchronized String captchaText(String checkKey) {
        Code c = captchas.get(checkKey);
        return c == null ? null : c.code;
    }

    /** From now on this farmer's commission budget (commission x stock) must be covered by the usable balance (else 20001). */
    public synchronized void requireCommissionCover(String phone) {
        users.get(phone).coverCommission = true;
    }

    /** Lets a token expire now. */
    public synchronized void expireToken(String tokenId) {
        Token t = tokens.get(tokenId);
        if (t != null) t.exp = now() - 1;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            r.token = ex.getRequestHeaders().getFirst("tokenId");
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            byte[] raw = readAll(ex.getRequestBody());
            if (r.path.equals("qiniu/upload") && r.method.equals("POST")) {
                upload(ex, r, raw);
                return;
            }
            if (r.method.equals("GET") && serveFile(ex, r)) return;
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            Map<String, Object> answer = new LinkedHashMap<>();
            int httpStatus = 200;
            try {
                if (text.startsWith("{")) r.b = new JsonParser().parse(text).getAsJsonObject();
                Object detail;
                synchronized (this) {
                    detail = dispatch(r);
                }
                answer.put("status", true);
                answer.put("errorCode", "1000");
                answer.put("errorMessage", "成功");
                answer.put("detail", detail);
            } catch (ApiError e) {
                answer.put("status", false);
                answer.put("errorCode", e.code);
                answer.put("errorMessage", e.getMessage());
                if ("404".equals(e.code)) httpStatus = 404;
                System.out.println("[backend] " + r.method + " " + r.path + " -> " + e.code + " " + e.getMessage());
            } catch (RuntimeException e) {
                answer.put("status", false);
                answer.put("errorCode", PARAM);
                answer.put("errorMessage", "请求参数有误");
                System.out.println("[backend] " + r.method + " " + r.path + " -> " + e);
            }
            send(ex, httpStatus, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("[backend] failed: " + e);
            send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) {
        if (!Arrays.asList("token/visitor", "user/login", "user/getTokenIdAndPrivateKey", "app/push/pushBinding").contains(r.path)) {
            token(r); // an expired token answers 1001 on every call
        }
        switch (r.method + " " + r.path) {
            case "POST token/visitor": return issue(null, VISITOR_TTL).id;
            case "POST app/push/pushBinding": return pushBinding(r);
            case "POST user/getTokenIdAndPrivateKey": return renew(r);
            case "POST user/login": return login(r);
            case "POST sms/getCodeMsg": return sendCode(r);
            case "POST sms/getImageCheckBase64": return captcha();
            case "POST farmer/upload/token": return qiniuToken(r);
            case "GET farmer/userCenter/safetyInfo": return safetyInfo(user(r));
            case "POST app/about/getShopSwitch": return shopSwitch(r);
            case "POST app/about/checkForUpdate": return checkUpdate(r);
            case "POST farmer/address/location": return location(r);
            case "GET farmer/address/queryRegion": return queryRegion(r);
            case "GET farmer/account/bankList": return banks;
            case "GET app/about/initHomeAdvert": return adverts(r);
            case "POST app/about/feedBack": return feedBack(r);
            case "GET farmer/userCenter/farmerUserInfo": return userInfo(user(r));
            case "POST farmer/userCenter/certification": return certification(r);
            case "POST farmer/userCenter/userInfo/update": return updateUserInfo(r);
            case "POST farmer/userCenter/allPwd/check": return checkPwd(r);
            case "POST farmer/userCenter/allPwd/update": return updatePwd(r);
            case "POST farmer/userCenter/resetPWD": return resetPwd(r);
            case "POST farmer/userCenter/checkNoAndMsg": return checkNoAndMsg(r);
            case "GET farmer/userCenter/myBankCardList": return myCards(r);
            case "POST farmer/baoFu/preBindingBankCard": return preBind(r);
            case "POST farmer/baoFu/confirmBindingBankCard": return confirmBind(r);
            case "GET farmer/pay/getRechargePayWay": return rechargePayWays(r);
            case "POST farmer/account/recharge": return recharge(r);
            case "POST farmer/baoFu/getBaoFuPayData": return baoFuPayData(r);
            case "POST farmer/baoFu/goToBaoFuPrePay": return baoFuPrePay(r);
            case "POST farmer/baoFu/baoFuConfirmPay": return baoFuConfirm(r);
            case "GET farmer/pay/queryFee": return yuan(fee(cents(need(r.q.get("amount"), "提现金额"))));
            case "POST farmer/account/withdraw": return withdraw(r);
            case "POST farmer/account/capitalRecord": return capitalRecord(r);
            case "GET farmer/account/rechargeRecord": return rechargeRecord(r);
            case "GET farmer/account/withdrawRecord": return withdrawRecord(r);
            case "GET user/message/getMessage": return messages(r);
            case "POST user/message/setRead": return setRead(r);
            case "POST user/message/clearAllMessage": return clearAll(r);
            case "GET commodity/manage/getCommodityTypeList": return commodityTypes(r);
            case "GET commodity/manage/getUnitOfMeasurement": return units;
            case "GET commodity/channel/list": return list(channels, r, "icon", "image");
            case "GET commodity/channel/warehouseList": return warehouses;
            case "POST commodity/manage/add": return addCommodity(r);
            case "POST commodity/manage/edit": return editCommodity(r);
            case "GET commodity/manage/getCommodityDetail": return commodityDetail(r);
            case "GET commodity/manage/page": return commodityPage(r);
            case "POST commodity/manage/onShelf": return onShelf(r);
            case "GET commodity/manage/getCommodityPromotionDetail": return promoteDetail(r);
            case "POST commodity/manage/getPromotionInfo": return promoteWayInfo(r);
            case "GET commodity/promotion/overview": return overview(r);
            case "GET commodity/promotion/getConfigDetail": return configDetail(r);
            case "POST commodity/promotion/amount/count": return amountCount(r);
            case "POST commodity/promotion/config": return saveConfig(r);
            case "POST commodity/promotion/pay": return alipay(r, "PROMOTION");
            case "POST commodity/promotion/dianChouPay": return balancePay(r, "PROMOTION", "farmer_buy_model_config");
            case "POST farmer/settle/prePay": return settlePrePay(r);
            case "POST farmer/settle/pay": return alipay(r, "SETTLE");
            case "POST farmer/settle/dianChouPay": return balancePay(r, "SETTLE", "farmer_margin");
            case "GET farmer/settle/settleInfo": return settleInfo(r);
            case "POST farmer/settle/idCardOcr": return idCardOcr(r);
            case "POST farmer/settle/apply": return settleApply(r);
            case "GET farmer/settle/auditStatus": return settleStatus(r);
            case "GET farmer/home/homepage": return homepage(r);
            case "GET user/message/unReadCount": return unreadCount(r);
            case "GET farmer/sales/commodityList": return salesCommodities(r);
            case "GET farmer/sales/data": return salesData(r);
            case "GET farmer/sales/list": return salesList(r);
            default: throw new ApiError("404", "no such call: " + r.method + " " + r.path);
        }
    }

    // ---- tokens and login ----

    private Token issue(String phone, long ttl) {
        Token t = new Token();
        t.id = hex(16);
        t.phone = phone;
        t.exp = now() + ttl;
        tokens.put(t.id, t);
        return t;
    }

    private Token token(Req r) {
        Token t = r.token == null ? null : tokens.get(r.token);
        if (t != null && t.exp < now() && t.phone != null) throw new ApiError(NOT_LOGIN, "登录已过期"); // the app signs in again
        if (t != null && t.exp < now()) throw new ApiError(TOKEN_EXPIRED, "登录已过期"); // the app fetches a new visitor token
        return t;
    }

    private User user(Req r) {
        Token t = token(r);
        if (t == null || t.phone == null) throw new ApiError(NOT_LOGIN, "请先登录!");
        User u = users.get(t.phone);
        payOutWithdrawals(u);
        return u;
    }

    private User farmer(Req r) {
        User u = user(r);
        if (!u.farmer) throw new ApiError(NOT_FARMER, "您还不是农场主，请先申请入驻");
        return u;
    }

    private Object pushBinding(Req r) {
        String regId = r.b.has("continueType") ? s(r.b, "continueType") : "";
        pushBindings.put(regId, r.b);
        String phone = s(r.b, "phoneNo");
        if (phone != null && users.containsKey(phone) && !regId.isEmpty()) users.get(phone).regId = regId;
        Token t = r.token == null ? null : tokens.get(r.token);
        if (t != null && t.phone == null && t.exp > now()) return t.id;
        return issue(null, VISITOR_TTL).id;
    }

    private Object login(Req r) {
        String phone = phone(s(r.b, "phoneNo"));
        String auth = s(r.b, "userLoginAuth");
        User u = users.get(phone);
        if ("SMS_CODE".equals(auth)) {
            String code = need(s(r.b, "smsCode"), "验证码");
            useCode(phone, code, true, "REGISTER");
            if (u == null) {
                u = new User();
                u.id = ++seq;
                u.phone = phone;
                u.created = now();
                users.put(phone, u);
                msg(u, "欢迎加入", "注册成功。完成实名认证、绑定银行卡后即可充值和提现。", "FBC_FARMER_ACCOUNT_CENTER", null, null);
            }
            u.smsVerify = md5("APP" + phone + code);
        } else if ("PASSWORD".equals(auth)) {
            String pwd = need(s(r.b, "passWord"), "密码");
            if (u != null && u.loginPwd == null) throw new ApiError(WRONG_PWD, "该账号未设置登录密码，请使用验证码登录");
            if (u == null || !pwd.equalsIgnoreCase(u.loginPwd)) throw new ApiError(WRONG_PWD, "手机号或密码错误");
        } else {
            throw new ApiError(PARAM, "不支持的登录方式");
        }
        String regId = s(r.b, "registrationId");
        if (regId != null && !regId.isEmpty()) u.regId = regId;
        return session(u, auth);
    }

    private Object renew(Req r) {
        User u = users.get(s(r.b, "phoneNo"));
        String pwd = s(r.b, "password"), sms = s(r.b, "smsVerify");
        boolean ok = u != null && (pwd != null && pwd.equalsIgnoreCase(u.loginPwd) || sms != null && sms.equalsIgnoreCase(u.smsVerify));
        if (!ok) throw new ApiError(RENEW_FAILED, "密码错误,请重新登录!");
        return session(u, pwd != null ? "PASSWORD" : "SMS_CODE");
    }

    private Map<String, Object> session(User u, String loginType) {
        u.privateKey = hex(16);
        Token t = issue(u.phone, USER_TTL);
        return m("phoneNo", u.phone, "nickName", u.nick, "place", place(u), "privateKey", u.privateKey, "tokenId", t.id,
                "farmer", u.farmer, "loginType", loginType,
                "userInfoDTO", m("userName", u.nick, "phoneNo", u.phone, "headImg", u.headImg, "usableSum", yuan(u.usable),
                        "accountSum", yuan(u.usable + u.frozen), "empirical", 0, "memberLevel", u.farmer ? 1 : 0,
                        "gradeName", u.farmer ? "入驻农场主" : "普通用户"));
    }

    // ---- SMS codes and captcha ----

    private Object sendCode(Req r) {
        String phone = phone(s(r.b, "phone"));
        String bus = need(s(r.b, "busType"), "业务类型");
        if (!SMS_TYPES.contains(bus)) throw new ApiError(PARAM, "不支持的验证码类型");
        if (!bus.equals("REGISTER") && !users.containsKey(phone)) throw new ApiError(NOT_FOUND, "该手机号未注册");
        List<Long> times = codeRequests.computeIfAbsent(phone, k -> new ArrayList<>());
        times.removeIf(t -> t < now() - CAPTCHA_WINDOW);
        if (times.size() >= 2) {
            String key = s(r.b, "checkKey"), typed = s(r.b, "imageCode");
            if (!"IMAGE_CODE".equals(s(r.b, "codeType")) || key == null || key.isEmpty()) {
                throw new ApiError(NEED_CAPTCHA, "请输入图形验证码");
            }
            Code c = captchas.remove(key);
            if (c == null || c.exp < now() || typed == null || !c.code.equalsIgnoreCase(typed.trim())) {
                throw new ApiError(WRONG_CODE, "图形验证码错误或已过期");
            }
        }
        times.add(now());
        sms(phone, bus);
        return "验证码已发送";
    }

    private void sms(String phone, String purpose) {
        String code = digits(6);
        codes.put(phone + "|" + purpose, new Code(code, now() + CODE_TTL));
        lastCodes.put(phone, code);
        System.out.println("[backend] SMS gateway (test mode) to " + phone + ": code " + code + " for " + purpose + ", valid 5 minutes");
    }

    private void useCode(String phone, String code, boolean consume, String... purposes) {
        for (String p : purposes) {
            Code c = codes.get(phone + "|" + p);
            if (c != null && c.exp >= now() && code != null && c.code.equals(code.trim())) {
                if (consume) codes.remove(phone + "|" + p);
                return;
            }
        }
        throw new ApiError(WRONG_CODE, "验证码错误或已过期");
    }

    private Object captcha() {
        String text = digits(4);
        String key = hex(12);
        captchas.values().removeIf(c -> c.exp < now());
        captchas.put(key, new Code(text, now() + CODE_TTL));
        String b64 = Base64.getEncoder().encodeToString(Images.captcha(text, rnd));
        return m("checkKey", key, "checkImage", "data:image/png;base64," + b64);
    }

    // ---- user centre ----

    private Map<String, Object> safetyInfo(User u) {
        List<Object> cards = new ArrayList<>();
        if (u.card != null) cards.add(card(u));
        return m("name", u.realName, "phoneNo", u.phone, "idNo", u.idNo, "email", null, "hasLoginPwd", u.loginPwd != null,
                "hasTradePwd", u.tradePwd != null, "hasHandPwd", false, "bankCardList", cards);
    }

    private Map<String, Object> card(User u) {
        Card c = u.card;
        return m("id", String.valueOf(c.id), "userId", String.valueOf(u.id), "userName", c.holder, "bankName", c.bankName,
                "bankCardNumber", c.cardNo, "bankBranch", c.branch, "bankIcon", c.icon, "bindingState", "1",
                "createTime", c.time, "updateTime", c.time, "version", 1);
    }

    private Object userInfo(User u) {
        JsonObject a = u.settle == null ? new JsonObject() : u.settle.apply;
        return m("userName", u.nick, "headImg", u.headImg, "gradeName", u.farmer ? "入驻农场主" : "普通用户", "phoneNo", u.phone,
                "province", s(a, "province"), "city", s(a, "city"), "area", s(a, "area"),
                "provinceName", s(a, "provinceName"), "cityName", s(a, "cityName"), "areaName", s(a, "areaName"),
                "farmer", u.farmer, "place", place(u),
                "farmerAccountDataDTO", m("withdrawAmount", yuan(u.withdrawn), "freezeSum", yuan(u.frozen), "usableSum", yuan(u.usable),
                        "accountSum", yuan(u.usable + u.frozen), "prePayAmount", yuan(u.prepaid), "deposit", yuan(u.deposit),
                        "proWaitPrincipal", "0.00", "salesBack", yuan(u.salesBack)));
    }

    private String place(User u) {
        if (u.settle == null || !u.settle.apply.has("areaName")) return null;
        JsonObject a = u.settle.apply;
        return s(a, "provinceName") + s(a, "cityName") + s(a, "areaName");
    }

    private Object certification(Req r) {
        User u = user(r);
        if (u.realName != null) throw new ApiError(STATE, "您已完成实名认证");
        String name = need(s(r.b, "name"), "姓名");
        String idNo = need(s(r.b, "idNo"), "身份证号").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{1,8}")) throw new ApiError(PARAM, "姓名为1-8位中文");
        if (!validId(idNo)) throw new ApiError(PARAM, "身份证号不正确");
        for (User o : users.values()) {
            if (idNo.equals(o.idNo)) throw new ApiError(STATE, "该身份证号已被其他账号认证");
        }
        u.realName = name;
        u.idNo = idNo;
        msg(u, "实名认证成功", "您已通过实名认证：" + name.charAt(0) + "**。", "FBC_FARMER_ACCOUNT_CENTER", null, null);
        long t = now();
        return m("id", u.id, "userId", String.valueOf(u.id), "realName", name, "idNo", idNo, "createTime", t, "updateTime", t, "version", 1);
    }

    /** 18-character resident ID: 17 digits, a check character (ISO 7064 MOD 11-2) and a real birth date. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) return false;
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        try {
            return f.parse(id.substring(6, 14)).getTime() < now();
        } catch (Exception e) {
            return false;
        }
    }

    private Object updateUserInfo(Req r) {
        User u = user(r);
        String head = s(r.b, "headImg"), nick = s(r.b, "nickName");
        if (head == null && nick == null) throw new ApiError(PARAM, "没有要修改的内容");
        if (nick != null) {
            nick = nick.trim();
            if (nick.length() < 3 || nick.length() > 16) throw new ApiError(PARAM, "昵称为3-16位字符");
            u.nick = nick;
        }
        if (head != null) u.headImg = need(head, "头像");
        return "修改成功";
    }

    private Object checkPwd(Req r) {
        User u = user(r);
        String type = s(r.b, "pwdType"), pwd = need(s(r.b, "pwd"), "密码");
        String stored = "TRADE_PWD".equals(type) ? u.tradePwd : "USER_PWD".equals(type) ? u.loginPwd : null;
        if (!"TRADE_PWD".equals(type) && !"USER_PWD".equals(type)) throw new ApiError(PARAM, "密码类型不正确");
        if (stored == null) throw new ApiError(STATE, "尚未设置该密码");
        if (!pwd.equalsIgnoreCase(stored)) throw new ApiError(WRONG_PWD, "密码错误，请重新输入");
        return "密码正确";
    }

    private Object updatePwd(Req r) {
        User u = user(r);
        String type = s(r.b, "pwdType"), newPwd = need(s(r.b, "newPwd"), "新密码"), old = s(r.b, "oldPwd"), code = s(r.b, "msgCode");
        if ("USER_PWD".equals(type)) {
            if (u.loginPwd == null) throw new ApiError(STATE, "尚未设置登录密码，请通过验证码设置");
            if (old == null || !old.equalsIgnoreCase(u.loginPwd)) throw new ApiError(WRONG_PWD, "原密码错误");
            u.loginPwd = newPwd.toLowerCase();
        } else if ("TRADE_PWD".equals(type)) {
            if (u.realName == null) throw new ApiError(NO_REAL_NAME, "请先完成实名认证");
            if (old != null && !old.isEmpty() && !old.equalsIgnoreCase(u.tradePwd)) throw new ApiError(WRONG_PWD, "原交易密码错误");
            useCode(u.phone, need(code, "验证码"), true, "APP_UPDATE_TRADE_PASSWORD", "RESET_TRADE_PWD");
            u.tradePwd = newPwd.toLowerCase();
        } else {
            throw new ApiError(PARAM, "密码类型不正确");
        }
        return "修改成功";
    }

    private Object resetPwd(Req r) {
        String phone = phone(s(r.b, "phoneNo"));
        String pwd = need(s(r.b, "newUserPWD"), "新密码");
        if (!pwd.equalsIgnoreCase(need(s(r.b, "confirmPWD"), "确认密码"))) throw new ApiError(PARAM, "两次输入的密码不一致");
        User u = users.get(phone);
        if (u == null) throw new ApiError(NOT_FOUND, "该手机号未注册");
        useCode(phone, need(s(r.b, "msgCode"), "验证码"), true, "RESET_USER_PWD");
        u.loginPwd = pwd.toLowerCase();
        return "重设密码成功";
    }

    private Object checkNoAndMsg(Req r) {
        User u = user(r);
        if (u.idNo == null) throw new ApiError(NO_REAL_NAME, "请先完成实名认证");
        String id = need(s(r.b, "idCard"), "身份证号").toUpperCase();
        if (id.length() < 6 || !u.idNo.endsWith(id)) throw new ApiError(PARAM, "身份证号不正确");
        useCode(u.phone, need(s(r.b, "msgCode"), "验证码"), false, "APP_UPDATE_TRADE_PASSWORD", "RESET_TRADE_PWD");
        return "校验成功";
    }

    private Object feedBack(Req r) {
        User u = user(r);
        String type = need(s(r.b, "type"), "反馈类型"), content = need(s(r.b, "content"), "反馈内容");
        if (!Arrays.asList("1", "2", "3", "4").contains(type)) throw new ApiError(PARAM, "反馈类型不正确");
        if (content.length() > 500) throw new ApiError(PARAM, "反馈内容不能超过500字");
        JsonObject f = r.b.deepCopy();
        f.addProperty("phone", u.phone);
        f.addProperty("time", now());
        feedback.add(f);
        System.out.println("[backend] feedback from " + u.phone + " (type " + type + "): " + content);
        return "反馈成功";
    }

    // ---- bank card (BaoFu binding) ----

    private Object myCards(Req r) {
        User u = user(r);
        if (u.card == null) throw new ApiError(NO_DATA, "暂无银行卡");
        return page(Arrays.asList((Object) card(u)), 1, 10);
    }

    private Object preBind(Req r) {
        User u = user(r);
        if (u.realName == null) throw new ApiError(NO_REAL_NAME, "请先完成实名认证");
        if (u.card != null) throw new ApiError(STATE, "已绑定银行卡，如需更换请联系客服");
        String cardNo = need(s(r.b, "chCardNo"), "银行卡号").replace(" ", "");
        if (!cardNo.matches("\\d{12,19}")) throw new ApiError(PARAM, "银行卡号不正确");
        if (!u.realName.equals(s(r.b, "chName")) || !u.idNo.equalsIgnoreCase(String.valueOf(s(r.b, "chIdNo")))) {
            throw new ApiError(PARAM, "持卡人须为实名认证本人");
        }
        String mobile = phone(s(r.b, "chMobile"));
        PreBind p = new PreBind();
        p.unique = "PB" + (++seq) + digits(6);
        p.user = u.phone;
        p.cardNo = cardNo;
        p.idNo = u.idNo;
        p.name = u.realName;
        p.mobile = mobile;
        preBinds.put(p.unique, p);
        sms(mobile, "BAOFU_BIND:" + p.unique);
        return m("msgCode", "0000", "msgContent", "验证码已发送", "unique_code", p.unique, "tradeNo", p.unique);
    }

    private Object confirmBind(Req r) {
        User u = user(r);
        PreBind p = preBinds.get(need(s(r.b, "preUniqueCode"), "预绑卡流水"));
        if (p == null || !p.user.equals(u.phone)) throw new ApiError(NOT_FOUND, "请先获取验证码");
        if (!p.cardNo.equals(String.valueOf(s(r.b, "chCardNo")).replace(" ", ""))) throw new ApiError(PARAM, "银行卡号与获取验证码时不一致");
        if (u.card != null) throw new ApiError(STATE, "已绑定银行卡");
        String bankName = need(s(r.b, "bankName"), "开户银行");
        JsonObject bank = null;
        for (JsonElement e : banks) if (bankName.equals(s(e.getAsJsonObject(), "bankChineseName"))) bank = e.getAsJsonObject();
        if (bank == null) throw new ApiError(PARAM, "暂不支持该银行");
        useCode(p.mobile, need(s(r.b, "smsCode"), "验证码"), true, "BAOFU_BIND:" + p.unique);
        preBinds.remove(p.unique);
        Card c = new Card();
        c.id = ++seq;
        c.time = now();
        c.bankName = bankName;
        c.cardNo = p.cardNo;
        c.branch = need(s(r.b, "bankBranch"), "开户支行");
        c.mobile = p.mobile;
        c.holder = p.name;
        c.icon = r.base + "img/icon/bank-" + s(bank, "bankEnglishName") + ".png";
        u.card = c;
        msg(u, "银行卡绑定成功", "您已绑定" + bankName + "尾号" + tail(c.cardNo) + "的银行卡。", "FBC_FARMER_ACCOUNT_CENTER", null, null);
        return "绑定成功";
    }

    // ---- wallet: top-up (BaoFu), withdrawal, records ----

    private Object rechargePayWays(Req r) {
        return list(payment.getAsJsonArray("rechargePayWays"), r, "imgUrl");
    }

    private Object recharge(Req r) {
        User u = user(r);
        if (u.realName == null) throw new ApiError(NO_REAL_NAME, "请先完成实名认证");
        if (!"baofu".equals(s(r.b, "payType"))) throw new ApiError(PARAM, "不支持的充值方式");
        if (u.card == null) throw new ApiError(NO_CARD, "请先绑定银行卡");
        long amount = cents(need(s(r.b, "amount"), "充值金额"));
        JsonObject way = payment.getAsJsonArray("rechargePayWays").get(0).getAsJsonObject();
        if (amount < cents(s(way, "minAmout")) || amount > cents(s(way, "maxAmout"))) {
            throw new ApiError(PARAM, "充值金额须在" + s(way, "minAmout") + "至" + s(way, "maxAmout") + "元之间");
        }
        Order o = order("RECHARGE", u, amount);
        return m("amount", amount / 100.0, "orderNo", o.no);
    }

    private Order rechargeOrder(User u, String no) {
        Order o = null;
        for (Order x : orders.values()) if (no != null && (no.equals(x.no) || no.equals(x.bfTradeNo))) o = x;
        if (o == null || !o.phone.equals(u.phone) || !"RECHARGE".equals(o.kind)) throw new ApiError(NOT_FOUND, "订单不存在");
        if (u.card == null) throw new ApiError(NO_CARD, "请先绑定银行卡");
        return o;
    }

    private Object baoFuPayData(Req r) {
        User u = user(r);
        Order o = rechargeOrder(u, s(r.b, "tradeNo"));
        JsonObject way = payment.getAsJsonArray("rechargePayWays").get(0).getAsJsonObject();
        return m("bankCardName", u.card.bankName, "bankCardNo", u.card.cardNo, "bankImgUrl", u.card.icon, "idNo", u.idNo,
                "limitMoney", cents(s(way, "maxAmout")) / 100.0, "money", o.amount / 100.0, "orderNo", o.no, "orderTime", o.time,
                "realName", u.realName, "userPhone", u.card.mobile);
    }

    private Object baoFuPrePay(Req r) {
        User u = user(r);
        Order o = rechargeOrder(u, s(r.b, "tradeNo"));
        if (o.paid) throw new ApiError(STATE, "订单已支付");
        o.bfTradeNo = "BF" + o.no.substring(1);
        String unique = hex(8);
        sms(u.card.mobile, "BAOFU_PAY:" + o.bfTradeNo);
        return m("msgCode", "0000", "msgContent", m("tradeNo", o.bfTradeNo, "unique_code", unique));
    }

    private Object baoFuConfirm(Req r) {
        User u = user(r);
        Order o = rechargeOrder(u, need(s(r.b, "tradeNo"), "交易号"));
        if (o.bfTradeNo == null) throw new ApiError(STATE, "请先获取验证码");
        useCode(u.card.mobile, need(s(r.b, "smsCode"), "验证码"), true, "BAOFU_PAY:" + o.bfTradeNo);
        if (!o.paid) throw new ApiError(UNPAID, "支付未完成，银行尚未确认扣款");
        return "支付成功";
    }

    private long fee(long amount) {
        JsonObject f = payment.getAsJsonObject("withdrawFee");
        long fee = new BigDecimal(amount).multiply(new BigDecimal(s(f, "rate"))).setScale(0, RoundingMode.HALF_UP).longValue();
        return Math.min(amount, Math.max(fee, cents(s(f, "min"))));
    }

    private Object withdraw(Req r) {
        User u = user(r);
        if (u.realName == null) throw new ApiError(NO_REAL_NAME, "请先完成实名认证");
        if (u.card == null) throw new ApiError(NO_CARD, "请先绑定银行卡");
        if (u.tradePwd == null) throw new ApiError(STATE, "请先设置交易密码");
        long amount = cents(need(s(r.b, "amount"), "提现金额"));
        if (amount <= 0) throw new ApiError(PARAM, "提现金额须大于0");
        if (!u.tradePwd.equalsIgnoreCase(String.valueOf(s(r.b, "password")))) throw new ApiError(WRONG_PWD, "交易密码错误");
        if (amount > u.usable) throw new ApiError(BALANCE_LOW, "余额不足");
        Log l = log(u, "withdraw", true, amount, fee(amount), "提现至" + u.card.bankName + "(尾号" + tail(u.card.cardNo) + ")", null, true);
        l.status = "PROCESSING";
        u.frozen += amount;
        return "提现申请已提交";
    }

    /** Pays out the withdrawals older than the delay: the frozen money leaves for the bank card. */
    private void payOutWithdrawals(User u) {
        for (Log l : u.logs) {
            if ("withdraw".equals(l.busType) && "PROCESSING".equals(l.status) && now() - l.time >= withdrawDelay) {
                l.status = "SUCCESS";
                u.frozen -= l.amount;
                u.withdrawn += l.amount;
                msg(u, "提现成功", "您提现的¥" + yuan(l.amount) + "（手续费¥" + yuan(l.fee) + "）已转入银行卡。", "FBC_FARMER_ACCOUNT_CENTER", null, null);
            }
        }
    }

    private Log log(User u, String busType, boolean minus, long amount, long fee, String remark, String busId, boolean touchBalance) {
        Log l = new Log();
        l.id = ++seq;
        l.time = now();
        l.busType = busType;
        l.payType = minus ? "1" : "0";
        l.amount = amount;
        l.fee = fee;
        l.remark = remark;
        l.busId = busId;
        l.status = "SUCCESS";
        l.before = u.usable;
        if (touchBalance) u.usable += minus ? -amount : amount;
        l.after = u.usable;
        u.logs.add(0, l);
        return l;
    }

    private static final Map<String, String> BUS_NAMES = new HashMap<>();
    static {
        BUS_NAMES.put("recharge", "账户充值");
        BUS_NAMES.put("withdraw", "提现");
        BUS_NAMES.put("farmerAdvanceCharge", "推广预付");
        BUS_NAMES.put("farmerMargin", "入驻保证金");
        BUS_NAMES.put("farmerSaleBack", "销售回款");
    }

    private Object capitalRecord(Req r) {
        User u = user(r);
        String bus = s(r.b, "busType"), month = s(r.b, "accountLogMonth");
        long until = Long.MAX_VALUE;
        if (month != null && !month.isEmpty()) {
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
                c.add(Calendar.MONTH, 1);
                until = c.getTimeInMillis();
            } catch (Exception e) {
                throw new ApiError(PARAM, "月份格式应为yyyy-MM");
            }
        }
        List<Log> all = new ArrayList<>();
        for (Log l : u.logs) {
            if (l.time < until && (bus == null || bus.equals("all") || bus.equals(l.busType))) all.add(l);
        }
        List<Log> slice = slice(all, num(s(r.b, "pageNum"), 1), num(s(r.b, "numPerPage"), 10));
        if (slice.isEmpty()) throw new ApiError(NO_DATA, "暂无数据");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Log l : slice) {
            rows.add(m("id", String.valueOf(l.id), "createTime", l.time, "updateTime", l.time, "version", 1, "userId", String.valueOf(u.id),
                    "busId", l.busId, "busType", l.busType, "showType", BUS_NAMES.get(l.busType),
                    "acoLogHeadImg", r.base + "img/icon/bill-" + l.busType + ".png", "beforeMoney", l.before / 100.0,
                    "afterMoney", l.after / 100.0, "amount", l.amount / 100.0, "fee", yuan(l.fee), "payType", l.payType,
                    "remark", l.remark, "status", l.status));
        }
        return months(slice, rows);
    }

    private Object rechargeRecord(Req r) {
        User u = user(r);
        List<Order> all = new ArrayList<>();
        for (Order o : orders.values()) if (o.phone.equals(u.phone) && "RECHARGE".equals(o.kind)) all.add(0, o);
        List<Order> slice = slice(all, num(r.q.get("pageNum"), 1), num(r.q.get("numPerPage"), 10));
        List<Log> times = new ArrayList<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : slice) {
            Log t = new Log();
            t.time = o.time;
            t.amount = o.paid ? o.amount : 0;
            t.payType = "0";
            times.add(t);
            rows.add(m("id", o.no, "createTime", o.time, "updateTime", o.paid ? o.paidTime : o.time, "version", 1, "userId", String.valueOf(u.id),
                    "busType", o.paid ? "充值成功" : "待支付", "type", 0, "busId", o.no, "amount", o.amount / 100.0, "fee", "0.00",
                    "payType", "0", "remark", u.card == null ? "银行卡充值" : u.card.bankName + "(尾号" + tail(u.card.cardNo) + ")",
                    "status", o.paid ? "SUCCESS" : "WAIT_PAY"));
        }
        return months(times, rows);
    }

    private Object withdrawRecord(Req r) {
        User u = user(r);
        List<Log> all = new ArrayList<>();
        for (Log l : u.logs) if ("withdraw".equals(l.busType)) all.add(l);
        List<Log> slice = slice(all, num(r.q.get("pageNum"), 1), num(r.q.get("numPerPage"), 10));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Log l : slice) {
            rows.add(m("id", String.valueOf(l.id), "createTime", l.time, "updateTime", l.time, "version", 1, "userId", String.valueOf(u.id),
                    "busType", "SUCCESS".equals(l.status) ? "提现成功" : "处理中", "type", 1, "busId", l.busId, "amount", l.amount / 100.0,
                    "fee", yuan(l.fee), "payType", "1", "remark", l.remark, "status", l.status));
        }
        return months(slice, rows);
    }

    /** Groups rows (newest first) by the month of their log: [{sum, year, month, accountUserLogList}]. */
    private List<Object> months(List<Log> logs, List<Map<String, Object>> rows) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < logs.size(); i++) {
            Log l = logs.get(i);
            c.setTimeInMillis(l.time);
            int y = c.get(Calendar.YEAR), mo = c.get(Calendar.MONTH) + 1;
            Map<String, Object> g = groups.computeIfAbsent(y + "-" + mo, k -> m("sum", 0.0, "year", y, "month", mo, "accountUserLogList", new ArrayList<>()));
            long signed = "1".equals(l.payType) ? -l.amount : l.amount;
            g.put("sum", BigDecimal.valueOf((Double) g.get("sum")).add(BigDecimal.valueOf(signed, 2)).doubleValue());
            ((List<Object>) g.get("accountUserLogList")).add(rows.get(i));
        }
        return new ArrayList<>(groups.values());
    }

    // ---- payments: promotion prepayments and the settlement deposit ----

    private Order order(String kind, User u, long amount) {
        Order o = new Order();
        o.kind = kind;
        o.phone = u.phone;
        o.amount = amount;
        o.time = now();
        o.no = kind.charAt(0) + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.time)) + (++seq);
        orders.put(o.no, o);
        return o;
    }

    private Map<String, Object> payBean(Req r, Order o) {
        List<Object> ways = new ArrayList<>();
        for (JsonElement e : payment.getAsJsonArray("payWays")) {
            JsonObject w = e.getAsJsonObject();
            if (o.amount >= cents(s(w, "minAmount")) && o.amount <= cents(s(w, "maxAmount"))) {
                ways.add(m("imgUrl", r.base + "img/icon/" + s(w, "icon") + ".png", "maxAmount", s(w, "maxAmount"),
                        "minAmount", s(w, "minAmount"), "payName", s(w, "payName"), "payType", s(w, "payType")));
            }
        }
        return m("payAmount", yuan(o.amount), "realAmount", yuan(o.amount), "payNoId", o.no, "payWayDTOList", ways);
    }

    private Order payOrder(User u, Req r, String kind) {
        Order o = orders.get(need(s(r.b, "payNoId"), "支付单号"));
        if (o == null || !o.phone.equals(u.phone) || !kind.equals(o.kind)) throw new ApiError(NOT_FOUND, "支付单不存在");
        if (o.paid) throw new ApiError(STATE, "该订单已支付");
        return o;
    }

    private Object alipay(Req r, String kind) {
        User u = user(r);
        Order o = payOrder(u, r, kind);
        if (!"alipay".equals(s(r.b, "payTypeCode"))) throw new ApiError(PARAM, "不支持的支付方式");
        String subject = "SETTLE".equals(kind) ? "农场主入驻保证金" : "商品推广预付";
        // Unlike an Alipay app-pay order string, this one has no app_id, method, biz_content or
        // sign. It only records the order, and the order stays unpaid until a test calls markPaid
        // with the order number or with this string.
        o.tradeNo = "out_trade_no=" + o.no + "&total_amount=" + yuan(o.amount) + "&subject=" + enc(subject) + "&timestamp=" + now();
        return m("payNoId", o.no, "payTypeCode", "alipay", "tradeNo", o.tradeNo);
    }

    private Object balancePay(Req r, String kind, String prefix) {
        User u = user(r);
        Order o = payOrder(u, r, kind);
        if (!"dianChouPay".equals(s(r.b, "payTypeCode"))) throw new ApiError(PARAM, "不支持的支付方式");
        if (u.tradePwd == null) throw new ApiError(STATE, "请先设置交易密码");
        if (!u.privateKey.equals(s(r.b, "privateKey"))) throw new ApiError(WRONG_PWD, "支付密钥已失效，请重新登录");
        if (!md5(prefix + u.tradePwd + u.privateKey).equalsIgnoreCase(String.valueOf(s(r.b, "tradeSign")))) {
            throw new ApiError(WRONG_PWD, "交易密码错误");
        }
        if (u.usable < o.amount) throw new ApiError(BALANCE_LOW, "账户余额不足，请先充值");
        complete(o, "dianChouPay");
        return "支付成功";
    }

    private void complete(Order o, String way) {
        User u = users.get(o.phone);
        o.paid = true;
        o.payWay = way;
        o.paidTime = now();
        boolean balance = "dianChouPay".equals(way);
        String by = balance ? "余额支付" : "baofu".equals(way) ? "银行卡支付" : "支付宝支付";
        if ("RECHARGE".equals(o.kind)) {
            log(u, "recharge", false, o.amount, 0, "银行卡充值", o.no, true);
            msg(u, "充值成功", "您充值的¥" + yuan(o.amount) + "已到账。", "FBC_FARMER_ACCOUNT_CENTER", o.no, null);
        } else if ("PROMOTION".equals(o.kind)) {
            Config k = configs.get(o.configId);
            k.paid = true;
            u.prepaid += o.amount;
            log(u, "farmerAdvanceCharge", true, o.amount, 0, (k.way.equals("LIVE") ? "直播推广预付(" : "爆款推广预付(") + by + ")", o.no, balance);
            msg(u, "推广预付成功", "您为“" + goods.get(k.commodityId).name + "”支付的推广费¥" + yuan(o.amount) + "已到账，推广将按时开始。",
                    "FBC_FARMER_PROMOTION_DETAIL", String.valueOf(k.commodityId), null);
        } else {
            u.deposit += o.amount;
            log(u, "farmerMargin", true, o.amount, 0, "入驻保证金(" + by + ")", o.no, balance);
            u.settle.havePay = true;
            decide(u, "COMPLETE");
        }
    }

    // ---- settlement ----

    private Object settlePrePay(Req r) {
        User u = user(r);
        long deposit = cents(s(settlement, "deposit"));
        if (u.settle == null || !"AUDIT_SUCCESS".equals(u.settle.status)) throw new ApiError(STATE, "入驻审核通过后才能缴纳保证金");
        if (u.settle.havePay) throw new ApiError(STATE, "保证金已缴纳");
        if (cents(need(s(r.b, "payAmount"), "保证金")) != deposit) throw new ApiError(PARAM, "保证金金额应为" + yuan(deposit) + "元");
        Order o = null;
        for (Order x : orders.values()) if (x.phone.equals(u.phone) && "SETTLE".equals(x.kind) && !x.paid) o = x;
        if (o == null) o = order("SETTLE", u, deposit);
        return payBean(r, o);
    }

    /** The settlement application (FarmerApplyVo). */
    Object settleApply(Req r) {
        User u = user(r);
        if (u.realName == null) throw new ApiError(NO_REAL_NAME, "请先完成实名认证");
        if (u.settle != null && !"AUDIT_FALSE".equals(u.settle.status)) throw new ApiError(STATE, "入驻申请已提交");
        String type = s(r.b, "type");
        if (!"FARMER_COMPANY".equals(type) && !"FARMER_PERSON".equals(type)) throw new ApiError(PARAM, "请选择入驻类型");
        need(s(r.b, "companyName"), "商户名称");
        need(s(r.b, "idCardMainUrl"), "身份证正面照");
        need(s(r.b, "idCardBackUrl"), "身份证反面照");
        need(s(r.b, "legalPersonName"), "姓名");
        if (!validId(need(s(r.b, "idCardNo"), "身份证号").toUpperCase())) throw new ApiError(PARAM, "身份证号不正确");
        if (type.equals("FARMER_COMPANY")) {
            if (!need(s(r.b, "unifiedCreditCode"), "统一社会信用代码").matches("[0-9A-Z]{18}")) throw new ApiError(PARAM, "统一社会信用代码应为18位");
            need(s(r.b, "licenseBuss"), "营业执照");
        }
        JsonObject area = region(num(need(s(r.b, "area"), "所在地区"), -1));
        if (area == null || !"3".equals(s(area, "regionType"))) throw new ApiError(PARAM, "所在地区不正确");
        JsonObject city = region(num(s(area, "parentId"), -1)), prov = region(num(s(city, "parentId"), -1));
        Settle st = new Settle();
        st.time = now();
        st.apply = r.b.deepCopy();
        st.apply.addProperty("province", s(prov, "id"));
        st.apply.addProperty("provinceName", s(prov, "regionName"));
        st.apply.addProperty("city", s(city, "id"));
        st.apply.addProperty("cityName", s(city, "regionName"));
        st.apply.addProperty("areaName", s(area, "regionName"));
        u.settle = st;
        decide(u, auditDecision != null ? auditDecision : "AUDIT_WAIT");
        return "提交成功";
    }

    /** The AuditStatusBean. */
    Object settleStatus(Req r) {
        User u = user(r);
        Settle st = u.settle;
        Map<String, Object> apply = null;
        if (st != null) {
            apply = new LinkedHashMap<>();
            for (String k : Arrays.asList("provinceName", "province", "cityName", "city", "areaName", "area", "companyName", "type",
                    "idCardNo", "legalPersonName", "idCardMainUrl", "idCardBackUrl", "unifiedCreditCode", "licenseBuss", "authorization")) {
                apply.put(k, s(st.apply, k));
            }
        }
        return m("status", st == null ? null : st.status, "havePay", st != null && st.havePay, "haveAgreement", true,
                "haveApply", st != null, "deposit", s(settlement, "deposit"), "agreementName", s(settlement, "agreementName"),
                "agreementUrl", r.base + "h5/" + s(settlement, "agreementPath"), "farmerApplyDTO", apply);
    }

    private void decide(User u, String status) {
        u.settle.status = status;
        if (status.equals("COMPLETE")) u.farmer = true;
        String text = status.equals("AUDIT_WAIT") ? "您的入驻申请已提交，请耐心等待审核。"
                : status.equals("AUDIT_SUCCESS") ? "您的入驻申请已审核通过，请缴纳保证金¥" + s(settlement, "deposit") + "完成入驻。"
                : status.equals("AUDIT_FALSE") ? "很抱歉，您的入驻申请未通过审核，请修改资料后重新提交。" : "恭喜您已成功入驻，快去发布商品吧！";
        msg(u, "入驻审核通知", text, "FBC_FARMER_AUDIT", null, null);
    }

    // ---- home tab and sales analysis ----

    /** A consumer's purchase of a commodity (outside this app; see sell(...)). */
    static final class Sale { long commodityId, time, amount, back; int quantity; String phone; }

    private final List<Sale> sales = new ArrayList<>();

    /**
     * A consumer buys this many of a commodity through its running promotion (test hook; consumers
     * are outside this app): at the promotion's price (the spec price when the way has none), taken
     * from the stock; the price less the commission is paid back to the farmer's balance at once.
     */
    public synchronized void sell(long commodityId, int quantity) {
        Commodity c = goods.get(commodityId);
        if (c == null) throw new IllegalArgumentException("no commodity " + commodityId);
        Config k = null;
        for (Config x : configs.values()) if (x.commodityId == c.id && "PROMOTING".equals(status(x))) k = x;
        if (!"2".equals(status(c)) || k == null) throw new IllegalStateException("commodity " + commodityId + " is not on promotion");
        if (quantity <= 0 || quantity > c.stock) throw new IllegalStateException("stock " + c.stock + ", asked " + quantity);
        Map<String, Object> model = k.models.isEmpty() ? new HashMap<>() : k.models.get(0);
        double promo = model.get("promotionPrice") instanceof Double ? (Double) model.get("promotionPrice") : 0;
        double commission = model.get("commission") instanceof Double ? (Double) model.get("commission") : 0;
        long price = promo > 0 ? cents(String.valueOf(promo)) : c.price;
        Sale s = new Sale();
        s.commodityId = c.id;
        s.phone = c.phone;
        s.time = now();
        s.quantity = quantity;
        s.amount = price * quantity;
        s.back = (price - cents(String.valueOf(commission))) * quantity;
        sales.add(s);
        c.stock -= quantity;
        k.stock = Math.max(0, k.stock - quantity);
        User u = users.get(c.phone);
        u.salesBack += s.back;
        log(u, "farmerSaleBack", false, s.back, 0, "销售回款(" + c.name + ")", String.valueOf(c.id), true);
    }

    /** The start of the day of a yyyy-MM-dd date. */
    private static long day(String date, String label) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new IllegalArgumentException();
            return f.parse(date).getTime();
        } catch (Exception e) {
            throw new ApiError(PARAM, label + "格式应为yyyy-MM-dd");
        }
    }

    private static long nextDay(long dayStart) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    /** {orderCount, salesBack, saleAmount, sales} of the user's sales in [from, until). */
    private Map<String, Object> saleFigures(User u, long from, long until) {
        long count = 0, back = 0, amount = 0, quantity = 0;
        for (Sale s : sales) {
            if (s.phone.equals(u.phone) && s.time >= from && s.time < until) {
                count++;
                back += s.back;
                amount += s.amount;
                quantity += s.quantity;
            }
        }
        return m("orderCount", String.valueOf(count), "salesBack", yuan(back), "saleAmount", yuan(amount), "sales", String.valueOf(quantity));
    }

    private List<Commodity> goodsOf(User u) {
        List<Commodity> out = new ArrayList<>();
        if (u != null) for (Commodity c : goods.values()) if (c.phone.equals(u.phone)) out.add(0, c);
        return out;
    }

    private Object homepage(Req r) {
        Token t = token(r);
        User u = t == null || t.phone == null ? null : user(r);
        String role = u == null ? "VISITOR" : u.farmer ? "FARMER" : "USER";
        List<Commodity> mine = goodsOf(u);
        boolean haveConfig = false;
        List<Object> stock = new ArrayList<>();
        for (Commodity c : mine) {
            long sold = 0;
            for (Sale s : sales) if (s.commodityId == c.id) sold += s.quantity;
            for (Config k : configs.values()) haveConfig |= k.commodityId == c.id;
            stock.add(m("commodityMainId", c.id, "commodityName", c.name, "sales", String.valueOf(sold), "stock", String.valueOf(c.stock)));
        }
        String guide = r.base + "h5/" + s(home, "guide") + "#";
        List<Object> bar = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("shopBar")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            if (!b.get("enabled").getAsBoolean() || !strings(b.getAsJsonArray("roles")).contains(role)) continue;
            b.addProperty("icon", r.base + "img/icon/" + s(b, "icon") + ".png");
            b.addProperty("link", s(b, "link").isEmpty() ? null : r.base + "h5/" + s(b, "link"));
            bar.add(b);
        }
        List<Object> ways = new ArrayList<>();
        for (JsonElement e : promotion.getAsJsonArray("ways")) {
            JsonObject w = e.getAsJsonObject();
            String type = s(w, "promotionWayType");
            boolean open = false;
            for (Commodity c : mine) for (Config k : configs.values()) open |= k.commodityId == c.id && k.way.equals(type) && !"COMPLETE".equals(status(k));
            ways.add(m("image", r.base + "img/icon/" + s(w, "image") + ".png", "promotionWayType", type, "existNotCompleteConfig", open,
                    "url", guide + type, "name", s(w, "name"), "detail", s(w, "detail")));
        }
        List<Object> channelList = new ArrayList<>();
        for (JsonElement e : channels) {
            JsonObject ch = e.getAsJsonObject();
            channelList.add(m("image", r.base + "img/icon/" + s(ch, "image") + ".png", "icon", r.base + "img/icon/" + s(ch, "icon") + ".png",
                    "saleChannelType", s(ch, "saleChannelType"), "url", guide + s(ch, "saleChannelType"), "name", s(ch, "name"), "detail", s(ch, "detail")));
        }
        long today = day(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "日期");
        return m("haveConfig", haveConfig, "fbcFarmer", u != null && u.farmer, "haveGoods", !mine.isEmpty(), "shopBarConfigList", bar,
                "farmerSaleChannelList", channelList, "farmerPromotionWayList", ways, "commoditySalesAndStockList", stock,
                "commoditySaleData", u == null ? null : saleFigures(u, today, nextDay(today)));
    }

    private Object unreadCount(Req r) {
        int n = 0;
        for (Msg x : user(r).msgs) if (!x.read) n++;
        return m("count", String.valueOf(n));
    }

    private Object salesCommodities(Req r) {
        User u = user(r);
        List<Object> list = new ArrayList<>();
        for (Commodity c : u.farmer ? goodsOf(u) : new ArrayList<Commodity>()) {
            list.add(m("commodityName", c.name, "commodityMainId", String.valueOf(c.id)));
        }
        List<Integer> days = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("daysList")) days.add(e.getAsInt());
        return m("daysList", days, "saleCommodityList", list);
    }

    private Object salesData(Req r) {
        User u = user(r);
        long from = day(r.q.get("startDate"), "开始日期"), to = day(r.q.get("endDate"), "结束日期");
        if (to < from) throw new ApiError(PARAM, "结束日期不能早于开始日期");
        return saleFigures(u, from, nextDay(to));
    }

    private Object salesList(Req r) {
        User u = user(r);
        String id = r.q.get("commodityMainId");
        if (id == null || id.isEmpty()) return new ArrayList<>();
        Commodity c = commodity(u, id);
        int days = num(r.q.get("days"), 0);
        if (days <= 0) days = home.getAsJsonArray("daysList").get(0).getAsInt();
        if (days > 366) throw new ApiError(PARAM, "天数不能超过366");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(day(f.format(new Date()), "日期"));
        cal.add(Calendar.DAY_OF_MONTH, 1 - days);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            long from = cal.getTimeInMillis(), quantity = 0;
            cal.add(Calendar.DAY_OF_MONTH, 1);
            for (Sale s : sales) if (s.commodityId == c.id && s.time >= from && s.time < cal.getTimeInMillis()) quantity += s.quantity;
            out.add(m("sales", String.valueOf(quantity), "time", f.format(new Date(from))));
        }
        return out;
    }

    private Object settleInfo(Req r) {
        User u = user(r);
        return m("title", s(settlement, "title"), "haveCertification", u.realName != null, "richText", s(settlement, "richText"));
    }

    /** Stand-in OCR of an ID card's front: a picture this user uploaded reads as their own certified card. */
    private Object idCardOcr(Req r) {
        User u = user(r);
        String url = need(s(r.b, "url"), "图片地址");
        int i = url.indexOf("/files/");
        Upload up = i < 0 ? null : uploads.get(url.substring(i + 7));
        boolean read = up != null && u.phone.equals(up.owner) && u.realName != null;
        return m("success", read, "name", read ? u.realName : null, "num", read ? u.idNo : null, "address", null);
    }

    // ---- messages ----

    private void msg(User u, String title, String content, String judgeType, String busId, String url) {
        Msg x = new Msg();
        x.id = ++seq;
        x.date = now();
        x.title = title;
        x.content = content;
        x.judgeType = judgeType;
        x.busId = busId;
        x.url = url;
        u.msgs.add(0, x);
    }

    private Object messages(Req r) {
        User u = user(r);
        int pageNum = num(r.q.get("pageNum"), 1), per = num(r.q.get("numPerPage"), 10);
        List<Object> rows = new ArrayList<>();
        for (Msg x : slice(u.msgs, pageNum, per)) {
            rows.add(m("isRead", x.read ? "1" : "0", "id", String.valueOf(x.id), "title", x.title, "url", x.url, "content", x.content,
                    "busId", x.busId, "judgeType", x.judgeType, "detailOrderId", x.busId, "date", x.date));
        }
        Map<String, Object> p = page(rows, pageNum, per);
        p.put("totalCount", u.msgs.size());
        p.put("pageCount", (u.msgs.size() + per - 1) / per);
        return p;
    }

    private Object setRead(Req r) {
        User u = user(r);
        String id = need(s(r.b, "msgId"), "消息id");
        for (Msg x : u.msgs) {
            if (String.valueOf(x.id).equals(id)) {
                x.read = true;
                return "已读";
            }
        }
        throw new ApiError(NOT_FOUND, "消息不存在");
    }

    private Object clearAll(Req r) {
        User u = user(r);
        int n = 0;
        for (Msg x : u.msgs) if (!x.read) { x.read = true; n++; }
        return String.valueOf(n);
    }

    // ---- reference data, location, update, adverts, H5 ----

    private JsonObject region(int id) {
        for (JsonElement e : regions) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private Object queryRegion(Req r) {
        int parent = num(need(r.q.get("parentId"), "parentId"), -1);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : regions) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("parentId").getAsInt() == parent) {
                out.add(m("id", g.get("id").getAsInt(), "parentId", s(g, "parentId"), "regionId", s(g, "regionId"),
                        "regionName", s(g, "regionName"), "regionType", s(g, "regionType"), "agencyId", null, "version", 1));
            }
        }
        return out;
    }

    private Object location(Req r) {
        double lng = Double.parseDouble(need(s(r.b, "longitude"), "经度")), lat = Double.parseDouble(need(s(r.b, "latitude"), "纬度"));
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : regions) {
            JsonObject g = e.getAsJsonObject();
            if (!g.has("lat")) continue;
            double dy = (g.get("lat").getAsDouble() - lat) * 111.2;
            double dx = (g.get("lng").getAsDouble() - lng) * 111.2 * Math.cos(Math.toRadians(lat));
            double km = Math.sqrt(dx * dx + dy * dy);
            if (km < bestKm) { bestKm = km; best = g; }
        }
        if (best == null || bestKm > 150) throw new ApiError(NOT_FOUND, "当前位置不在服务区域内，请手动选择区域");
        JsonObject city = region(best.get("parentId").getAsInt()), prov = region(city.get("parentId").getAsInt());
        return m("province", s(prov, "id"), "provinceName", s(prov, "regionName"), "city", s(city, "id"), "cityName", s(city, "regionName"),
                "area", s(best, "id"), "areaName", s(best, "regionName"));
    }

    private Object checkUpdate(Req r) {
        String client = r.q.containsKey("versionName") ? r.q.get("versionName") : s(r.b, "versionName");
        if (client == null) client = s(version, "lastVersion");
        String last = release != null ? release : s(version, "lastVersion");
        boolean updatable = compareVersions(last, client) > 0;
        return m("updatable", updatable, "forceUpdate", updatable && compareVersions(s(version, "minVersion"), client) > 0,
                "updateInfo", release != null ? releaseInfo : s(version, "updateInfo"), "updateUrl", updatable ? r.base + "download/" + s(version, "apk") : null, "lastVersion", last);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i], 0) : 0, q = i < y.length ? num(y[i], 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Object adverts(Req r) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<Object> out = new ArrayList<>();
        for (JsonElement e : adverts) {
            JsonObject a = e.getAsJsonObject();
            if (today.compareTo(s(a, "from")) < 0 || today.compareTo(s(a, "to")) > 0) continue;
            String link = s(a, "link").isEmpty() ? null : r.base + "h5/" + s(a, "link");
            out.add(m("id", s(a, "id"), "theme", s(a, "theme"), "type", s(a, "type"), "onPage", s(a, "onPage"), "scene", s(a, "scene"),
                    "img", r.base + "img/advert/" + s(a, "id") + ".png", "orderNo", s(a, "orderNo"), "link", link, "h5Link", link,
                    "isJump", link != null, "version", "1"));
        }
        return out;
    }

    private Object shopSwitch(Req r) {
        String busId = need(s(r.b, "busId"), "busId");
        Commodity c = goods.get((long) num(busId, -1));
        if (c == null || !"2".equals(status(c))) throw new ApiError(NOT_FOUND, "商品未上架");
        return m("url", r.base + "h5/commodity/" + c.id);
    }

    /** Copies a reference list; each named field gets the image URL of the entry's "icon" (or of itself). */
    private List<Object> list(JsonArray src, Req r, String... imageFields) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : src) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String f : imageFields) {
                String icon = s(o, o.has(f) ? f : "icon");
                if (icon != null) o.addProperty(f, r.base + "img/icon/" + icon + ".png");
            }
            out.add(o);
        }
        return out;
    }

    private boolean serveFile(HttpExchange ex, Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("files/")) {
            Upload up;
            synchronized (this) {
                up = uploads.get(p.substring(6));
            }
            if (up == null) return notFound(ex);
            send(ex, 200, up.type, up.data);
        } else if (p.startsWith("img/advert/") && p.endsWith(".png")) {
            String id = p.substring(11, p.length() - 4);
            for (JsonElement e : adverts) {
                if (id.equals(s(e.getAsJsonObject(), "id"))) {
                    send(ex, 200, "image/png", Images.banner(Color.decode(s(e.getAsJsonObject(), "color"))));
                    return true;
                }
            }
            return notFound(ex);
        } else if (p.startsWith("img/icon/") && p.endsWith(".png")) {
            send(ex, 200, "image/png", Images.icon(p.substring(9)));
        } else if (p.startsWith("h5/commodity/")) {
            Commodity c;
            synchronized (this) {
                c = goods.get((long) num(p.substring(13), -1));
            }
            if (c == null) return notFound(ex);
            StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(c.name))
                    .append("</title></head><body><h2>").append(esc(c.name)).append("</h2><p>").append(esc(c.specName)).append(" ¥")
                    .append(yuan(c.price)).append("</p>");
            for (String img : c.imgs) h.append("<img style=\"width:100%\" src=\"").append(esc(img)).append("\">");
            send(ex, 200, "text/html;charset=UTF-8", h.append(detailHtml(c)).append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        } else if (p.startsWith("h5/") || p.startsWith("download/")) {
            Path root = data.resolve(p.substring(0, p.indexOf('/'))).normalize(), f = data.resolve(p).normalize();
            if (Files.isDirectory(f)) f = f.resolve("index.html"); // a folder's page, e.g. h5/cashier/
            if (!f.startsWith(root) || !Files.isRegularFile(f)) return notFound(ex);
            String type = f.toString().endsWith(".html") ? "text/html;charset=UTF-8" : p.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(f));
        } else {
            return false;
        }
        return true;
    }

    private boolean notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        return true;
    }

    // ---- Qiniu form upload ----

    private Object qiniuToken(Req r) {
        User u = user(r);
        String policy = gson.toJson(m("scope", bucket, "deadline", now() / 1000 + 3600, "endUser", u.phone));
        String encoded = b64url(policy.getBytes(StandardCharsets.UTF_8));
        return m("token", qiniuAk + ":" + b64url(hmac(encoded)) + ":" + encoded, "uriHeader", r.base + "files/", "action", r.base + "qiniu/upload");
    }

    private void upload(HttpExchange ex, Req r, byte[] raw) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        int code = 200;
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Multipart.Part> parts = ctype == null ? null : Multipart.parse(raw, ctype);
        Multipart.Part file = parts == null ? null : parts.get("file");
        String token = parts == null || !parts.containsKey("token") ? null : parts.get("token").text();
        String[] t = token == null ? new String[0] : token.split(":");
        JsonObject policy = null;
        try {
            // Only the token's signature and the policy's deadline are checked. Other put-policy
            // fields that Qiniu honours, such as fsizeLimit, mimeLimit or returnBody, are never
            // read. The size cap here is the fixed MAX_UPLOAD of 10 MiB.
            if (t.length == 3 && t[0].equals(qiniuAk) && t[1].equals(b64url(hmac(t[2])))) {
                policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            policy = null;
        }
        if (file == null) {
            code = 400;
            answer.put("error", "file is empty");
        } else if (policy == null) {
            code = 401;
            answer.put("error", "bad token");
        } else if (policy.get("deadline").getAsLong() < now() / 1000) {
            code = 401;
            answer.put("error", "expired token");
        } else if (file.data.length > MAX_UPLOAD) {
            code = 413;
            answer.put("error", "file too large");
        } else {
            String hash = Multipart.etag(file.data);
            String key = parts.containsKey("key") ? parts.get("key").text() : hash;
            synchronized (this) {
                Upload old = uploads.get(key);
                if (old != null && !Arrays.equals(old.data, file.data)) {
                    code = 614;
                    answer.put("error", "file exists");
                } else {
                    Upload up = new Upload();
                    up.data = file.data;
                    up.type = file.type != null ? file.type : "application/octet-stream";
                    up.owner = policy.has("endUser") ? policy.get("endUser").getAsString() : null;
                    uploads.put(key, up);
                    // Qiniu's default answer without a returnBody holds only hash and key. This
                    // one also adds uri and fsize for every upload.
                    answer.put("hash", hash);
                    answer.put("key", key);
                    answer.put("uri", r.base + "files/" + key);
                    answer.put("fsize", file.data.length);
                }
            }
        }
        ex.getResponseHeaders().set("X-Reqid", hex(8));
        send(ex, code, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(qiniuSk.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- goods ----

    private Object commodityTypes(Req r) {
        String path = need(r.q.get("commodityTypeId"), "commodityTypeId");
        int level = num(need(r.q.get("level"), "level"), 0);
        String[] ids = path.split(",");
        if (ids.length != level || !ids[0].equals("0")) throw new ApiError(PARAM, "分类层级不正确");
        JsonArray nodes = categories;
        for (int i = 1; i < ids.length; i++) {
            JsonObject n = find(nodes, ids[i]);
            if (n == null || !n.has("children")) throw new ApiError(NOT_FOUND, "分类不存在");
            nodes = n.getAsJsonArray("children");
        }
        List<Object> out = new ArrayList<>();
        for (JsonElement e : nodes) out.add(m("commodityTypeId", s(e.getAsJsonObject(), "id"), "commodityTypeName", s(e.getAsJsonObject(), "name")));
        return out;
    }

    private static JsonObject find(JsonArray nodes, String id) {
        for (JsonElement e : nodes) if (id.equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    /** The name of a third-level category, or null. */
    private String leafName(String id) {
        for (JsonElement a : categories) {
            for (JsonElement b : a.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject leaf = find(b.getAsJsonObject().getAsJsonArray("children"), id);
                if (leaf != null) return s(leaf, "name");
            }
        }
        return null;
    }

    private Commodity commodity(User u, String id) {
        Commodity c = goods.get((long) num(need(id, "商品id"), -1));
        if (c == null || !c.phone.equals(u.phone)) throw new ApiError(NOT_FOUND, "商品不存在");
        return c;
    }

    /** "1" pending until the start time, "2" on the shelf, "3" off after the end time or when taken off. */
    private static String status(Commodity c) {
        long t = now();
        if (t >= c.end) c.off = true; // an ended commodity stays off until onShelf puts it back
        if (c.off) return "3";
        return t < c.start ? "1" : "2";
    }

    private void images(Commodity c, JsonObject b) {
        c.imgs = new ArrayList<>();
        for (String k : Arrays.asList("commodityImg", "commodityImg2", "commodityImg3", "commodityImg4", "commodityImg5")) {
            String v = s(b, k);
            if (v != null && !v.isEmpty()) c.imgs.add(v);
        }
        if (c.imgs.isEmpty()) throw new ApiError(PARAM, "请上传商品图片");
    }

    private void times(Commodity c, JsonObject b, boolean startToo) {
        long start = startToo ? num64(need(s(b, "startTime"), "开始时间")) : c.start, end = num64(need(s(b, "endTime"), "结束时间"));
        if (end <= start) throw new ApiError(PARAM, "结束时间必须大于开始时间");
        c.start = start;
        c.end = end;
    }

    private Object addCommodity(Req r) {
        User u = farmer(r);
        Commodity c = new Commodity();
        c.name = need(s(r.b, "commodityName"), "商品名称");
        if (c.name.length() > 30) throw new ApiError(PARAM, "商品名称不能超过30个字");
        JsonArray types = r.b.getAsJsonArray("commodityTypeList");
        c.typeId = types == null || types.size() == 0 ? null : types.get(0).getAsString();
        c.typeName = c.typeId == null ? null : leafName(c.typeId);
        if (c.typeName == null) throw new ApiError(PARAM, "请选择商品分类");
        c.headImg = need(s(r.b, "headImg"), "封面图");
        images(c, r.b);
        c.detailImgs = strings(r.b.getAsJsonArray("commodityDetailList"));
        c.detail = s(r.b, "commodityDetail");
        JsonArray specs = r.b.getAsJsonArray("farmerCommoditySpecVoList");
        if (specs == null || specs.size() == 0) throw new ApiError(PARAM, "请填写商品规格");
        spec(c, specs.get(0).getAsJsonObject());
        times(c, r.b, true);
        JsonArray ch = r.b.getAsJsonArray("saleChannelTypeList");
        c.channel = ch == null || ch.size() == 0 ? null : ch.get(0).getAsString();
        boolean known = false;
        for (JsonElement e : channels) known |= s(e.getAsJsonObject(), "saleChannelType").equals(c.channel);
        if (!known) throw new ApiError(PARAM, "请选择销售渠道");
        c.warehouses = strings(r.b.getAsJsonArray("warehouseList"));
        for (String w : c.warehouses) if (find(warehouses, w) == null) throw new ApiError(PARAM, "推广区域不存在");
        c.id = ++seq;
        c.specId = ++seq;
        c.created = now();
        c.phone = u.phone;
        c.receiveCode = digits(8);
        goods.put(c.id, c);
        return m("receiveGoodsCode", c.receiveCode, "commodityId", c.id);
    }

    private void spec(Commodity c, JsonObject spec) {
        c.specName = need(s(spec, "specName"), "规格");
        if (c.specName.length() > 25) throw new ApiError(PARAM, "规格不能超过25个字");
        c.price = cents(need(s(spec, "specPrice"), "价格"));
        if (c.price <= 0) throw new ApiError(PARAM, "价格须大于0");
    }

    private Object editCommodity(Req r) {
        User u = farmer(r);
        Commodity c = commodity(u, s(r.b, "commodityMainId"));
        if ("1".equals(status(c))) { // a pending commodity can still be changed wholly
            c.name = need(s(r.b, "commodityName"), "商品名称");
            JsonArray types = r.b.getAsJsonArray("commodityTypeList");
            if (types != null && types.size() > 0 && leafName(types.get(0).getAsString()) != null) {
                c.typeId = types.get(0).getAsString();
                c.typeName = leafName(c.typeId);
            }
            c.headImg = need(s(r.b, "headImg"), "封面图");
            images(c, r.b);
            JsonArray specs = r.b.getAsJsonArray("farmerCommoditySpecVoList");
            if (specs != null && specs.size() > 0) spec(c, specs.get(0).getAsJsonObject());
            times(c, r.b, true);
        } else {
            times(c, r.b, false);
        }
        if (r.b.has("commodityDetailList")) c.detailImgs = strings(r.b.getAsJsonArray("commodityDetailList"));
        if (r.b.has("commodityDetail")) c.detail = s(r.b, "commodityDetail");
        return "商品修改成功";
    }

    private String detailHtml(Commodity c) {
        if (c.detail != null && !c.detail.isEmpty()) return c.detail;
        StringBuilder h = new StringBuilder();
        for (String img : c.detailImgs) h.append("<p><img style=\"width:100%\" src=\"").append(esc(img)).append("\"></p>");
        return h.toString();
    }

    private Map<String, Object> specDto(Commodity c) {
        return m("farmerCommodityStock", String.valueOf(c.stock), "mainId", String.valueOf(c.id), "specId", c.specId, "specName", c.specName,
                "specPrice", yuan(c.price), "haveNormalConfig", latest(c, "NORMAL") != null, "groupEditable", groupEditable(c));
    }

    private Map<String, Object> commodityDto(Commodity c) {
        Map<String, Object> d = m("commodityMainId", c.id, "commodityName", c.name, "commodityTypeId", c.typeId, "commodityTypeName", c.typeName,
                "headImg", c.headImg, "commodityImgList", c.imgs, "commodityDetailImageList", c.detailImgs, "commodityDetail", detailHtml(c),
                "startTime", c.start, "endTime", c.end, "status", status(c), "farmerCommoditySpecDTOList", Arrays.asList(specDto(c)));
        for (int i = 0; i < c.imgs.size(); i++) d.put(i == 0 ? "commodityImg" : "commodityImg" + (i + 1), c.imgs.get(i));
        return d;
    }

    private Object commodityDetail(Req r) {
        User u = farmer(r);
        Commodity c = commodity(u, r.q.get("commodityMainId"));
        return m("farmerName", u.nick != null ? u.nick : u.realName, "headImg", u.headImg, "farmerCommodityDTO", commodityDto(c));
    }

    private Object commodityPage(Req r) {
        User u = farmer(r);
        String bus = need(r.q.get("busType"), "busType");
        List<Commodity> all = new ArrayList<>();
        for (Commodity c : goods.values()) {
            if (!c.phone.equals(u.phone)) continue;
            boolean off = "3".equals(status(c));
            if (bus.equals("OFF") ? off : !off && bus.equals(c.channel)) all.add(0, c);
        }
        int pageNum = num(r.q.get("pageNum"), 1), per = num(r.q.get("numPerPage"), 10);
        List<Object> rows = new ArrayList<>();
        for (Commodity c : slice(all, pageNum, per)) {
            rows.add(m("commodityImg", c.imgs.get(0), "commodityMainId", c.id, "commodityName", c.name, "headImg", c.headImg,
                    "startTime", String.valueOf(c.start), "status", status(c), "farmerCommoditySpecDTOList", Arrays.asList(specDto(c))));
        }
        Map<String, Object> p = page(rows, pageNum, per);
        p.put("totalCount", all.size());
        p.put("pageCount", (all.size() + per - 1) / per);
        return p;
    }

    private Object onShelf(Req r) {
        User u = farmer(r);
        Commodity c = commodity(u, s(r.b, "commodityId"));
        String st = status(c);
        if (!"3".equals(st)) throw new ApiError(STATE, "1".equals(st) ? "商品待上架，到开始时间后自动上架" : "商品已上架");
        if (now() >= c.end) throw new ApiError(STATE, "商品推广时间已结束，请先修改结束时间");
        c.off = false;
        return "上架成功";
    }

    // ---- promotions ----

    private Config latest(Commodity c, String way) {
        Config best = null;
        for (Config k : configs.values()) if (k.commodityId == c.id && k.way.equals(way) && (best == null || k.created >= best.created)) best = k;
        return best;
    }

    /** WAIT_PROMOTE before the start, PROMOTING, COMPLETE after the end; FREEZE while a prepayment is unpaid. */
    private static String status(Config k) {
        if (k.needsPay && !k.paid) return "FREEZE";
        long t = now();
        if (k.endedAt > 0 || t >= k.end) return "COMPLETE";
        return t < k.start ? "WAIT_PROMOTE" : "PROMOTING";
    }

    /** A group config can be changed again once groupConfigBanEditTime hours have passed since its last change. */
    private boolean groupEditable(Commodity c) {
        Config g = latest(c, "GROUP");
        return g == null || "COMPLETE".equals(status(g)) || now() - g.updated >= promotion.get("groupConfigBanEditTime").getAsLong() * 60 * MIN;
    }

    private List<Object> waysFor(String channel, Commodity c, boolean onlyConfigured, Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : promotion.getAsJsonArray("ways")) {
            JsonObject w = e.getAsJsonObject();
            String type = s(w, "promotionWayType");
            boolean fits = onlyConfigured ? latest(c, type) != null : strings(w.getAsJsonArray("channels")).contains(channel);
            if (!fits) continue;
            String url = s(w, "url");
            out.add(m("name", s(w, "name"), "detail", s(w, "detail"), "icon", r.base + "img/icon/" + s(w, "icon") + ".png",
                    "image", r.base + "img/icon/" + s(w, "image") + ".png", "promotionWayType", type, "url", url.isEmpty() ? null : url,
                    "configurable", w.get("configurable").getAsBoolean()));
        }
        return out;
    }

    private Map<String, Object> zeroStats() {
        Map<String, Object> z = new LinkedHashMap<>();
        for (String k : Arrays.asList("clickCount", "liveCount", "openGroupCount", "orderCount", "promotionStoreNum", "saleAmount", "sales",
                "salesBack", "shareCount", "storeCollectCount", "successGroupCount", "viewNum")) {
            z.put(k, "0");
        }
        return z;
    }

    private Object promoteDetail(Req r) {
        User u = farmer(r);
        Commodity c = commodity(u, r.q.get("commodityMainId"));
        Map<String, Object> dto = commodityDto(c);
        dto.put("allowOnShelf", "3".equals(status(c)) && now() < c.end);
        List<Object> ways = waysFor(null, c, true, r);
        return m("saleChannelType", c.channel, "receiveGoodsCode", c.receiveCode, "haveWay", !ways.isEmpty(),
                "collectPromotionData", zeroStats(), "farmerCommodityDTO", dto, "farmerPromotionWayDTOList", ways);
    }

    private Object overview(Req r) {
        User u = farmer(r);
        Commodity c = commodity(u, r.q.get("commodityId"));
        String channel = r.q.get("channelType");
        boolean known = false;
        for (JsonElement e : channels) known |= s(e.getAsJsonObject(), "saleChannelType").equals(channel);
        return m("farmerCommodityMainDTO", m("commodityImg", c.headImg, "commodityMainId", String.valueOf(c.id), "commodityName", c.name, "status", status(c)),
                "farmerCommoditySpecDTOList", Arrays.asList(specDto(c)), "farmerPromotionWayDTOList", waysFor(known ? channel : c.channel, c, false, r));
    }

    private Commodity bySpec(User u, String specId) {
        long id = num64(need(specId, "规格id"));
        for (Commodity c : goods.values()) if (c.specId == id && c.phone.equals(u.phone)) return c;
        throw new ApiError(NOT_FOUND, "商品规格不存在");
    }

    private Object configDetail(Req r) {
        User u = farmer(r);
        Commodity c = bySpec(u, r.q.get("commoditySpecId"));
        String way = need(r.q.get("wayEnum"), "推广方式");
        if (!WAYS.contains(way)) throw new ApiError(PARAM, "推广方式不正确");
        Config k = latest(c, way);
        Map<String, Object> model = k == null ? null : m("promotionWayType", k.way, "saleChannelType", k.channel, "startTime", k.start,
                "endTime", k.end, "stock", String.valueOf(k.stock), "farmerBuyModelConfigDTOList", k.models);
        List<Object> rules = new ArrayList<>();
        Double min = null, max = null;
        if (way.equals("GROUP") || way.equals("LIVE")) {
            String field = way.equals("GROUP") ? "groupNumber" : "promotionQuantity";
            for (JsonElement e : promotion.getAsJsonArray(way.equals("GROUP") ? "groupRules" : "liveRules")) {
                int n = e.getAsJsonObject().get("number").getAsInt();
                boolean checked = false;
                if (k != null) for (Map<String, Object> mm : k.models) checked |= Integer.valueOf(n).equals(mm.get(field));
                rules.add(m("number", n, "rewardAmount", e.getAsJsonObject().has("rewardAmount") ? e.getAsJsonObject().get("rewardAmount").getAsDouble() : null,
                        "checked", checked));
            }
        } else if (way.equals("SECOND_KILL")) {
            min = new BigDecimal(c.price).multiply(new BigDecimal(s(promotion, "seckillMinRatio"))).setScale(0, RoundingMode.HALF_UP).longValue() / 100.0;
            max = new BigDecimal(c.price).multiply(new BigDecimal(s(promotion, "seckillMaxRatio"))).setScale(0, RoundingMode.HALF_UP).longValue() / 100.0;
            rules.add(m("minPrice", min, "maxPrice", max, "number", 0, "checked", false));
        }
        return m("farmerCommodityDTO", commodityDto(c), "farmerBuyModelDTO", model, "promotionRuleDTOList", rules, "minPrice", min, "maxPrice", max,
                "shareReward", way.equals("LIVE") ? s(promotion, "shareReward") : null,
                "groupConfigEffectTime", promotion.get("groupConfigEffectTime").getAsLong(),
                "groupConfigBanEditTime", promotion.get("groupConfigBanEditTime").getAsLong());
    }

    /** STAR: stores x fee; LIVE: sessions x appearance fee + sessions x viewers x share reward. */
    private long[] amounts(String way, long count, long price, long quantity) {
        long share = way.equals("LIVE") ? new BigDecimal(count * quantity).multiply(new BigDecimal(s(promotion, "shareReward")))
                .movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue() : 0;
        return new long[]{count * price + share, share};
    }

    private Object amountCount(Req r) {
        farmer(r);
        String way = s(r.b, "promotionWayType");
        if (!"STAR".equals(way) && !"LIVE".equals(way)) throw new ApiError(PARAM, "推广方式不正确");
        long count = num64(need(s(r.b, "promotionCount"), "数量")), quantity = way.equals("LIVE") ? num64(need(s(r.b, "promotionQuantity"), "推广数量")) : 0;
        long price = cents(need(s(r.b, "promotionPrice"), "费用"));
        if (count <= 0 || price <= 0 || quantity < 0) throw new ApiError(PARAM, "请填写正确的数量和费用");
        long[] a = amounts(way, count, price, quantity);
        return m("buyModelConfigAmount", yuan(a[0]), "shareAmount", yuan(a[1]));
    }

    private Object saveConfig(Req r) {
        User u = farmer(r);
        Commodity c = commodity(u, s(r.b, "commodityId"));
        if (num64(need(s(r.b, "commoditySpecId"), "规格id")) != c.specId) throw new ApiError(NOT_FOUND, "商品规格不存在");
        if (!"2".equals(status(c))) throw new ApiError(STATE, "仅已上架商品可推广");
        String way = need(s(r.b, "promotionWayType"), "推广方式");
        if (!WAYS.contains(way)) throw new ApiError(PARAM, "推广方式不正确");
        JsonArray list = r.b.getAsJsonArray("farmerBuyModelConfigVoList");
        if (list == null || list.size() == 0) throw new ApiError(PARAM, "请填写推广配置");
        String editId = null;
        List<Map<String, Object>> models = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject v = e.getAsJsonObject();
            String id = s(v, "buyModelConfigId");
            if (id != null && !id.isEmpty()) editId = id;
            models.add(m("commission", dbl(v, "commission"), "groupNumber", (int) dbl(v, "groupNumber"), "promotionCount", (int) dbl(v, "promotionCount"),
                    "promotionFee", dbl(v, "promotionFee"), "promotionNumber", (int) dbl(v, "promotionNumber"), "promotionPrice", dbl(v, "promotionPrice"),
                    "promotionQuantity", (int) dbl(v, "promotionQuantity")));
        }
        int stock = (int) dbl(r.b, "stock");
        for (Map<String, Object> mm : models) {
            double price = (Double) mm.get("promotionPrice"), commission = (Double) mm.get("commission");
            switch (way) {
                case "GROUP":
                    if (!rulesContain("groupRules", (Integer) mm.get("groupNumber"))) throw new ApiError(PARAM, "成团人数不正确");
                    // fall through
                case "NORMAL":
                case "SECOND_KILL":
                case "LIVE":
                    if (price <= 0 || commission < 0 || commission >= price) throw new ApiError(PARAM, "推广价须大于0且大于佣金");
                    break;
                default:
                    if ((Integer) mm.get("promotionCount") <= 0 || (Double) mm.get("promotionFee") <= 0) throw new ApiError(PARAM, "请填写推广门店数和费用");
            }
            if (way.equals("SECOND_KILL") && stock <= 0) throw new ApiError(PARAM, "请填写秒杀数量"); // the seckill count comes as the stock
            if (way.equals("LIVE") && ((Integer) mm.get("promotionCount") <= 0 || (Integer) mm.get("promotionQuantity") <= 0)) {
                throw new ApiError(PARAM, "请填写直播场数和推广数量");
            }
        }
        if ((way.equals("NORMAL") || way.equals("GROUP") || way.equals("LIVE")) && stock <= 0) throw new ApiError(PARAM, "请填写库存");
        long budget = 0;
        for (Map<String, Object> mm : models) budget += Math.round((Double) mm.get("commission") * 100) * Math.max(stock, 0);
        if (u.coverCommission && budget > u.usable) throw new ApiError(BALANCE_LOW, "账户余额不足，请先充值");
        Config k;
        if (editId != null) {
            k = configs.get((long) num(editId, -1));
            if (k == null || k.commodityId != c.id || !k.way.equals(way)) throw new ApiError(NOT_FOUND, "推广配置不存在");
            if (!way.equals("NORMAL") && !way.equals("GROUP")) throw new ApiError(STATE, "该推广方式不支持修改");
            if (Arrays.asList("COMPLETE", "FREEZE").contains(status(k))) throw new ApiError(STATE, "推广已结束,无法修改配置");
            if (way.equals("GROUP") && !groupEditable(c)) throw new ApiError(STATE, "团购配置修改后" + promotion.get("groupConfigBanEditTime") + "小时内不能再次修改");
        } else {
            k = new Config();
            k.id = ++seq;
            k.created = now();
            k.commodityId = c.id;
            k.specId = c.specId;
            k.way = way;
            Config old = latest(c, way);
            boolean campaign = way.equals("STAR") || way.equals("LIVE");
            if (old != null && !campaign && !"COMPLETE".equals(status(old))) old.endedAt = now(); // a new config replaces the running one
            configs.put(k.id, k);
        }
        String start = s(r.b, "startTime"), end = s(r.b, "endTime");
        k.start = start == null || start.isEmpty() ? Math.max(now(), c.start) : num64(start);
        k.end = end == null || end.isEmpty() ? c.end : num64(end);
        if (k.end <= k.start) throw new ApiError(PARAM, "结束时间必须大于开始时间");
        k.updated = now();
        k.channel = s(r.b, "saleChannelType") != null ? s(r.b, "saleChannelType") : c.channel;
        k.stock = stock;
        for (Map<String, Object> mm : models) {
            mm.put("buyModelConfigId", String.valueOf(k.id));
            if (k.stock > 0) mm.put("promotionNumber", k.stock);
        }
        k.models = models;
        if (k.stock > 0) c.stock = k.stock;
        if (way.equals("STAR") || way.equals("LIVE")) {
            long total = 0;
            for (Map<String, Object> mm : models) {
                total += amounts(way, (Integer) mm.get("promotionCount"), Math.round((Double) mm.get("promotionFee") * 100), (Integer) mm.get("promotionQuantity"))[0];
            }
            k.needsPay = true;
            k.amount = total;
            Order o = order("PROMOTION", u, total);
            o.configId = k.id;
            return payBean(r, o);
        }
        return m("payAmount", "0.00", "realAmount", "0.00", "payNoId", null, "payWayDTOList", new ArrayList<>());
    }

    private boolean rulesContain(String rules, int number) {
        for (JsonElement e : promotion.getAsJsonArray(rules)) if (e.getAsJsonObject().get("number").getAsInt() == number) return true;
        return false;
    }

    private Object promoteWayInfo(Req r) {
        User u = farmer(r);
        Commodity c = commodity(u, s(r.b, "commodityMainId"));
        String way = need(s(r.b, "farmerPromotionWayEnum"), "推广方式"), wanted = s(r.b, "buyModelConfigId");
        List<Config> records = new ArrayList<>();
        for (Config k : configs.values()) if (k.commodityId == c.id && k.way.equals(way)) records.add(0, k);
        records.sort(Comparator.comparingLong((Config k) -> k.created).reversed());
        if (records.isEmpty()) throw new ApiError(NOT_FOUND, "暂无推广配置");
        Config chosen = records.get(0);
        for (Config k : records) if (String.valueOf(k.id).equals(wanted)) chosen = k;
        List<Object> recs = new ArrayList<>(), buys = new ArrayList<>();
        for (Config k : records) {
            recs.add(m("buyModelConfigId", String.valueOf(k.id), "createTime", String.valueOf(k.created), "promotionWayType", k.way,
                    "status", status(k), "saleChannelType", k.channel, "checked", k == chosen));
        }
        for (Map<String, Object> mm : chosen.models) {
            Map<String, Object> b = new LinkedHashMap<>(mm);
            b.putAll(m("commodityId", String.valueOf(c.id), "commoditySpecId", String.valueOf(c.specId), "commoditySpecName", c.specName,
                    "commoditySpecPrice", yuan(c.price), "specName", c.specName, "createTime", String.valueOf(chosen.created), "status", status(chosen),
                    "buyModelStock", String.valueOf(chosen.stock), "saleChannelType", chosen.channel, "promotionWayType", chosen.way,
                    "fansShareFee", way.equals("LIVE") ? s(promotion, "shareReward") : null, "startTime", chosen.start, "endTime", chosen.end));
            buys.add(b);
        }
        return m("commodityPromotionDataDTO", zeroStats(), "commodityConfigRecordDTOList", recs, "farmerCommodityBuyConfigDTOList", buys);
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(PARAM, k + "格式不正确");
        }
    }

    static String need(String v, String label) {
        if (v == null || v.trim().isEmpty()) throw new ApiError(PARAM, label + "不能为空");
        return v.trim();
    }

    static int num(String v, int dflt) {
        try {
            return v == null ? dflt : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static long num64(String v) {
        try {
            return new BigDecimal(v.trim()).longValue();
        } catch (RuntimeException e) {
            throw new ApiError(PARAM, "数字格式不正确: " + v);
        }
    }

    static long cents(String v) {
        try {
            return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw new ApiError(PARAM, "金额格式不正确");
        }
    }

    static String yuan(long c) {
        return BigDecimal.valueOf(c, 2).toPlainString();
    }

    static String phone(String v) {
        String p = need(v, "手机号").replace(" ", "");
        if (!p.matches("1\\d{10}")) throw new ApiError(PARAM, "您输入的手机号有误,请重新输入!");
        return p;
    }

    static String tail(String cardNo) {
        return cardNo.substring(Math.max(0, cardNo.length() - 4));
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (!e.isJsonNull() && !e.getAsString().isEmpty()) out.add(e.getAsString());
        return out;
    }

    static <T> List<T> slice(List<T> all, int pageNum, int per) {
        int from = Math.max(0, (pageNum - 1) * Math.max(per, 1));
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }

    static Map<String, Object> page(List<?> rows, int pageNum, int per) {
        return m("pageCount", 1, "numPerPage", per, "currentPage", pageNum, "totalCount", rows.size(), "beginPageIndex", 1,
                "endPageIndex", 1, "countResultMap", null, "recordList", rows);
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64url(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String dec(String v) {
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
