// 应用后台的替身: 商户与团队(我的商户, 商户详情与交易, 客户管理, 伙伴, 团队交易明细, 团队推广, 辅助页面链接).
package stub.backend;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

class Merchants {

    private final Store store;

    Merchants(BackendServer server, Store store) {
        this.store = store;
        server.on("PmsMyMerchantInfoAction/myRecomMercV2.action", this::myMerchants);
        server.on("cloudAgentRecommendAction/getMercInfo.action", this::merchantInfo);
        server.on("cloudAgentRecommendAction/getTransInfo.action", this::transInfo);
        server.on("pmsCreditApplicationAction/selectList.action", this::customers);
        server.on("providerAction/selectPerformance.action", this::performance);
        server.on("partnerShopkeeperAction/teamDetailsVBCLM.action", this::teamDetails);
        server.on("partnerShopkeeperAction/personAgentDetail.action", this::agentDetail);
        server.on("partnerShopkeeperAction/performanceDailyTwoVersion.action", this::teamTrades);
        server.on("newUnionPayAction/selectUnionPay.action", this::unionPay);
        server.onRaw("MerchantAction/merchant_main.action", this::merchantMain);
    }

    /**
     * 我的商户: 按机具类型(showType 0 全部)、名称、激活状态筛选该代理商的商户, 分页; rateSum 为它们在 thisMonth 的交易额
     */
    private JsonObject myMerchants(JsonObject req) {
        String agent = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return Home.relogin();
        }
        String showType = str(req, "showType");
        String name = str(req, "mercName");
        String active = str(req, "activeStatus");
        JsonArray found = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : store.where("merchants", "agentNumber", agent)) {
            JsonObject m = e.getAsJsonObject();
            if (("0".equals(showType) || str(m, "posType").equals(showType))
                    && str(m, "mercName").contains(name)
                    && (active.isEmpty() || str(m, "activeStatus").equals(active))) {
                found.add(m);
                sum = sum.add(tradeSum(trades(str(m, "id"), str(req, "thisMonth"))));
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(found, req)) {
            JsonObject m = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", str(m, "id"));
            row.addProperty("field0", str(m, "mercId"));
            row.addProperty("field2", str(m, "mercName"));
            row.addProperty("field4", str(m, "posSn"));
            rows.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("agentCount", found.size());
        answer.addProperty("rateSum", sum.intValue());
        answer.add("mercDataList", rows);
        return answer;
    }

    /**
     * 商户详情: 按 id (与机具序列号 possn, 有时)找商户, 分组列出商户、机具和本月交易
     */
    private JsonObject merchantInfo(JsonObject req) {
        JsonObject m = store.find("merchants", "id", str(req, "mercId"));
        if (m == null || !(str(req, "possn").isEmpty() || str(m, "posSn").equals(str(req, "possn")))) {
            return fail("未找到该商户");
        }
        JsonArray month = trades(str(m, "id"), YearMonth.now().toString());
        JsonArray datas = new JsonArray();
        datas.add(group("商户信息", pair("商户名称", str(m, "mercName")), pair("商户编号", str(m, "mercId")),
                pair("手机号", str(m, "mobile")), pair("入网日期", str(m, "createDate"))));
        datas.add(group("机具信息", pair("机具类型", "3".equals(str(m, "posType")) ? "大POS" : "EPOS"),
                pair("机具序列号", str(m, "posSn")),
                pair("激活状态", "1".equals(str(m, "activeStatus")) ? "已激活" : "未激活")));
        datas.add(group("本月交易", pair("交易笔数", month.size() + "笔"),
                pair("交易金额", tradeSum(month).toPlainString() + "元")));
        JsonObject answer = ok("查询成功");
        answer.add("datas", datas);
        return answer;
    }

    /**
     * 商户某月的交易, 新的在前, 分页后按日分组, 每组带当日总额
     */
    private JsonObject transInfo(JsonObject req) {
        JsonObject m = store.find("merchants", "id", str(req, "mercId"));
        if (m == null) {
            return fail("未找到该商户");
        }
        List<JsonElement> sorted = new ArrayList<>();
        trades(str(m, "id"), str(req, "thisMonth")).forEach(sorted::add);
        sorted.sort((a, b) -> str(b.getAsJsonObject(), "transDate").compareTo(str(a.getAsJsonObject(), "transDate")));
        JsonArray all = new JsonArray();
        sorted.forEach(all::add);
        TreeMap<String, JsonObject> days = new TreeMap<>((a, b) -> b.compareTo(a));
        for (JsonElement e : page(all, req)) {
            JsonObject t = e.getAsJsonObject();
            String date = str(t, "transDate").substring(0, 10);
            JsonObject day = days.computeIfAbsent(date, d -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", d);
                o.add("trans", new JsonArray());
                return o;
            });
            JsonObject row = new JsonObject();
            row.addProperty("mercId", str(m, "mercId"));
            row.addProperty("mercName", str(m, "mercName"));
            row.addProperty("pospsnno", str(m, "posSn"));
            row.addProperty("senddate", str(t, "transDate"));
            row.addProperty("sumtransamt", str(t, "amount"));
            day.getAsJsonArray("trans").add(row);
        }
        JsonArray monthData = new JsonArray();
        for (JsonObject day : days.values()) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement t : day.getAsJsonArray("trans")) {
                sum = sum.add(new BigDecimal(str(t.getAsJsonObject(), "sumtransamt")));
            }
            day.addProperty("sumAmount", sum.toPlainString());
            monthData.add(day);
        }
        JsonObject answer = ok("查询成功");
        answer.add("monthData", monthData);
        return answer;
    }

    /**
     * 客户管理: 该代理商 type 类的客户, 按手机号或姓名(包含)和申请月份(createDate 为 yyyy-MM 时)筛选
     */
    private JsonObject customers(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.where("customers", "agentNumber", str(req, "agentNumber"))) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "type").equals(str(req, "type")) && str(c, "mobile").contains(str(req, "mobile"))
                    && str(c, "applicationName").contains(str(req, "applicationName"))
                    && str(c, "createDate").startsWith(str(req, "createDate"))) {
                list.add(c);
            }
        }
        JsonObject answer = ok("查询成功");
        answer.add("cedList", list);
        return answer;
    }

    /**
     * 我的伙伴: 团队(各级下级)与直属伙伴数, 实名与未实名人数; list 为侧栏菜单: "0" 代表整个团队, 其后各直属伙伴
     */
    private JsonObject performance(JsonObject req) {
        String agent = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return Home.relogin();
        }
        List<JsonObject> team = team(agent);
        int real = 0;
        for (JsonObject p : team) {
            real += "1".equals(str(p, "realName")) ? 1 : 0;
        }
        JsonArray list = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("agentNumber", "0");
        all.addProperty("corporationName", "全部伙伴");
        list.add(all);
        JsonArray direct = store.where("partners", "parent", agent);
        for (JsonElement e : direct) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("agentId", list.size());
            row.addProperty("agentNumber", str(p, "agentNumber"));
            row.addProperty("corporationName", str(p, "agentName"));
            row.addProperty("agentCreateDate", str(p, "registerDate"));
            row.addProperty("corporationPhone", str(p, "phone"));
            list.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("allProvider", String.valueOf(team.size()));
        answer.addProperty("sumProvider", String.valueOf(direct.size()));
        answer.addProperty("realName", String.valueOf(real));
        answer.addProperty("notRealName", String.valueOf(team.size() - real));
        answer.add("list", list);
        return answer;
    }

    /**
     * 团队成员: 本月新增、直属与全部人数, 及实名状态为 showType 的成员一页
     */
    private JsonObject teamDetails(JsonObject req) {
        String agent = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return Home.relogin();
        }
        List<JsonObject> team = team(agent);
        int newThisMonth = 0;
        JsonArray members = new JsonArray();
        for (JsonObject p : team) {
            newThisMonth += str(p, "registerDate").startsWith(YearMonth.now().toString()) ? 1 : 0;
            if (str(p, "realName").equals(str(req, "showType"))) {
                JsonObject row = new JsonObject();
                row.addProperty("agentNumber", str(p, "agentNumber"));
                row.addProperty("agentName", str(p, "agentName"));
                row.addProperty("mobilephone", mask(str(p, "phone")));
                row.addProperty("fullPhoneNo", str(p, "phone"));
                row.addProperty("registerDate", str(p, "registerDate"));
                members.add(row);
            }
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("newProvider", String.valueOf(newThisMonth));
        answer.addProperty("directProvider", String.valueOf(store.where("partners", "parent", agent).size()));
        answer.addProperty("allProvider", String.valueOf(team.size()));
        answer.add("myTeamDetailsList", page(members, req));
        return answer;
    }

    /**
     * 伙伴详情: 姓名、手机号、注册时间、实名状态、直属伙伴数、商户数和本月交易额
     */
    private JsonObject agentDetail(JsonObject req) {
        JsonObject p = store.find("partners", "agentNumber", str(req, "agentNumber"));
        if (p == null) {
            return fail("未找到该伙伴");
        }
        String agent = str(p, "agentNumber");
        JsonArray merchants = store.where("merchants", "agentNumber", agent);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement m : merchants) {
            sum = sum.add(tradeSum(trades(str(m.getAsJsonObject(), "id"), YearMonth.now().toString())));
        }
        JsonArray rows = new JsonArray();
        rows.add(pair("姓名", str(p, "agentName")));
        rows.add(pair("手机号", mask(str(p, "phone"))));
        rows.add(pair("注册时间", str(p, "registerDate")));
        rows.add(pair("实名认证", "1".equals(str(p, "realName")) ? "已实名认证" : "未实名认证"));
        rows.add(pair("直属伙伴", store.where("partners", "parent", agent).size() + "人"));
        rows.add(pair("商户数", merchants.size() + "个"));
        rows.add(pair("本月交易额", sum.toPlainString() + "元"));
        JsonObject answer = ok("查询成功");
        answer.add("pmsDictionaries", rows);
        return answer;
    }

    /**
     * 团队交易明细: agentNumber 为空时是登录代理商的整个团队, 否则是该伙伴及其下级; 按机具类型(posType 0 全部)筛选商户,
     * 按月(dateId 2)或按日(dateId 1)列出交易总额、笔数和新增商户, 新的日期在前
     */
    private JsonObject teamTrades(JsonObject req) {
        String login = str(req, "loginAgentNumber");
        if (store.find("agents", "agentNumber", login) == null) {
            return Home.relogin();
        }
        String root = str(req, "agentNumber").isEmpty() ? login : str(req, "agentNumber");
        List<String> agents = new ArrayList<>();
        agents.add(root);
        for (JsonObject p : team(root)) {
            agents.add(str(p, "agentNumber"));
        }
        int length = "1".equals(str(req, "dateId")) ? 10 : 7;
        String posType = str(req, "posType");
        TreeMap<String, BigDecimal[]> periods = new TreeMap<>((a, b) -> b.compareTo(a));
        for (String agent : agents) {
            for (JsonElement e : store.where("merchants", "agentNumber", agent)) {
                JsonObject m = e.getAsJsonObject();
                if (!"0".equals(posType) && !str(m, "posType").equals(posType)) {
                    continue;
                }
                BigDecimal[] created = period(periods, str(m, "createDate"), length);
                created[2] = created[2].add(BigDecimal.ONE);
                for (JsonElement t : store.where("trades", "merchant", str(m, "id"))) {
                    BigDecimal[] figures = period(periods, str(t.getAsJsonObject(), "transDate"), length);
                    figures[0] = figures[0].add(new BigDecimal(str(t.getAsJsonObject(), "amount")));
                    figures[1] = figures[1].add(BigDecimal.ONE);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (String date : periods.keySet()) {
            BigDecimal[] figures = periods.get(date);
            JsonArray rows = new JsonArray();
            rows.add(pair("交易总额(元)", figures[0].toPlainString()));
            rows.add(pair("交易笔数", figures[1].toPlainString()));
            rows.add(pair("新增商户", figures[2].toPlainString()));
            JsonObject item = new JsonObject();
            item.addProperty("date", date);
            item.add("pmsDictionaries", rows);
            list.add(item);
        }
        JsonObject answer = ok("查询成功");
        answer.add("pmsDictionaryList", list);
        return answer;
    }

    /**
     * 团队推广: 团队各成员在 Date(yyyy/M)当月与截至当月底的推广人数(status 非空时只计该状态), 及当月总数
     */
    private JsonObject unionPay(JsonObject req) {
        String agent = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return Home.relogin();
        }
        String[] date = str(req, "Date").split("/");
        String month;
        try {
            month = YearMonth.of(Integer.parseInt(date[0]), Integer.parseInt(date[1])).toString();
        } catch (RuntimeException e) {
            return fail("查询月份有误");
        }
        String status = str(req, "status");
        int sum = 0;
        JsonArray rows = new JsonArray();
        for (JsonObject p : team(agent)) {
            int inMonth = 0;
            int total = 0;
            for (JsonElement e : store.where("promotions", "agentNumber", str(p, "agentNumber"))) {
                JsonObject promotion = e.getAsJsonObject();
                String day = str(promotion, "creationDate").substring(0, 7);
                if ((status.isEmpty() || status.equals(str(promotion, "status"))) && day.compareTo(month) <= 0) {
                    total++;
                    inMonth += day.equals(month) ? 1 : 0;
                }
            }
            sum += inMonth;
            JsonObject row = new JsonObject();
            row.addProperty("agentName", str(p, "agentName").isEmpty() ? mask(str(p, "phone")) : str(p, "agentName"));
            row.addProperty("directRecommendationCount", String.valueOf(inMonth));
            row.addProperty("indirectRecommendation", String.valueOf(total));
            rows.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("sumTeamPromotionCounts", String.valueOf(sum));
        answer.add("teamPromotion", rows);
        return answer;
    }

    /**
     * 辅助页面的链接: 请求不带 requestData, 应答为加密的 picUrl
     */
    private void merchantMain(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        JsonObject answer = ok("查询成功");
        answer.addProperty("picUrl", str(store.list("merchantMain").get(0).getAsJsonObject(), "picUrl"));
        BackendServer.reply(ex, answer);
    }

    /**
     * 某代理商的团队: 各级下级伙伴(partners 里 parent 指向上级)
     */
    private List<JsonObject> team(String agent) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonElement e : store.where("partners", "parent", agent)) {
            team.add(e.getAsJsonObject());
            team.addAll(team(str(e.getAsJsonObject(), "agentNumber")));
        }
        return team;
    }

    /** 商户(id)在某月(yyyy-MM)或某日的交易 */
    private JsonArray trades(String merchant, String month) {
        JsonArray found = new JsonArray();
        for (JsonElement t : store.where("trades", "merchant", merchant)) {
            if (str(t.getAsJsonObject(), "transDate").startsWith(month)) {
                found.add(t);
            }
        }
        return found;
    }

    private static BigDecimal tradeSum(JsonArray trades) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement t : trades) {
            sum = sum.add(new BigDecimal(str(t.getAsJsonObject(), "amount")));
        }
        return sum;
    }

    /** 日期前 length 位(月或日)的三项合计: 交易额, 交易笔数, 新增商户 */
    private static BigDecimal[] period(TreeMap<String, BigDecimal[]> periods, String date, int length) {
        return periods.computeIfAbsent(date.substring(0, length),
                d -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
    }

    /** 第 pageNum 页(从 1 起), 每页 pageSize 条 */
    private static JsonArray page(JsonArray all, JsonObject req) {
        int size = Integer.parseInt(str(req, "pageSize"));
        int from = (Integer.parseInt(str(req, "pageNum")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject group(String title, JsonObject... rows) {
        JsonObject group = new JsonObject();
        group.addProperty("title", title);
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(row);
        }
        group.add("data", data);
        return group;
    }

    private static JsonObject pair(String key, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("key", key);
        pair.addProperty("value", value);
        return pair;
    }

    /** 手机号中间四位遮掩: 138****0002 */
    private static String mask(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
