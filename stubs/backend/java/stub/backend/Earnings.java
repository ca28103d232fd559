// 应用后台的替身: 收益(交易分润, 激活奖励, 我的收益与历史, 收益明细与类型, 奖励明细, 机具奖励, 我的业绩).
// 收益记录在 profitRecords: 每条属于一个代理商, kind 为 tra(交易分润)或 act(激活奖励), posType 2 电签POS / 3 传统POS / 4 其他,
// rewardType 为收益类型(菜单 traEarningsM 或 curEarnings 里的 key), profitIndex 为所属的一笔入账.
package stub.backend;

import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Builds each earnings page from the agent's profitRecords. records filters them, group splits
 * them by a key in first-seen order, and money sums a field as doubles printed with two decimals.
 * menuValue names a rewardType from the curEarnings or traEarningsM menu, and gives the raw key
 * when no menu item matches. Dates are compared as yyyy-MM-dd text, so prefix and range checks
 * work on the strings.
 */
class Earnings {

    private final Store store;

    Earnings(BackendServer server, Store store) {
        this.store = store;
        server.on("PmsAgentEarningsAction/myEarnings.action", this::myEarnings);
        server.on("pmsOrderMainAction/myIncome.action", this::myIncome);
        server.on("pmsOrderMainAction/myIncomeHistory.action", this::myIncomeHistory);
        server.on("pmsOrderMainAction/newAgentEarnings.action", this::newAgentEarnings);
        server.on("pmsDiffPosShowAction/incomeDetail2.action", this::incomeDetail2);
        server.on("pmsOrderMainAction/incomeTypeList.action", this::incomeTypes);
        server.on("pmsOrderMainAction/incomeList.action", this::incomeTypes);
        server.on("pmsAgentInfoAction/profitPutDetail.action", this::profitPutDetail);
        server.on("pmsAgentInfoAction/profitPutTypeDetail.action", this::profitPutDetail);
        server.on("pmsAgentInfoAction/awardsDetails.action", this::awardsDetails);
        server.on("CashProfitAction/partnerCashProfitDetails.action", this::awardsDetails);
        server.on("PmsMyMercTeamAndEarningsV3Action/incomeDetailsV3.action", this::incomeDetailsV3);
        server.on("cloudTerminalInventorAction/EntranceT.action", this::entranceT);
        server.on("pmsMerchantInfoAction/myPerformance.action", this::myPerformance);
    }

