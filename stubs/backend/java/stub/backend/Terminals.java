// 应用后台的替身: 终端(划拨, 划拨记录, 详情, 库存, 解绑, 商户费率配置, 激活与未激活).
package stub.backend;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 终端记录(terminals): serialNo, agentNumber(持有的代理商), posType(机具类型 machineType 的 key), model, batchoutno,
 * date(入库日期), status(0 可使用, 1 已使用即绑定了商户, 2 不可使用即已解绑); 绑定后还有 mercId, mercName, mercPhone, mercModel,
 * bindTime, 激活后有 activeDate. 下级关系在 agentTree(agentNumber 的上级 parent), 划拨记录在 distributions,
 * 费率配置记录在 terminalBindings.
 */
class Terminals {

    private static final String[] STATUS = {"可使用", "已使用", "不可使用"};

    private final Store store;

    Terminals(BackendServer server, Store store) {
        this.store = store;
        server.on("cloudFirstPageDetailAction/selectByTypeAndExtends.action", this::dictionary);
        server.on("cloudTerminalInventorAction/selectAgentOne.action", this::selectAgentOne);
        server.on("cloudTerminalInventorAction/selectStartSN.action", this::selectStartSN);
        server.on("cloudTerminalInventorAction/selectUnusedSN.action", this::selectUnusedSN);
        server.on("cloudTerminalInventorAction/terminalDistribute.action", this::terminalDistribute);
        server.on("cloudTerminalInventorAction/terminalSelfDistribute.action", this::terminalSelfDistribute);
        server.on("cloudTerminalInventorAction/distributionRecord.action", this::distributionRecord);
        server.on("cloudTerminalInventorAction/distributionRecordDetail.action", this::distributionRecordDetail);
        server.on("cloudTerminalInventorAction/selectSnInfoBySerialno.action", this::snInfo);
        server.on("pmsAgentInfoAction/drawingsAgent.action", this::drawingsAgent);
        server.onRaw("pmsAgentInfoAction/TerminalInventory.action", this::models);
        server.on("pmsAgentInfoAction/TerminalInventoryOne.action", this::inventorySummary);
        server.on("pmsAgentInfoAction/TerminalInventoryTwo.action", this::inventory);
        server.on("pmsAgentInfoAction/terminalSelect.action", this::terminalSelect);
        server.on("pmsAgentInfoAction/terminalUpdate.action", this::terminalUpdate);
        server.on("pmsterminalbinding/terminalbindingRate.action", this::bindingRate);
        server.on("pmsterminalbinding/terminalbinding.action", this::binding);
        server.on("pmsterminalbinding/terminalbindinglist.action", this::bindingList);
        server.on("partnerMerchantInfoAction/machineActivation.action", r -> activation(r, true));
        server.on("partnerMerchantInfoAction/machineInactivation.action", r -> activation(r, false));
    }

    /**
     * 下拉菜单的字典: 店里以字典类型(type)为名的列表, 每项 key/value
     */
    private JsonObject dictionary(JsonObject req) {
        JsonObject answer = ok("查询成功");
        answer.add("pmsDictionaries", store.table(str(req, "type")).deepCopy());
        return answer;
    }

    /**
     * 请求里的代理商(代理商编号, 或登录用的手机号)的代理商编号; 没有这个代理商为 null
     */
    private String agentNo(JsonObject req) {
        String id = str(req, "agentNumber");
        JsonObject agent = store.find("agents", "agentNumber", id);
        if (agent == null) {
            agent = store.find("agents", "creationName", id);
        }
        return agent == null ? null : agent.get("agentNumber").getAsString();
    }

    private String agentName(String agentNumber) {
        JsonObject agent = store.find("agents", "agentNumber", agentNumber);
        return agent == null ? "" : str(agent, "shortName");
    }

    private String typeName(String posType) {
        JsonObject type = store.find("machineType", "key", posType);
        return type == null ? posType : str(type, "value");
    }

