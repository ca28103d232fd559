// 应用后台的替身: 实名认证(个人, 对公), 结算卡认证, 证件照片上传; 以及身份证识别服务(ocr_idcard)的替身.
package stub.backend;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

/**
 * Stands in for the app backend's real-name endpoints and for an ID-card recognition service,
 * keeping everything in Store tables. upload records the SHA-256 digest of each photo in
 * realNamePics under the agent's login phone. save must come after that upload: it finds the
 * agent's positive.jpg and checks the typed name and number against the idCards row with the same
 * digest. ocr answers from that same idCards lookup.
 */
class RealName {

    private final Store store;

    RealName(BackendServer server, Store store) {
        this.store = store;
        server.on("pmsAgentInfoAction/selectByAgentNumber.action", this::selectByAgentNumber);
        server.on("pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action", this::save);
        server.on("pmsMerchantInfoAction/saveRealNameMessage.action", this::message);
        server.on("pmsMerchantInfoAction/searchRealNameAuthenticationInformation.action", this::search);
        server.onRaw("zyb_pic/FileEnterpriseAuthImgUpload", this::upload);
        server.onRaw("loan/upload", this::upload);
        server.onRaw("ocr/ocr_idcard.json", this::ocr);
    }

    /**
     * 认证前的信息: 已认证过的代理商带出法人姓名和身份证号
     */
    private JsonObject selectByAgentNumber(JsonObject req) {
        JsonObject agent = store.find("agents", "agentNumber", str(req, "agentNumber"));
        if (agent == null) {
            return Home.relogin();
        }
        JsonObject info = new JsonObject();
        if ("1".equals(str(agent, "mercSts"))) {
            info.addProperty("corporationName", name(agent));
            info.addProperty("corporationIdenNumber", str(agent, "crpId"));
        }
        JsonObject answer = ok("查询成功");
        answer.add("pmsAgentInfo", info);
        return answer;
    }

    /**
     * 提交实名信息(type 1 个人, 2 对公): 要先上传过证件照片; 身份证正面照片识别得出的姓名, 号码须与填写的一致.
     * 个人认证即通过, 对公认证待审核
     */
    private JsonObject save(JsonObject req) {
        JsonObject agent = store.find("agents", "agentNumber", str(req, "agentNumber"));
        if (agent == null) {
            return fail("未找到代理商信息");
        }
        String name = str(req, "agentName");
        String idNumber = str(req, "corporationIdenNumber");
        String card = str(req, "bankAccountNumber");
        if (name.isEmpty() || idNumber.isEmpty() || card.isEmpty()) {
            return fail("实名信息不完整");
        }
        JsonObject positive = null;
        for (JsonElement e : store.where("realNamePics", "creationName", str(agent, "creationName"))) {
            if ("positive.jpg".equals(str(e.getAsJsonObject(), "name"))) {
                positive = e.getAsJsonObject();
            }
        }
        if (positive == null) {
            return fail("请先上传身份证照片");
        }
        JsonObject idCard = store.find("idCards", "digest", str(positive, "digest"));
        if (idCard != null && (!name.equals(str(idCard, "name")) || !idNumber.equals(str(idCard, "num")))) {
            return fail("姓名或身份证号与身份证照片不符");
        }
        boolean company = "2".equals(str(req, "type"));
        agent.addProperty("mercSts", company ? "2" : "1");
        agent.addProperty("status", company ? "0" : "1");
        agent.addProperty("type", company ? "2" : "1");
        agent.addProperty("agenttext", "");
        agent.addProperty("corporationName", name);
        agent.addProperty("crpId", idNumber);
        agent.addProperty("bankNo", card);
        agent.addProperty("accountBank", str(req, "accountBank"));
        agent.addProperty("kek1", str(req, "kek1"));
        agent.addProperty("regDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (company) {
            agent.addProperty("accountName", str(req, "corporationName"));
        }
        return ok(company ? "提交成功, 请等待审核" : "认证成功");
    }