    /**
     * 收益统计与报表: showType 3 统计页的今日/本月/累计, 1 激活奖励报表, 2 交易分润报表, 4 一笔入账的详情
     */
    private JsonObject myEarnings(JsonObject req) {
        String agent = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return Home.relogin();
        }
        List<JsonObject> mine = records(agent, r -> true);
        String today = LocalDate.now().toString();
        String month = today.substring(0, 7);
        switch (str(req, "showType")) {
            case "3": {
                JsonObject answer = ok("查询成功");
                String[][] kinds = {{"sum", ""}, {"act", "act"}, {"tra", "tra"}};
                for (String[] k : kinds) {
                    Predicate<JsonObject> kind = r -> k[1].isEmpty() || k[1].equals(str(r, "kind"));
                    answer.addProperty(k[0] + "D", money(mine, r -> kind.test(r) && today.equals(str(r, "date")), "profit"));
                    answer.addProperty(k[0] + "M", money(mine, r -> kind.test(r) && str(r, "date").startsWith(month), "profit"));
                    answer.addProperty(k[0] + "All", money(mine, kind, "profit"));
                }
                return answer;
            }
            case "1":
            case "2":
                return report(req, mine, "1".equals(str(req, "showType")) ? "act" : "tra");
            case "4":
                return entry(mine, "1".equals(str(req, "profitDetail")) ? "act" : "tra", str(req, "profitIndex"));
            default:
                return BackendServer.fail("未知的展示类型");
        }
    }

    /**
     * 报表: 按商户类型, 收益类型("0" 为全部)和月份或日期筛选; 月报每天一行, 日报每笔入账一行(type 为入账编号)
     */
    private JsonObject report(JsonObject req, List<JsonObject> mine, String kind) {
        boolean byMonth = !"2".equals(str(req, "dateType"));
        String date = byMonth ? str(req, "monthTime") : str(req, "dateTime");
        String posType = str(req, "posType");
        String rewardType = str(req, "rewardType");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : mine) {
            if (kind.equals(str(r, "kind")) && (posType.isEmpty() || "1".equals(posType) || posType.equals(str(r, "posType")))
                    && ("0".equals(rewardType) || rewardType.equals(str(r, "rewardType")))
                    && (byMonth ? str(r, "date").startsWith(date) : str(r, "date").equals(date))) {
                hits.add(r);
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : group(hits, r -> byMonth ? str(r, "date") : str(r, "profitIndex")).entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("key", byMonth ? g.getKey() : menuValue(g.getValue().get(0)));
            row.addProperty("profit", money(g.getValue(), r -> true, "profit"));
            row.addProperty("transAmt", money(g.getValue(), r -> true, "transAmt"));
            row.addProperty("type", g.getKey());
            rows.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("totalProfit", money(hits, r -> true, "profit") + "元");
        answer.addProperty("totalMoney", money(hits, r -> true, "transAmt") + "元");
        answer.add("profitList", rows);
        return answer;
    }

    /**
     * 一笔入账的详情: 上方为类型, 日期, 笔数与金额, 下方为各条记录的商户与终端
     */
    private JsonObject entry(List<JsonObject> mine, String kind, String profitIndex) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : mine) {
            if (kind.equals(str(r, "kind")) && profitIndex.equals(str(r, "profitIndex"))) {
                hits.add(r);
            }
        }
        if (hits.isEmpty()) {
            return BackendServer.fail("没有该笔入账");
        }
        JsonArray top = new JsonArray();
        String[][] pairs = {{"收益类型", menuValue(hits.get(0))}, {"入账日期", str(hits.get(0), "date")},
                {"笔数", String.valueOf(hits.size())}, {"金额(元)", money(hits, r -> true, "profit")}};
        for (String[] p : pairs) {
            JsonObject o = new JsonObject();
            o.addProperty("key", p[0]);
            o.addProperty("value", p[1]);
            top.add(o);
        }
        JsonArray detail = new JsonArray();
        for (JsonObject r : hits) {
            JsonObject o = new JsonObject();
            o.add("crpNm", r.get("crpNm"));
            o.add("serialno", r.get("serialno"));
            detail.add(o);
        }
        JsonObject answer = ok("查询成功");
        answer.add("profitList", top);
        answer.add("detailList", detail);
        return answer;
    }

    /**
     * 我的收益: transDate(yyyyMM)那个月的收益按交易分润/激活奖励分组, 续费/扣减/调整(profitAdjustments), 到该月为止六个月的曲线
     */
    private JsonObject myIncome(JsonObject req) {
        String agent = str(req, "agent_no");
        String month = yearMonth(str(req, "transDate"));
        if (month == null) {
            return BackendServer.fail("查询月份有误");
        }
        List<JsonObject> hits = records(agent, r -> str(r, "date").startsWith(month));
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : group(hits, r -> "act".equals(str(r, "kind")) ? "激活奖励" : "交易分润").entrySet()) {
            JsonArray sons = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> s : group(g.getValue(), this::menuValue).entrySet()) {
                sons.add(nameMoney("name", s.getKey(), money(s.getValue(), r -> true, "profit")));
            }
            JsonObject father = nameMoney("name", g.getKey(), money(g.getValue(), r -> true, "profit"));
            father.add("list", sons);
            groups.add(father);
        }
        double[] adjust = new double[3];
        String[] kinds = {"add", "reduce", "adjust"};
        for (JsonElement e : store.where("profitAdjustments", "agentNumber", agent)) {
            JsonObject a = e.getAsJsonObject();
            for (int i = 0; i < kinds.length; i++) {
                if (month.equals(str(a, "month")) && kinds[i].equals(str(a, "kind"))) {
                    adjust[i] += Double.parseDouble(str(a, "amount"));
                }
            }
        }
        JsonArray curve = new JsonArray();
        LocalDate first = LocalDate.parse(month + "-01").minusMonths(5);
        for (int i = 0; i < 6; i++) {
            String m = first.plusMonths(i).toString().substring(0, 7);
            curve.add(nameMoney("time", m, money(records(agent, r -> str(r, "date").startsWith(m)), r -> true, "profit")));
        }
        JsonObject answer = ok("查询成功");
        double profit = Double.parseDouble(money(hits, r -> true, "profit"));
        answer.addProperty("amounts", format(profit + adjust[0] - adjust[1] + adjust[2]));
        answer.addProperty("addAmounts", format(adjust[0]));
        answer.addProperty("reduceAmounts", format(adjust[1]));
        answer.addProperty("adjustmentAmount", (adjust[2] < 0 ? "" : "+") + format(adjust[2]));
        answer.add("agentEarnings", groups);
        answer.add("myIncHistory", curve);
        return answer;
    }

    /**
     * 历史收益: 到 transDate(yyyyMM)为止的各月收益, 按年分组, 新的在前; historyAmount 为其合计
     */
    private JsonObject myIncomeHistory(JsonObject req) {
        String month = yearMonth(str(req, "transDate"));
        if (month == null) {
            return BackendServer.fail("查询月份有误");
        }
        List<JsonObject> hits = records(str(req, "agent_no"), r -> str(r, "date").substring(0, 7).compareTo(month) <= 0);
        hits.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray years = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> y : group(hits, r -> str(r, "date").substring(0, 4)).entrySet()) {
            JsonArray months = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> m : group(y.getValue(), r -> str(r, "date").substring(5, 7)).entrySet()) {
                months.add(nameMoney("time", String.valueOf(Integer.parseInt(m.getKey())), money(m.getValue(), r -> true, "profit")));
            }
            JsonObject year = new JsonObject();
            year.addProperty("time", y.getKey() + "年");
            year.add("list", months);
            years.add(year);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("historyAmount", money(hits, r -> true, "profit"));
        answer.add("myIncHistory", years);
        return answer;
    }

    /**
     * 收益明细: transDate(yyyyMMdd)那天或 transMonth(yyyyMM)那个月, 按收益类型分组, 子项为各商户
     */
    private JsonObject newAgentEarnings(JsonObject req) {
        String day = str(req, "transDate");
        String date = day.length() == 8 ? day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6)
                : yearMonth(str(req, "transMonth"));
        if (date == null) {
            return BackendServer.fail("查询日期有误");
        }
        List<JsonObject> hits = records(str(req, "agent_no"), r -> str(r, "date").startsWith(date));
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : group(hits, this::menuValue).entrySet()) {
            JsonArray sons = new JsonArray();
            for (JsonObject r : g.getValue()) {
                sons.add(earning(str(r, "crpNm"), str(r, "transAmt"), str(r, "profit")));
            }
            JsonObject father = earning(g.getKey(), money(g.getValue(), r -> true, "transAmt"), money(g.getValue(), r -> true, "profit"));
            father.add("agentEarningSon", sons);
            groups.add(father);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("accumulativeBusiness", money(hits, r -> true, "transAmt"));
        answer.addProperty("accumulativeEarnings", money(hits, r -> true, "profit"));
        answer.add("agentEarnings", groups);
        return answer;
    }

    /**
     * 收益明细(电签POS与大POS): type 1 本月, 2 累计; 各按收益类型一行, business 为类型编号
     */
    private JsonObject incomeDetail2(JsonObject req) {
        String month = LocalDate.now().toString().substring(0, 7);
        boolean thisMonth = "1".equals(str(req, "type"));
        List<JsonObject> hits = records(str(req, "agent_no"), r -> !thisMonth || str(r, "date").startsWith(month));
        JsonObject answer = ok("查询成功");
        answer.addProperty("sum", money(hits, r -> true, "profit"));
        String[][] sides = {{"mPos", "2"}, {"bPos", "3"}};
        for (String[] side : sides) {
            List<JsonObject> pos = new ArrayList<>();
            for (JsonObject r : hits) {
                if (side[1].equals(str(r, "posType"))) {
                    pos.add(r);
                }
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> g : group(pos, r -> str(r, "rewardType")).entrySet()) {
                rows.add(earning(menuValue(g.getValue().get(0)), g.getKey(), money(g.getValue(), r -> true, "profit")));
            }
            answer.addProperty(side[0] + "Sum", money(pos, r -> true, "profit"));
            answer.add(side[0] + "List", rows);
        }
        return answer;
    }

    /**
     * 该代理商有收益的各收益类型
     */
    private JsonObject incomeTypes(JsonObject req) {
        JsonArray types = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : group(records(str(req, "agent_no"), r -> true), r -> str(r, "rewardType")).entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("type", g.getKey());
            t.addProperty("name", menuValue(g.getValue().get(0)));
            types.add(t);
        }
        JsonObject answer = ok("查询成功");
        answer.add("incomList", types);
        return answer;
    }

    /**
     * 某收益类型(type, 空为全部)在 createDate(yyyy-MM, 空为全部时间)的各条收益, 新的在前
     */
    private JsonObject profitPutDetail(JsonObject req) {
        String type = str(req, "type");
        String month = str(req, "createDate");
        List<JsonObject> hits = records(str(req, "agentNumber"),
                r -> (type.isEmpty() || type.equals(str(r, "rewardType"))) && str(r, "date").startsWith(month));
        hits.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray list = new JsonArray();
        for (JsonObject r : hits) {
            JsonObject o = new JsonObject();
            o.add("id", r.get("id"));
            o.addProperty("profitname", menuValue(r));
            o.add("profitamount", r.get("profit"));
            o.add("createTime", r.get("date"));
            list.add(o);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("incomeSum", money(hits, r -> true, "profit"));
        answer.add("list", list);
        return answer;
    }

    /**
     * 一条收益的详情(按 id)
     */
    private JsonObject awardsDetails(JsonObject req) {
        JsonObject r = store.find("profitRecords", "id", str(req, "id"));
        if (r == null) {
            return BackendServer.fail("没有该条收益");
        }
        JsonArray list = new JsonArray();
        String[][] pairs = {{"收益类型", menuValue(r)}, {"收益金额(元)", str(r, "profit")}, {"交易金额(元)", str(r, "transAmt")},
                {"商户", str(r, "crpNm")}, {"终端号", str(r, "serialno")}, {"日期", str(r, "date")}};
        for (String[] p : pairs) {
            JsonObject o = new JsonObject();
            o.addProperty("name", p[0]);
            o.addProperty("value", p[1]);
            list.add(o);
        }
        JsonObject answer = ok("查询成功");
        answer.add("list", list);
        return answer;
    }

    /**
     * 奖励明细: showType 1 电签POS, 2 大POS, 4 其他; dateType 1 今天, 2 昨天, 3 本月, 4 累计, -1 自定义;
     * 带了 month 或 startDate..endDate 时不论 dateType 都按它们查. 按日期分组, 每行的值与 showTitle 对应
     */
    private JsonObject incomeDetailsV3(JsonObject req) {
        String posType = "1".equals(str(req, "showType")) ? "2" : "2".equals(str(req, "showType")) ? "3" : "4";
        LocalDate today = LocalDate.now();
        String from;
        String to;
        switch (str(req, "month").isEmpty() && str(req, "startDate").isEmpty() ? str(req, "dateType") : "-1") {
            case "1":
                from = to = today.toString();
                break;
            case "2":
                from = to = today.minusDays(1).toString();
                break;
            case "3":
                from = today.toString().substring(0, 7) + "-01";
                to = today.toString();
                break;
            case "4":
                from = "0000-00-00";
                to = "9999-99-99";
                break;
            default:
                String month = str(req, "month");
                from = month.isEmpty() ? str(req, "startDate") : month + "-01";
                to = month.isEmpty() ? str(req, "endDate") : YearMonth.parse(month).atEndOfMonth().toString();
                if (from.isEmpty() || to.isEmpty() || from.compareTo(to) > 0) {
                    return BackendServer.fail("请选择正确的日期");
                }
        }
        String start = from;
        String end = to;
        List<JsonObject> hits = records(str(req, "agentNumber"), r -> posType.equals(str(r, "posType"))
                && str(r, "date").compareTo(start) >= 0 && str(r, "date").compareTo(end) <= 0);
        hits.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray days = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : group(hits, r -> str(r, "date")).entrySet()) {
            JsonArray rows = new JsonArray();
            for (JsonObject r : g.getValue()) {
                JsonArray row = new JsonArray();
                row.add(str(r, "crpNm"));
                row.add(str(r, "serialno"));
                row.add(str(r, "transAmt"));
                row.add(str(r, "profit"));
                rows.add(row);
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", g.getKey());
            day.addProperty("sum", money(g.getValue(), r -> true, "profit"));
            day.add("list", rows);
            days.add(day);
        }
        JsonArray titles = new JsonArray();
        for (String t : new String[]{"商户", "终端号", "交易金额", "收益"}) {
            titles.add(t);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("dateRange", start.equals(end) ? start : "4".equals(str(req, "dateType")) ? "累计" : start + " 至 " + end);
        answer.addProperty("incomeSum", money(hits, r -> true, "profit"));
        answer.add("showTitle", titles);
        answer.add("myIncomeDetailsList", days);
        return answer;
    }

    /**
     * 机具奖励明细: 该代理商的终端(terminals), 按商户类型(0 全部; 界面的 2 电签POS, 3 传统POS 即 machineType 的 3 与 2),
     * 激活状态(0 未绑定商户, 1 已绑定未激活, 2 已激活), 终端号, 入库日期筛选, 分页;
     * 各状态台数为筛选前的计数, 掌柜总机具含下级合伙人(partnerJoins)的终端
     */
    private JsonObject entranceT(JsonObject req) {
        String agent = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return Home.relogin();
        }
        JsonArray mine = store.where("terminals", "agentNumber", agent);
        String query = str(req, "queryPosType");
        String posType = "2".equals(query) ? "3" : "3".equals(query) ? "2" : query;
        String sn = str(req, "querySN");
        String start = str(req, "startDate");
        String end = str(req, "endDate");
        int[] states = new int[3];
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : mine) {
            JsonObject t = e.getAsJsonObject();
            int state = !"1".equals(str(t, "status")) ? 0 : str(t, "activeDate").isEmpty() ? 1 : 2;
            states[state]++;
            if (("0".equals(posType) || posType.equals(str(t, "posType"))) && String.valueOf(state).equals(str(req, "activeStatus"))
                    && str(t, "serialNo").contains(sn) && (start.isEmpty() || str(t, "date").compareTo(start) >= 0)
                    && (end.isEmpty() || str(t, "date").compareTo(end) <= 0)) {
                hits.add(t);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject t : Terminals.page(hits, req, 20)) {
            JsonObject row = new JsonObject();
            row.addProperty("serialno", str(t, "serialNo"));
            row.addProperty("indate", str(t, "date"));
            row.addProperty("outdate", str(t, "bindTime").isEmpty() ? "" : str(t, "bindTime").substring(0, 10));
            row.addProperty("usepersion", str(t, "mercName"));
            page.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("unbindedNums", String.valueOf(states[0]));
        answer.addProperty("Activing", String.valueOf(states[1]));
        answer.addProperty("ActivedNums", String.valueOf(states[2]));
        answer.addProperty("terminalNums", String.valueOf(mine.size()));
        int teamTerminals = mine.size();
        for (JsonElement e : store.where("partnerJoins", "parentNumber", agent)) {
            teamTerminals += store.where("terminals", "agentNumber", str(e.getAsJsonObject(), "agentNumber")).size();
        }
        answer.addProperty("termNum", String.valueOf(teamTerminals));
        answer.add("pmsPosInfoList", page);
        return answer;
    }

    /**
     * 我的业绩: 本月团队(下级的交易分润记录)与本人商户的交易量, 本月新增合伙人(partnerJoins), 本月激活商户(激活奖励记录),
     * 今日与本月新增商户(首笔收益记录在当天或本月的商户)
     */
    private JsonObject myPerformance(JsonObject req) {
        String agent = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return Home.relogin();
        }
        String today = LocalDate.now().toString();
        String month = today.substring(0, 7);
        List<String> team = new ArrayList<>();
        int joined = 0;
        for (JsonElement e : store.where("partnerJoins", "parentNumber", agent)) {
            team.add(str(e.getAsJsonObject(), "agentNumber"));
            joined += str(e.getAsJsonObject(), "joinDate").startsWith(month) ? 1 : 0;
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.table("profitRecords")) {
            all.add(e.getAsJsonObject());
        }
        Map<String, String> firstDay = new LinkedHashMap<>();
        for (JsonObject r : records(agent, r -> true)) {
            firstDay.merge(str(r, "crpNm"), str(r, "date"), (a, b) -> a.compareTo(b) <= 0 ? a : b);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("agentAmtMonth", money(all, r -> team.contains(str(r, "agentNumber")) && "tra".equals(str(r, "kind"))
                && str(r, "date").startsWith(month), "transAmt"));
        answer.addProperty("agentCountMonth", String.valueOf(joined));
        answer.addProperty("activeMerchantMonth", String.valueOf(records(agent, r -> "act".equals(str(r, "kind")) && str(r, "date").startsWith(month)).size()));
        answer.addProperty("merchantAmtMonth", money(records(agent, r -> "tra".equals(str(r, "kind")) && str(r, "date").startsWith(month)), r -> true, "transAmt"));
        answer.addProperty("merchantCountDay", String.valueOf(firstDay.values().stream().filter(today::equals).count()));
        answer.addProperty("merchantCountMonth", String.valueOf(firstDay.values().stream().filter(d -> d.startsWith(month)).count()));
        return answer;
    }

    private List<JsonObject> records(String agent, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.where("profitRecords", "agentNumber", agent)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static Map<String, List<JsonObject>> group(List<JsonObject> records, Function<JsonObject, String> key) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject r : records) {
            groups.computeIfAbsent(key.apply(r), k -> new ArrayList<>()).add(r);
        }
        return groups;
    }

    private static String money(List<JsonObject> records, Predicate<JsonObject> filter, String field) {
        double sum = 0;
        for (JsonObject r : records) {
            if (filter.test(r) && !str(r, field).isEmpty()) {
                sum += Double.parseDouble(str(r, field));
            }
        }
        return format(sum);
    }

    private static String format(double amount) {
        return String.format("%.2f", amount);
    }

    /**
     * 收益类型的名称: 交易分润或激活奖励菜单里 key 为记录的 rewardType 的值
     */
    private String menuValue(JsonObject record) {
        JsonObject item = store.find("act".equals(str(record, "kind")) ? "curEarnings" : "traEarningsM", "key", str(record, "rewardType"));
        return item == null ? str(record, "rewardType") : str(item, "value");
    }

    /**
     * yyyyMM 转为 yyyy-MM; 格式不对时为 null
     */
    private static String yearMonth(String yyyyMM) {
        return yyyyMM.matches("\\d{6}") ? yyyyMM.substring(0, 4) + "-" + yyyyMM.substring(4) : null;
    }

    private static JsonObject nameMoney(String nameField, String name, String money) {
        JsonObject o = new JsonObject();
        o.addProperty(nameField, name);
        o.addProperty("money", money);
        return o;
    }

    private static JsonObject earning(String name, String business, String earnings) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("business", business);
        o.addProperty("earnings", earnings);
        return o;
    }
}
