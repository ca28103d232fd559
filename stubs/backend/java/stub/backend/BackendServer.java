// 应用后台的替身: 在 127.0.0.1 上回答应用各页面 POST 的 *.action, 状态在 Store 里.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tallanex.shengzhanggui.utils.HttpEncode;
import com.tallanex.shengzhanggui.utils.MyMd5;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Routes each request by the last two path segments, either to a raw handler or to an action. An
 * action gets the decrypted requestData and returns an answer that is encrypted back. A successful
 * merchantLogin* answer opens a session whose SZGSESSION cookie maps to the agent number. The
 * handle method sets sessionAgent for the request being handled, and actions read it through
 * sessionAgent(). All state lives in the Store loaded at start and in the in-memory maps.
 */
public class BackendServer {

    private final HttpServer server;
    private final Store store;
    /** 路径的最后两段 -> 处理方法 */
    private final Map<String, Function<JsonObject, JsonObject>> actions = new HashMap<>();
    /** 不走 requestData 的路径(文件上传, 下载) -> 处理方法 */
    private final Map<String, HttpHandler> raw = new HashMap<>();
    /** 会话(cookie SZGSESSION) -> 登录的代理商编号 */
    private final Map<String, String> sessions = new HashMap<>();
    /** 正在处理的请求所在会话的代理商编号, 没有登录为 null */
    private String sessionAgent;

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        actions.put("PmsVersionUpgradeAction/queryviewKyMerchantinfo.action", this::version);
        actions.put("pmsMerchantInfoAction/merchantLogin.action", r -> login(r, false));
        actions.put("pmsMerchantInfoAction/merchantLoginNew.action", r -> login(r, true));
        // 各业务的处理方法, 每块一个类, 在这里登记
        new Home(this, store);
        new Account(this, store);
        new Money(this, store);
        new Messages(this, store);
        new Terminals(this, store);
        new Merchants(this, store);
        new RealName(this, store);
        new Orders(this, store);
        new Earnings(this, store);
        new Firmware(this);
    }

    /**
     * 登记一个路径(最后两段, 如 "pmsAgentInfoAction/homeMenu.action")的处理方法: 收到解密后的请求, 返回要加密的应答
     */
    void on(String path, Function<JsonObject, JsonObject> action) {
        actions.put(path, action);
    }

    /**
     * 登记一个自己读写报文的路径(最后两段)
     */
    void onRaw(String path, HttpHandler handler) {
        raw.put(path, handler);
    }

    /**
     * 在 127.0.0.1:port 启动(0 为任一空闲端口), 读入种子数据
     */
    public static BackendServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(server, Store.load());
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("http://127.0.0.1:" + backend.port() + "/szg_partner/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] seg = ex.getRequestURI().getPath().split("/");
        String path = seg.length < 2 ? "" : seg[seg.length - 2] + "/" + seg[seg.length - 1];
        if (raw.containsKey(path)) {
            System.out.println(ex.getRequestURI().getPath());
            raw.get(path).handle(ex);
            return;
        }
        Function<JsonObject, JsonObject> action = actions.get(path);
        if (action == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        JsonObject request = null;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && "requestData".equals(URLDecoder.decode(kv[0], "UTF-8"))) {
                    request = decode(URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
        } catch (Exception e) {
            request = null;
        }
        System.out.println(ex.getRequestURI().getPath());
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        sessionAgent = cookie == null ? null : sessions.get(cookie.replaceAll(".*SZGSESSION=([^;]*).*", "$1"));
        JsonObject answer = request == null ? fail("请求报文无法解密") : action.apply(request);
        if (path.startsWith("pmsMerchantInfoAction/merchantLogin") && answer.get("retCode").getAsInt() == 0) {
            String session = UUID.randomUUID().toString();
            sessions.put(session, answer.get("agentNumber").getAsString());
            ex.getResponseHeaders().add("Set-Cookie", "SZGSESSION=" + session + "; Path=/");
        }
        reply(ex, answer);
    }

    /**
     * 版本检查: 取该版本类型的版本记录
     */
    private JsonObject version(JsonObject req) {
        JsonObject v = store.version(str(req, "versionType"));
        if (v == null) {
            return fail("未找到该版本类型的版本信息");
        }
        v.addProperty("retCode", 0);
        v.addProperty("retMessage", "查询成功");
        return v;
    }

    /**
     * 登录: 按手机号找代理商, 比对密码(md5 为 true 时请求里已是密码的 MD5)
     */
    private JsonObject login(JsonObject req, boolean md5) {
        String phone = str(req, "creationName").trim();
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        String password = md5 ? str(req, "password") : MyMd5.getMD5Code(str(req, "password"));
        JsonObject agent = store.agent(phone);
        if (agent == null || !agent.remove("password").getAsString().equals(password)) {
            return fail("用户名或密码错误");
        }
        agent.add("homePageNotice", store.list("homePageNotice"));
        agent.add("pmsList2", store.list("pmsList2"));
        agent.addProperty("retCode", 0);
        agent.addProperty("retMessage", "登录成功");
        return agent;
    }

    /**
     * 正在处理的请求所在会话(登录时给的 cookie)的代理商编号, 没有登录为 null
     */
    String sessionAgent() {
        return sessionAgent;
    }

    /**
     * 解密 requestData 得到请求; 解不开为 null
     */
    static JsonObject decode(String requestData) {
        try {
            return JsonParser.parseString(new HttpEncode().parseDecode(requestData)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把应答加密后写回(HTTP 200)
     */
    static void reply(HttpExchange ex, JsonObject answer) throws IOException {
        byte[] out;
        try {
            out = new HttpEncode().createEncode(new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(ex, 200, "text/plain; charset=UTF-8", out);
    }

    /**
     * 写回一个应答体
     */
    static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", 1);
        answer.addProperty("retMessage", message);
        return answer;
    }

    /**
     * 成功的应答(retCode 0), 其余字段由调用者加
     */
    static JsonObject ok(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retCode", 0);
        answer.addProperty("retMessage", message);
        return answer;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