    /**
     * 认证结果与结算卡
     */
    private JsonObject message(JsonObject req) {
        JsonObject agent = store.find("agents", "agentNumber", str(req, "agentNumber"));
        if (agent == null) {
            return Home.relogin();
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("checkStatus", str(agent, "mercSts"));
        answer.addProperty("agenttype", str(agent, "type"));
        answer.addProperty("contracttype", agent.has("contracttype") ? str(agent, "contracttype") : "0");
        answer.addProperty("shortName", name(agent));
        answer.addProperty("agentname", str(agent, "shortName"));
        answer.addProperty("accountName", str(agent, "accountName"));
        answer.addProperty("kek1", str(agent, "kek1"));
        answer.addProperty("crpIdNo", str(agent, "crpId"));
        answer.addProperty("regDate", str(agent, "regDate"));
        answer.addProperty("bankNumber", str(agent, "bankNo"));
        answer.add("agreement", store.list("agreements"));
        return answer;
    }

    /**
     * 按登录手机号查实名信息
     */
    private JsonObject search(JsonObject req) {
        JsonObject agent = store.find("agents", "creationName", str(req, "mobilePhone"));
        if (agent == null || !"1".equals(str(agent, "mercSts"))) {
            return fail("未查到实名认证信息");
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("shortName", name(agent));
        answer.addProperty("crpIdTyp", "身份证");
        answer.addProperty("crpIdNo", str(agent, "crpId"));
        answer.addProperty("email", str(agent, "email"));
        answer.addProperty("bankCardNumber", str(agent, "bankNo"));
        return answer;
    }

    /**
     * 证件照片上传(multipart): requestData 里的 mobilePhone 找代理商, 每个文件记下文件名与内容摘要,
     * 应答给出各照片的地址(按文件名: positive.jpg 在 positive 下)
     */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        JsonObject answer;
        if (type == null || !type.contains("boundary=")) {
            answer = fail("请求不是文件上传");
        } else {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            JsonObject agent = null;
            JsonObject files = new JsonObject();
            for (String part : body.split(boundary)) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                byte[] content = part.substring(end + 4, Math.max(end + 4, part.length() - 2))
                        .getBytes(StandardCharsets.ISO_8859_1);
                String file = field(head, "filename");
                if (file != null) {
                    files.addProperty(file, digest(content));
                } else if ("requestData".equals(field(head, "name"))) {
                    JsonObject req = BackendServer.decode(new String(content, StandardCharsets.UTF_8));
                    agent = req == null ? null : store.find("agents", "creationName", str(req, "mobilePhone"));
                }
            }
            if (agent == null) {
                answer = fail("未找到代理商信息");
            } else if (files.size() == 0) {
                answer = fail("请选择要上传的照片");
            } else {
                answer = ok("上传成功");
                for (String file : files.keySet()) {
                    String url = "pic/" + str(agent, "agentNumber") + "/" + file;
                    JsonObject pic = new JsonObject();
                    pic.addProperty("creationName", str(agent, "creationName"));
                    pic.addProperty("name", file);
                    pic.addProperty("digest", str(files, file));
                    pic.addProperty("url", url);
                    store.table("realNamePics").add(pic);
                    answer.addProperty(file.replaceAll("\\..*", ""), url);
                    answer.addProperty("picUrl", url);
                }
            }
        }
        BackendServer.reply(ex, answer);
    }

    /**
     * 身份证识别: 请求体 JSON 的 image 为照片的 Base64; 按照片内容摘要在 idCards 里找这张身份证, 答出姓名和号码.
     * 认不出时 HTTP 400, 原因在 X-Ca-Error-Message
     */
    private void ocr(HttpExchange ex) throws IOException {
        JsonObject idCard = null;
        try {
            JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            // Unlike a real ID-card recognition service, which reads the text off the picture,
            // this stub only knows a photo whose exact bytes have a digest stored in idCards. Any
            // other image gets the 400 reply, even a different photo of the same card or one with
            // a single changed byte.
            idCard = store.find("idCards", "digest", digest(Base64.getDecoder().decode(str(req, "image"))));
        } catch (RuntimeException e) {
            idCard = null;
        }
        if (idCard == null) {
            ex.getResponseHeaders().set("X-Ca-Error-Message", "Invalid Image");
            send(ex, 400, "{}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("name", str(idCard, "name"));
        answer.addProperty("num", str(idCard, "num"));
        answer.addProperty("success", true);
        send(ex, 200, answer.toString());
    }

    /**
     * 实名(法人)姓名, 没有时为代理商简称
     */
    private static String name(JsonObject agent) {
        return agent.has("corporationName") ? str(agent, "corporationName") : str(agent, "shortName");
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        BackendServer.send(ex, status, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 分段头里 name="..." 这样的值, 没有为 null
     */
    private static String field(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return new String(head.substring(start, head.indexOf('"', start)).getBytes(StandardCharsets.ISO_8859_1),
                StandardCharsets.UTF_8);
    }

    /**
     * 照片内容的 SHA-256 摘要(十六进制)
     */
    static String digest(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