    /**
     * 直属下级代理商的编号
     */
    private List<String> children(String agentNumber) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : store.where("agentTree", "parent", agentNumber)) {
            out.add(str(e.getAsJsonObject(), "agentNumber"));
        }
        return out;
    }

    /**
     * 该代理商可划拨(status 0)的某类型终端, 按 SN 排序(本身, 不是副本)
     */
    private List<JsonObject> unused(String agentNumber, String posType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : sorted(posType)) {
            if (agentNumber.equals(str(t, "agentNumber")) && "0".equals(str(t, "status"))) {
                out.add(t);
            }
        }
        return out;
    }

    /**
     * 某类型(空为全部)的全部终端, 按 SN 排序(本身, 不是副本)
     */
    private List<JsonObject> sorted(String posType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("terminals")) {
            JsonObject t = e.getAsJsonObject();
            if (posType.isEmpty() || posType.equals(str(t, "posType"))) {
                out.add(t);
            }
        }
        out.sort((a, b) -> str(a, "serialNo").compareTo(str(b, "serialNo")));
        return out;
    }

    /**
     * 第 pageNum 页(从 1 起)的各项
     */
    static <T> List<T> page(List<T> all, JsonObject req, int defaultSize) {
        int size = number(str(req, "pageSize"), defaultSize);
        int from = (number(str(req, "pageNum"), 1) - 1) * size;
        return from < 0 || from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 可选的服务商: 直属下级, query 非空时按姓名或手机号筛选
     */
    private JsonObject selectAgentOne(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        String query = str(req, "query").trim();
        JsonArray list = new JsonArray();
        for (String child : children(agent)) {
            JsonObject a = store.find("agents", "agentNumber", child);
            if (a != null && (str(a, "shortName").contains(query) || str(a, "creationName").contains(query))) {
                JsonObject row = new JsonObject();
                row.addProperty("agentNumber", child);
                row.addProperty("agentName", str(a, "shortName"));
                row.addProperty("agentMobile", str(a, "creationName"));
                list.add(row);
            }
        }
        JsonObject answer = ok("查询成功");
        answer.add("selectableAgentList", list);
        return answer;
    }

    /**
     * 区间划拨的默认起始 SN(可划拨的最小 SN)与可划拨台数
     */
    private JsonObject selectStartSN(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        List<JsonObject> unused = unused(agent, str(req, "queryPosType"));
        JsonObject answer = ok("查询成功");
        answer.addProperty("defaultStartSN", unused.isEmpty() ? "" : str(unused.get(0), "serialNo"));
        answer.addProperty("terminalNums", String.valueOf(unused.size()));
        return answer;
    }

    /**
     * 可划拨的 SN 一页与总台数
     */
    private JsonObject selectUnusedSN(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        List<JsonObject> unused = unused(agent, str(req, "queryPosType"));
        JsonArray list = new JsonArray();
        for (JsonObject t : page(unused, req, 50)) {
            list.add(str(t, "serialNo"));
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("terminalNums", String.valueOf(unused.size()));
        answer.add("searchPosList", list);
        return answer;
    }

    /**
     * 按区间划拨: 从起始 SN 起(该类型终端按 SN 排序)连续的 numberOperation 台, 都须是本人可划拨的
     */
    private JsonObject terminalDistribute(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        int count = number(str(req, "numberOperation"), 0);
        if (count <= 0) {
            return fail("请输入正确的划拨数量");
        }
        List<JsonObject> all = sorted(str(req, "queryPosType"));
        int start = -1;
        for (int i = 0; i < all.size(); i++) {
            if (str(all.get(i), "serialNo").equals(str(req, "startSN").trim())) {
                start = i;
            }
        }
        if (start < 0) {
            return fail("起始SN号不存在");
        }
        if (start + count > all.size()) {
            return fail("可划拨终端不足" + count + "台");
        }
        return distribute(agent, str(req, "receiveAgentnumber"), str(req, "queryPosType"), all.subList(start, start + count));
    }

    /**
     * 按选中的 SN 划拨
     */
    private JsonObject terminalSelfDistribute(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        List<JsonObject> chosen = new ArrayList<>();
        JsonElement sns = req.get("snList");
        for (JsonElement sn : sns == null || !sns.isJsonArray() ? new JsonArray() : sns.getAsJsonArray()) {
            JsonObject t = store.find("terminals", "serialNo", sn.getAsString());
            if (t == null) {
                return fail("终端" + sn.getAsString() + "不存在");
            }
            chosen.add(t);
        }
        if (chosen.isEmpty()) {
            return fail("请选择划拨的机器");
        }
        return distribute(agent, str(req, "receiveAgentnumber"), str(req, "queryPosType"), chosen);
    }

    /**
     * 把这些终端交给直属下级 receiver, 记一条划拨记录; 有一台不是本人可划拨的就都不动
     */
    private JsonObject distribute(String agent, String receiver, String posType, List<JsonObject> terminals) {
        if (!children(agent).contains(receiver)) {
            return fail("请选择服务商");
        }
        for (JsonObject t : terminals) {
            if (!agent.equals(str(t, "agentNumber")) || !"0".equals(str(t, "status"))) {
                return fail("终端" + str(t, "serialNo") + "不属于您或已使用, 不能划拨");
            }
        }
        JsonArray serials = new JsonArray();
        for (JsonObject t : terminals) {
            t.addProperty("agentNumber", receiver);
            serials.add(str(t, "serialNo"));
        }
        JsonArray records = store.table("distributions");
        JsonObject record = new JsonObject();
        record.addProperty("id", records.size() + 1);
        record.addProperty("agentBef", agent);
        record.addProperty("agentAft", receiver);
        record.addProperty("posType", posType.isEmpty() ? str(terminals.get(0), "posType") : posType);
        record.addProperty("startSN", serials.get(0).getAsString());
        record.addProperty("endSN", serials.get(serials.size() - 1).getAsString());
        record.addProperty("numsTerminalOperation", String.valueOf(serials.size()));
        record.addProperty("timeOperation", now());
        record.add("searchPosList", serials);
        records.add(record);
        return ok("划拨成功");
    }

    /**
     * 一条划拨记录对某代理商的样子: 他划出的 receiver 为 0(显示接收人), 他收到的为 1(显示划拨人)
     */
    private JsonObject recordFor(JsonObject record, String agent) {
        JsonObject row = record.deepCopy();
        row.addProperty("receiver", agent.equals(str(record, "agentBef")) ? "0" : "1");
        for (String side : new String[]{"Bef", "Aft"}) {
            JsonObject a = store.find("agents", "agentNumber", str(record, "agent" + side));
            row.addProperty("agent" + side + "Name", a == null ? "" : str(a, "shortName"));
            row.addProperty("agent" + side + "Phone", a == null ? "" : str(a, "creationName"));
        }
        row.addProperty("agentNumberReceive", str(record, "agentAft"));
        row.addProperty("posType", typeName(str(record, "posType")));
        return row;
    }

    /**
     * 划拨记录(划出的与收到的), 新的在前, 分页
     */
    private JsonObject distributionRecord(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.table("distributions")) {
            JsonObject r = e.getAsJsonObject();
            if (agent.equals(str(r, "agentBef")) || agent.equals(str(r, "agentAft"))) {
                mine.add(0, r);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : page(mine, req, 10)) {
            JsonObject row = recordFor(r, agent);
            row.remove("searchPosList");
            list.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.add("distributionRecordList", list);
        return answer;
    }

    /**
     * 一条划拨记录及其终端 SN; 只有划出或收到的代理商能看
     */
    private JsonObject distributionRecordDetail(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        JsonObject record = store.find("distributions", "id", str(req, "id"));
        if (record == null || !(agent.equals(str(record, "agentBef")) || agent.equals(str(record, "agentAft")))) {
            return fail("没有该划拨记录");
        }
        JsonObject answer = recordFor(record, agent);
        answer.addProperty("retCode", 0);
        answer.addProperty("retMessage", "查询成功");
        return answer;
    }

    /**
     * 按 SN 查终端详情, 每项一行
     */
    private JsonObject snInfo(JsonObject req) {
        JsonObject t = store.find("terminals", "serialNo", str(req, "serialno"));
        if (t == null) {
            return fail("未找到该终端");
        }
        JsonArray rows = new JsonArray();
        String[][] items = {{"SN号", str(t, "serialNo")}, {"机具类型", typeName(str(t, "posType"))},
                {"型号", str(t, "model")}, {"所属代理商", agentName(str(t, "agentNumber"))},
                {"状态", STATUS[number(str(t, "status"), 0)]}, {"入库日期", str(t, "date")},
                {"商户", str(t, "mercName")}, {"激活日期", str(t, "activeDate")}};
        for (String[] item : items) {
            JsonObject row = new JsonObject();
            row.addProperty("key", item[0]);
            row.addProperty("value", item[1]);
            rows.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.add("pmsDictionaries", rows);
        return answer;
    }

    /**
     * 库存可查看的代理商: 本人与直属下级
     */
    private JsonObject drawingsAgent(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        List<String> numbers = children(agent);
        numbers.add(0, agent);
        JsonArray list = new JsonArray();
        for (String number : numbers) {
            JsonObject row = new JsonObject();
            row.addProperty("agentNumber", number);
            row.addProperty("agentName", agentName(number));
            list.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.add("list", list);
        return answer;
    }

    /**
     * 终端的各型号; 应用这里不带 requestData, 应答照样加密
     */
    private void models(HttpExchange ex) throws IOException {
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject t : sorted("")) {
            if (!seen.contains(str(t, "model"))) {
                seen.add(str(t, "model"));
                JsonObject row = new JsonObject();
                row.addProperty("model", str(t, "model"));
                list.add(row);
            }
        }
        JsonObject answer = ok("查询成功");
        answer.add("terminalTwo", list);
        BackendServer.reply(ex, answer);
    }

    /**
     * 某月(agentTime, yyyy/MM)的入库(收到)与出库(划出)台数
     */
    private JsonObject inventorySummary(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        String month = str(req, "agentTime").replace('/', '-');
        int in = 0;
        int out = 0;
        for (JsonElement e : store.table("distributions")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "timeOperation").startsWith(month)) {
                int n = number(str(r, "numsTerminalOperation"), 0);
                in += agent.equals(str(r, "agentAft")) ? n : 0;
                out += agent.equals(str(r, "agentBef")) ? n : 0;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("date", str(req, "agentTime"));
        row.addProperty("come", in + "台");
        row.addProperty("enter", out + "台");
        JsonArray terminal = new JsonArray();
        terminal.add(row);
        JsonObject answer = ok("查询成功");
        answer.add("terminal", terminal);
        return answer;
    }

    /**
     * 某代理商的库存, 按状态与型号筛选, 分页
     */
    private JsonObject inventory(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : sorted("")) {
            if (agent.equals(str(t, "agentNumber"))
                    && (!req.has("status") || str(req, "status").equals(str(t, "status")))
                    && (str(req, "model").isEmpty() || str(req, "model").equals(str(t, "model")))) {
                rows.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : page(rows, req, 10)) {
            JsonObject row = new JsonObject();
            row.addProperty("posSn", str(t, "serialNo"));
            row.addProperty("agentName", agentName(agent));
            row.addProperty("batchoutno", str(t, "batchoutno"));
            row.addProperty("model", str(t, "model"));
            row.addProperty("status", STATUS[number(str(t, "status"), 0)]);
            row.addProperty("date", str(t, "date"));
            list.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.add("terminalTwo", list);
        return answer;
    }

    /**
     * 本人及各级下级绑了商户的终端, 可按商户号筛选, 每页 10 台
     */
    private JsonObject terminalSelect(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        List<String> team = new ArrayList<>();
        team.add(agent);
        for (int i = 0; i < team.size(); i++) {
            team.addAll(children(team.get(i)));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : sorted("")) {
            if (team.contains(str(t, "agentNumber")) && !str(t, "mercId").isEmpty()
                    && str(t, "mercId").contains(str(req, "mercId"))) {
                rows.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : page(rows, req, 10)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(t, "serialNo"));
            row.addProperty("mercId", str(t, "mercId"));
            row.addProperty("posSn", str(t, "serialNo"));
            row.addProperty("agentName", agentName(str(t, "agentNumber")));
            row.addProperty("mercName", str(t, "mercName"));
            row.addProperty("status", "1".equals(str(t, "status")) ? "正常工作" : "已解绑");
            row.addProperty("date", str(t, "bindTime"));
            list.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.add("terminalList", list);
        return answer;
    }

    /**
     * 解绑: 终端与商户解除绑定, 之后不可使用
     */
    private JsonObject terminalUpdate(JsonObject req) {
        JsonObject t = store.find("terminals", "serialNo", str(req, "id"));
        if (t == null) {
            return fail("终端不存在");
        }
        if (!"1".equals(str(t, "status"))) {
            return fail("该终端已解绑");
        }
        t.addProperty("status", "2");
        return ok("解绑成功");
    }

    /**
     * 本人可配置的终端(可使用的), 不是时为 null
     */
    private JsonObject configurable(String agent, String possn) {
        JsonObject t = store.find("terminals", "serialNo", possn);
        return t == null || !agent.equals(str(t, "agentNumber")) || !"0".equals(str(t, "status")) ? null : t;
    }

    /**
     * 该终端可选的费率(入网策略)
     */
    private JsonObject bindingRate(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        JsonObject t = configurable(agent, str(req, "possn"));
        if (t == null) {
            return fail("该机具不存在, 不属于您或已绑定商户");
        }
        JsonObject answer = ok("查询成功");
        answer.add("mercModelList", store.where("mercModels", "posType", str(t, "posType")));
        return answer;
    }

    /**
     * 给商户配置终端和费率: 终端绑定商户, 记一条配置记录
     */
    private JsonObject binding(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        JsonObject t = configurable(agent, str(req, "possn"));
        if (t == null) {
            return fail("该机具不存在, 不属于您或已绑定商户");
        }
        JsonObject rate = store.find("mercModels", "key", str(req, "mercModel"));
        if (rate == null || !str(rate, "posType").equals(str(t, "posType"))) {
            return fail("请选择费率");
        }
        String time = now();
        t.addProperty("mercId", "M" + time.replaceAll("\\D", ""));
        t.addProperty("mercName", str(req, "mercName"));
        t.addProperty("mercPhone", str(req, "mobile"));
        t.addProperty("mercModel", str(rate, "key"));
        t.addProperty("bindTime", time);
        t.addProperty("status", "1");
        JsonObject record = new JsonObject();
        record.addProperty("agentNumber", agent);
        record.addProperty("mercName", str(req, "mercName"));
        record.addProperty("mobile", str(req, "mobile"));
        record.addProperty("possn", str(t, "serialNo"));
        record.addProperty("mercModel", str(rate, "value"));
        record.addProperty("createTime", time);
        store.table("terminalBindings").add(record);
        return ok("配置成功");
    }

    /**
     * 配置记录, 新的在前, 可按 SN 与商户姓名筛选, 分页
     */
    private JsonObject bindingList(JsonObject req) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.where("terminalBindings", "agentNumber", agent)) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "possn").contains(str(req, "possn")) && str(r, "mercName").contains(str(req, "mercName"))) {
                rows.add(0, r);
            }
        }
        JsonArray list = new JsonArray();
        page(rows, req, 20).forEach(list::add);
        JsonObject answer = ok("查询成功");
        answer.add("list", list);
        return answer;
    }

    /**
     * 激活(active)或未激活的机具: 按类型(0 为全部), 时间(激活日期或入库日期), SN 筛选; 第一页首行是表头
     */
    private JsonObject activation(JsonObject req, boolean active) {
        String agent = agentNo(req);
        if (agent == null) {
            return Home.relogin();
        }
        String posType = str(req, "posType");
        String[] scope = scope(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : sorted("0".equals(posType) ? "" : posType)) {
            String date = str(t, active ? "activeDate" : "date");
            if (agent.equals(str(t, "agentNumber")) && active != str(t, "activeDate").isEmpty()
                    && str(t, "serialNo").contains(str(req, "querySN").trim())
                    && date.compareTo(scope[0]) >= 0 && date.compareTo(scope[1]) <= 0) {
                rows.add(t);
            }
        }
        JsonArray list = new JsonArray();
        if (number(str(req, "pageNum"), 1) == 1) {
            list.add(active ? activeRow("商户名称", "注册日期", "使用人", "SN号", "状态", "激活状态", "激活日期")
                    : inactiveRow("SN号", "使用人", "入库日期", "奖励截止", "状态", "类型"));
        }
        for (JsonObject t : page(rows, req, 20)) {
            String user = agentName(str(t, "agentNumber"));
            String bound = str(t, "mercId").isEmpty() ? "未绑定" : "已绑定";
            list.add(active ? activeRow(str(t, "mercName"), str(t, "bindTime"), user, str(t, "serialNo"), bound, "已激活",
                    str(t, "activeDate"))
                    : inactiveRow(str(t, "serialNo"), user, str(t, "date"),
                    LocalDate.parse(str(t, "date")).plusDays(90).toString(), bound, typeName(str(t, "posType"))));
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("activeNums", String.valueOf(rows.size()));
        answer.addProperty("currentScope", scope[2]);
        answer.add("MachineActiveDetailList", list);
        return answer;
    }

    private static JsonObject activeRow(String merchant, String registe, String user, String sn, String snStatus,
                                        String activeStatus, String activeDate) {
        JsonObject row = new JsonObject();
        row.addProperty("merchantName", merchant);
        row.addProperty("registeDate", registe);
        row.addProperty("usePerson", user);
        row.addProperty("SN", sn);
        row.addProperty("snStatus", snStatus);
        row.addProperty("activeStatus", activeStatus);
        row.addProperty("activeDate", activeDate);
        return row;
    }

    private static JsonObject inactiveRow(String sn, String user, String warehousing, String deadline, String snStatus,
                                          String type) {
        JsonObject row = new JsonObject();
        row.addProperty("SN", sn);
        row.addProperty("usePerson", user);
        row.addProperty("warehousingTime", warehousing);
        row.addProperty("awardDeadLine", deadline);
        row.addProperty("snStatus", snStatus);
        row.addProperty("terminalConvert", type);
        return row;
    }

    /**
     * 时间范围 {起, 止(含), 显示的说明}: 选了月份(yyyy-MM)按该月, 否则按 timeTag(1 今日 2 昨日 3 本月 4 累计 -1 自选起止)
     */
    private static String[] scope(JsonObject req) {
        LocalDate today = LocalDate.now();
        String month = str(req, "month");
        if (!month.isEmpty()) {
            return new String[]{month + "-01", month + "-31", month};
        }
        switch (str(req, "timeTag")) {
            case "1":
                return new String[]{today.toString(), today.toString(), today.toString()};
            case "2":
                return new String[]{today.minusDays(1).toString(), today.minusDays(1).toString(), today.minusDays(1).toString()};
            case "3":
                String m = today.toString().substring(0, 7);
                return new String[]{m + "-01", m + "-31", m};
            case "-1":
                String from = str(req, "timeStart");
                String to = str(req, "timeEnd").isEmpty() ? "9999-12-31" : str(req, "timeEnd");
                return new String[]{from, to, from + "至" + str(req, "timeEnd")};
            default:
                return new String[]{"", "9999-12-31", "累计"};
        }
    }
}
