// 应用后台的替身: 首页(业绩, 机具数, 菜单), 我的(代理商信息, 个人信息, 意见反馈, 服务商信息), 新版本安装包的下载.
package stub.backend;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class Home {

    private final Store store;

    Home(BackendServer server, Store store) {
        this.store = store;
        server.on("pmsAgentInfoAction/homeMenu.action", this::homeMenu);
        server.on("pmsAgentInfoAction/homeInfo.action", this::homeInfo);
        server.on("ViewKyMerchantinfoAction/merchantQuery.action", this::merchantQuery);
        server.on("pmsAgentInfoAction/personageMessage.action", this::personageMessage);
        server.on("pmsAgentInfoAction/merchantFeedback.action", this::merchantFeedback);
        server.onRaw("commonAction/getAgentInfo.action", ex -> BackendServer.reply(ex, agentInfo()));
        server.onRaw("download/update.apk", ex -> BackendServer.send(ex, 200, "application/vnd.android.package-archive",
                store.version("100959").toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 首页菜单: 登录已失效(没有这个代理商)时 retCode 13 让应用回到登录; 否则列出菜单, key 为要打开界面的类名
     */
    private JsonObject homeMenu(JsonObject req) {
        if (store.find("agents", "agentNumber", str(req, "agentNumber")) == null) {
            return relogin();
        }
        JsonObject answer = ok("查询成功");
        answer.add("posList", store.list("homeMenu"));
        return answer;
    }

    /**
     * 首页业绩: 该代理商今日, 本月, 累计的收益(元, 与收益各页同取 profitRecords), 已激活, 未激活的机具数与机具总数
     */
    private JsonObject homeInfo(JsonObject req) {
        String agentNumber = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agentNumber) == null) {
            return relogin();
        }
        String today = LocalDate.now().toString();
        BigDecimal day = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ZERO;
        BigDecimal accumulative = BigDecimal.ZERO;
        for (JsonElement e : store.where("profitRecords", "agentNumber", agentNumber)) {
            String date = str(e.getAsJsonObject(), "date");
            BigDecimal amount = new BigDecimal(str(e.getAsJsonObject(), "profit"));
            accumulative = accumulative.add(amount);
            month = date.startsWith(today.substring(0, 7)) ? month.add(amount) : month;
            day = date.startsWith(today) ? day.add(amount) : day;
        }
        JsonArray terminals = store.where("terminals", "agentNumber", agentNumber);
        int activated = 0;
        for (JsonElement e : terminals) {
            activated += "1".equals(str(e.getAsJsonObject(), "status")) ? 1 : 0;
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("agentNumber", agentNumber);
        answer.addProperty("day", day.setScale(2).toPlainString());
        answer.addProperty("month", month.setScale(2).toPlainString());
        answer.addProperty("accumulative", accumulative.setScale(2).toPlainString());
        answer.addProperty("activated", String.valueOf(activated));
        answer.addProperty("nonactivated", String.valueOf(terminals.size() - activated));
        answer.addProperty("machinesGross", String.valueOf(terminals.size()));
        return answer;
    }

    /**
     * 按登录手机号(应用也把它放在 agentNumber 里发来)或代理商编号找代理商; 没有返回 null
     */
    private JsonObject agent(String key) {
        JsonObject agent = store.find("agents", "creationName", key);
        return agent != null ? agent : store.find("agents", "agentNumber", key);
    }

    /**
     * 我的: 代理商, 实名认证状态(agentLevel), 认证类型(type, 认证保存时写下, 2 对公), 结算卡状态与推荐人
     */
    private JsonObject merchantQuery(JsonObject req) {
        JsonObject agent = agent(str(req, "mobilePhone"));
        if (agent == null) {
            return relogin();
        }
        JsonObject answer = ok("查询成功");
        for (String name : new String[]{"agentNumber", "shortName", "agentType", "agenttext", "contracttype",
                "contracttext", "isCheck", "called"}) {
            if (agent.has(name)) {
                answer.add(name, agent.get(name));
            }
        }
        answer.addProperty("agentName", str(agent, "shortName"));
        answer.addProperty("agentStatus", str(agent, "status"));
        answer.addProperty("agentLevel", str(agent, "mercSts"));
        answer.addProperty("type", str(agent, "type"));
        answer.addProperty("corporationPhone", str(agent, "creationName"));
        JsonObject referee = store.find("agents", "agentNumber", str(agent, "refereeAgentNo"));
        if (referee != null) {
            answer.addProperty("refereeAgentNo", str(referee, "agentNumber"));
            answer.addProperty("refereeAgentName", str(referee, "shortName"));
            answer.addProperty("refereeAgentPhone", str(referee, "creationName"));
        }
        return answer;
    }

    /**
     * 个人信息
     */
    private JsonObject personageMessage(JsonObject req) {
        JsonObject agent = agent(str(req, "agentNumber"));
        if (agent == null) {
            return relogin();
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("agentNumber", str(agent, "agentNumber"));
        answer.addProperty("agentName", agent.has("corporationName") ? str(agent, "corporationName")
                : str(agent, "shortName"));
        answer.addProperty("corporationIdenNumber", str(agent, "crpId"));
        answer.addProperty("phone", str(agent, "creationName"));
        answer.addProperty("bankAccountNumber", str(agent, "bankNo"));
        answer.addProperty("agentLevel", str(agent, "isCheck"));
        answer.addProperty("agentAddress", str(agent, "agentAddress"));
        answer.addProperty("customArea", str(agent, "customArea"));
        return answer;
    }

    /**
     * 意见反馈: 记在 feedbacks 里
     */
    private JsonObject merchantFeedback(JsonObject req) {
        JsonObject agent = agent(str(req, "agentNumber"));
        if (agent == null) {
            return relogin();
        }
        if (str(req, "opinon").trim().isEmpty()) {
            return fail("请输入反馈内容");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("agentNumber", str(agent, "agentNumber"));
        feedback.addProperty("opinon", str(req, "opinon"));
        feedback.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        synchronized (store) {
            store.table("feedbacks").add(feedback);
        }
        return ok("反馈成功");
    }

    /**
     * 服务商信息(应用不带请求数据来问): 取 agentInfo 记录
     */
    private JsonObject agentInfo() {
        JsonObject answer = ok("查询成功");
        for (JsonElement e : store.list("agentInfo")) {
            for (String name : e.getAsJsonObject().keySet()) {
                answer.add(name, e.getAsJsonObject().get(name));
            }
        }
        return answer;
    }

    static JsonObject relogin() {
        JsonObject answer = BackendServer.fail("登录已失效, 请重新登录");
        answer.addProperty("retCode", 13);
        return answer;
    }
}
